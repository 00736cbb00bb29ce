/*
 * BlockStatue1B statue with no wiring, passing "statues/" + c and caller-given height.
 */
package tk.galdario.terraria.block.statues;

public class BlockStatueDecorative1B extends BlockStatue1B
{
	public BlockStatueDecorative1B(float height, String c)
	{
		this.func_149663_c("statues/" + c);
		this.heightPx = height;
	}
}
