/*
 * Worm statue on BlockStatue1B that names TileStatueWorm through ITileBlock.getTileClass. A wire
 * signal handled where world.field_72995_K is false maps the position through
 * TileLinkable.getBlockPosition and sets isSpawnDirty on the worm tile there.
 */
package tk.galdario.terraria.block.statues;

import com.galdario.hammercore.api.ITileBlock;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.IWireNetAcceptor;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.statues.TileStatueWorm;
import tk.galdario.terraria.common.data.world.wires.WireNetwork;

public class BlockStatueWorm extends BlockStatue1B implements IWireNetAcceptor, ITileBlock<TileStatueWorm>
{
	public BlockStatueWorm()
	{
		this.func_149663_c("statues/worm");
		this.heightPx = 8.25F;
	}
	
	@Override
	public void acceptSignal(World world, BlockPos pos, WireNetwork net)
	{
		if(!world.field_72995_K)
		{
			pos = TileLinkable.getBlockPosition(world, pos);
			// Null or a non-TileStatueWorm tile leaves statue null, and the signal has no effect.
			TileStatueWorm statue = world.func_175625_s(pos) instanceof TileStatueWorm ? (TileStatueWorm) world.func_175625_s(pos) : null;
			if(statue != null)
				statue.isSpawnDirty = true;
		}
	}
	
	@Override
	public Class<TileStatueWorm> getTileClass()
	{
		return TileStatueWorm.class;
	}
}
