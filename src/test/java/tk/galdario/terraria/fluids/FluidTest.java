/*
 * Builds a 7 by 7 stone basin, pours 100 units of water at its centre, and calls the cube's fluid
 * update 500 times directly. It then checks that the fill summed over the basin's top layer is
 * still 100 and that the water has spread beyond one block.
 */
package tk.galdario.terraria.fluids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.w;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.block.BlockKit;
import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.common.data.world.cube.impl.CubeFluidData;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.FluidsTC;

public class FluidTest
{
	@Test
	public void waterPouredIntoABasinKeepsItsAmount()
	{
		BlockPos centre = new BlockPos(-3800, 201, 3800);
		TestHost.run(() -> {
			// Stone fills 7 by 7 from one block below centre up to centre's height. The next line
			// hollows the inner 5 by 5 of the top layer, leaving a one-block rim.
			BlockKit.fill(centre.func_177982_a(-3, -1, -3), centre.func_177982_a(3, 0, 3), BlocksTC.STONE);
			BlockKit.fill(centre.func_177982_a(-2, 0, -2), centre.func_177982_a(2, 0, 2), Blocks.field_150350_a);
			CubeFluidData fluids = CubeDataTC.get(w(), centre).fluids();
			fluids.set(centre, FluidsTC.WATER, 100);
			for(int i = 0; i < 500; ++i)
				fluids.update60();
			int total = 0, wet = 0;
			// Sums over the full 7 by 7 top layer, rim included, so water anywhere in that layer
			// counts.
			for(BlockPos pos : BlockPos.func_177980_a(centre.func_177982_a(-3, 0, -3), centre.func_177982_a(3, 0, 3)))
				if(fluids.get(pos) != null)
				{
					total += fluids.get(pos).getFill();
					++wet;
				}
			assertEquals(100, total);
			// More than one wet block shows the water spread instead of staying where it was
			// poured.
			assertTrue(wet > 1);
		});
	}
}
