/*
 * Star statue: a wire signal received where world.field_72995_K is false resolves the position
 * with TileLinkable.getBlockPosition and sets isSpawnDirty on the TileStatueStar found there.
 */
package tk.galdario.terraria.block.statues;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.IWireNetAcceptor;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.statues.TileStatueStar;
import tk.galdario.terraria.common.data.world.wires.WireNetwork;

public class BlockStatueStar extends BlockStatue2B implements IWireNetAcceptor
{
	public BlockStatueStar()
	{
		this.func_149663_c("statues/star");
		this.tileType = TileStatueStar.class;
		this.heightPx = 19.25F;
	}
	
	@Override
	public void acceptSignal(World world, BlockPos pos, WireNetwork net)
	{
		if(!world.field_72995_K)
		{
			pos = TileLinkable.getBlockPosition(world, pos);
			// A missing or different tile yields null, so the signal is dropped.
			TileStatueStar statue = world.func_175625_s(pos) instanceof TileStatueStar ? (TileStatueStar) world.func_175625_s(pos) : null;
			if(statue != null)
				statue.isSpawnDirty = true;
		}
	}
}
