/*
 * Implements a rain cloud block that calls causeRain for its position each time its func_180655_c
 * hook fires. It also keeps a static list, RAINING, of packed block positions. At the end of every
 * client tick the list is pruned: entries whose block no longer reports rain are dropped, and the
 * whole list is emptied when no client world is loaded.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.utils.base.Cast;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.IRainingBlock;

@Mod.EventBusSubscriber
public class BlockRainCloud extends BlockBuilding implements IRainingBlock
{
	/**
	 * Positions are stored as longs and turned back into BlockPos with func_177969_a during
	 * pruning.
	 */
	public static final LongArrayList RAINING = new LongArrayList();
	
	public BlockRainCloud()
	{
		super("rain_cloud");
	}
	
	@Override
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		causeRain(worldIn, pos);
	}
	
	@Override
	public boolean doesCauseRainAt(IBlockState stateIn, World worldIn, BlockPos pos)
	{
		// Always true, so for this block the prune removes only positions where a different block
		// now stands.
		return true;
	}
	
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public static void clientTick(TickEvent.ClientTickEvent cte)
	{
		if(cte.phase == TickEvent.Phase.END)
		{
			World world = Minecraft.func_71410_x().field_71441_e;
			if(world != null)
			{
				// RAINING.size() is re-read on each pass because entries are removed in place.
				for(int i = 0; i < RAINING.size(); ++i)
				{
					BlockPos pos = BlockPos.func_177969_a(RAINING.getLong(i));
					IBlockState state = world.func_180495_p(pos);
					// A null from Cast.cast is treated the same as a block that stops raining: the
					// entry is dropped.
					IRainingBlock irb = Cast.cast(state.func_177230_c(), IRainingBlock.class);
					// removeLong shifts later entries left, so i-- makes the loop re-check the
					// same index; with [a, b, c], removing b at index 1 moves c to 1, and c is
					// checked next.
					if(irb == null || !irb.doesCauseRainAt(state, world, pos))
						RAINING.removeLong(i--);
				}
			} else
				RAINING.clear();
		}
	}
}
