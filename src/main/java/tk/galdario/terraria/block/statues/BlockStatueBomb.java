/*
 * Bomb statue wired to TileStatueBomb: a signal received where world.field_72995_K is false
 * resolves the position with TileLinkable.getBlockPosition and sets isSpawnDirty on the tile found
 * there.
 */
package tk.galdario.terraria.block.statues;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.IWireNetAcceptor;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.statues.TileStatueBomb;
import tk.galdario.terraria.common.data.world.wires.WireNetwork;

public class BlockStatueBomb extends BlockStatue2B implements IWireNetAcceptor
{
	public BlockStatueBomb()
	{
		this.func_149663_c("statues/bomb");
		this.tileType = TileStatueBomb.class;
		this.heightPx = 19.25F;
	}
	
	@Override
	public void acceptSignal(World world, BlockPos pos, WireNetwork net)
	{
		if(!world.field_72995_K)
		{
			pos = TileLinkable.getBlockPosition(world, pos);
			// A null or non-TileStatueBomb tile gives null, and the signal is dropped.
			TileStatueBomb statue = world.func_175625_s(pos) instanceof TileStatueBomb ? (TileStatueBomb) world.func_175625_s(pos) : null;
			if(statue != null)
				statue.isSpawnDirty = true;
		}
	}
}
