/*
 * Bunny statue whose wire signal, handled where world.field_72995_K is false, is mapped through
 * TileLinkable.getBlockPosition and sets isSpawnDirty on the TileStatueBunny at that position.
 */
package tk.galdario.terraria.block.statues;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.IWireNetAcceptor;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.statues.TileStatueBunny;
import tk.galdario.terraria.common.data.world.wires.WireNetwork;

public class BlockStatueBunny extends BlockStatue2B implements IWireNetAcceptor
{
	public BlockStatueBunny()
	{
		this.func_149663_c("statues/bunny");
		this.tileType = TileStatueBunny.class;
		this.heightPx = 16.5F;
	}
	
	@Override
	public void acceptSignal(World world, BlockPos pos, WireNetwork net)
	{
		if(!world.field_72995_K)
		{
			pos = TileLinkable.getBlockPosition(world, pos);
			// Any other tile, or none, yields null, so nothing changes.
			TileStatueBunny statue = world.func_175625_s(pos) instanceof TileStatueBunny ? (TileStatueBunny) world.func_175625_s(pos) : null;
			if(statue != null)
				statue.isSpawnDirty = true;
		}
	}
}
