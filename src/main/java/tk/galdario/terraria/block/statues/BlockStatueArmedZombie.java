/*
 * Armed zombie statue that reacts to wire signals only where world.field_72995_K is false, by
 * resolving the position through TileLinkable.getBlockPosition and setting isSpawnDirty on the
 * TileStatueArmedZombie there.
 */
package tk.galdario.terraria.block.statues;

import com.galdario.hammercore.utils.base.Cast;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.IWireNetAcceptor;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.statues.TileStatueArmedZombie;
import tk.galdario.terraria.common.data.world.wires.WireNetwork;

public class BlockStatueArmedZombie extends BlockStatue2B implements IWireNetAcceptor
{
	public BlockStatueArmedZombie()
	{
		this.func_149663_c("statues/armed_zombie");
		this.tileType = TileStatueArmedZombie.class;
		this.heightPx = 25.8462F;
	}
	
	@Override
	public void acceptSignal(World world, BlockPos pos, WireNetwork net)
	{
		if(!world.field_72995_K)
		{
			pos = TileLinkable.getBlockPosition(world, pos);
			// Only a non-null result from Cast.cast is touched; otherwise the signal has no
			// effect.
			TileStatueArmedZombie statue = Cast.cast(world.func_175625_s(pos), TileStatueArmedZombie.class);
			if(statue != null)
				statue.isSpawnDirty = true;
		}
	}
}
