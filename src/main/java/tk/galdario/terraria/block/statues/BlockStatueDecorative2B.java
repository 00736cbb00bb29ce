/*
 * BlockStatue2B statue with no wiring, passing "statues/" + c and caller-given height.
 */
package tk.galdario.terraria.block.statues;

public class BlockStatueDecorative2B extends BlockStatue2B
{
	public BlockStatueDecorative2B(float height, String c)
	{
		this.func_149663_c("statues/" + c);
		this.heightPx = height;
	}
}
