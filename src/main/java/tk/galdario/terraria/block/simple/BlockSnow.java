/*
 * Implements a snow top-soil block that may grow a boreal tree above itself while its cube is
 * populated.
 */
package tk.galdario.terraria.block.simple;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.ITopSoilBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.init.BlocksTC;

public class BlockSnow extends BlockBaseDirt implements ITopSoilBlock
{
	public BlockSnow()
	{
		func_149663_c("snow");
		func_149672_a(SoundTypesTC.SNOW);
	}
	
	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		World worldIn = cube.getWorld();
		Random rand = worldIn.field_73012_v;
		// The hash depends only on the world seed and the cube coordinates, so every snow block in
		// one cube gets the same offset; e.g. an absolute hash of 1234 gives 34 and a 1 in 162
		// chance.
		long hashAbs = Math.abs(Coords.coordsSeedHash(worldIn.func_72905_C(), cube.getX(), cube.getY(), cube.getZ()));
		int offset = (int) (hashAbs % 40l);
		
		if(worldIn.func_175623_d(pos.func_177984_a()))
		{
			BlockPos up = pos.func_177984_a();

			// The roll uses the world's shared Random, and the two corner checks require up's
			// neighbours at (-1,0,-1) and (1,0,1) to lie inside the current cube before the tree
			// is generated.
			if(rand.nextInt(128 + offset) == 0 && cube.containsBlockPos(up.func_177982_a(-1, 0, -1)) && cube.containsBlockPos(up.func_177982_a(1, 0, 1)))
				BlocksTC.BOREAL_TREE.generateTree(worldIn, up);
		}
	}
}
