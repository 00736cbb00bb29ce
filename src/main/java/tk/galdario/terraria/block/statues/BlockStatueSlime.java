/*
 * Slime statue on BlockStatue1B that names TileStatueSlime through ITileBlock.getTileClass. On a
 * wire signal handled where world.field_72995_K is false, it maps the position with
 * TileLinkable.getBlockPosition and sets isSpawnDirty on the slime tile found.
 */
package tk.galdario.terraria.block.statues;

import com.galdario.hammercore.api.ITileBlock;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.IWireNetAcceptor;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.statues.TileStatueSlime;
import tk.galdario.terraria.common.data.world.wires.WireNetwork;

public class BlockStatueSlime extends BlockStatue1B implements IWireNetAcceptor, ITileBlock<TileStatueSlime>
{
	public BlockStatueSlime()
	{
		this.func_149663_c("statues/slime");
		this.heightPx = 15.25F;
	}
	
	@Override
	public void acceptSignal(World world, BlockPos pos, WireNetwork net)
	{
		if(!world.field_72995_K)
		{
			pos = TileLinkable.getBlockPosition(world, pos);
			// Any tile other than TileStatueSlime, or none, gives null and nothing is changed.
			TileStatueSlime statue = world.func_175625_s(pos) instanceof TileStatueSlime ? (TileStatueSlime) world.func_175625_s(pos) : null;
			if(statue != null)
				statue.isSpawnDirty = true;
		}
	}
	
	@Override
	public Class<TileStatueSlime> getTileClass()
	{
		return TileStatueSlime.class;
	}
}
