/*
 * Drippler statue on BlockStatue1B whose tile class comes from ITileBlock.getTileClass rather than
 * a tileType field. A wire signal handled where world.field_72995_K is false is resolved through
 * TileLinkable.getBlockPosition and sets isSpawnDirty on the TileStatueDrippler there.
 */
package tk.galdario.terraria.block.statues;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.utils.base.Cast;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.IWireNetAcceptor;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.statues.TileStatueDrippler;
import tk.galdario.terraria.common.data.world.wires.WireNetwork;

public class BlockStatueDrippler extends BlockStatue1B implements IWireNetAcceptor, ITileBlock<TileStatueDrippler>
{
	public BlockStatueDrippler()
	{
		super();
		this.func_149663_c("statues/drippler");
		this.heightPx = 16F;
	}
	
	@Override
	public void acceptSignal(World world, BlockPos pos, WireNetwork net)
	{
		if(!world.field_72995_K)
		{
			pos = TileLinkable.getBlockPosition(world, pos);
			// Only a non-null Cast.cast result is changed; otherwise the signal is ignored.
			TileStatueDrippler statue = Cast.cast(world.func_175625_s(pos), TileStatueDrippler.class);
			if(statue != null)
				statue.isSpawnDirty = true;
		}
	}
	
	@Override
	public Class<TileStatueDrippler> getTileClass()
	{
		return TileStatueDrippler.class;
	}
}
