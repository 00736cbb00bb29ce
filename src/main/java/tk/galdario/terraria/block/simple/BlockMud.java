package tk.galdario.terraria.block.simple;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import net.minecraft.util.math.BlockPos;

import tk.galdario.terraria.api.blocks.IOreGenReplaceable;
import tk.galdario.terraria.api.blocks.ITopSoilBlock;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.world.api.WorldgenHelper;
import tk.galdario.terraria.world.surface.TerrariaCubeGenerator;

/**
 * Mud block that becomes jungle grass during top-soil population when the world generator reports
 * a jungle biome at its position; anywhere else it stays mud.
 */
public class BlockMud extends BlockBaseDirt implements IOreGenReplaceable, ITopSoilBlock
{
	public BlockMud()
	{
		func_149663_c("mud");
	}

	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		// The cube's world yields the terrain generator, which WorldgenHelper then asks for the
		// biome at pos.
		TerrariaCubeGenerator c = WorldgenHelper.getCubeGenerator(cube.getWorld());
		WorldBiomeType biomeType = WorldgenHelper.getBiome(c, pos);
		// Any other biome, including null, leaves the block unchanged.
		if(biomeType == WorldBiomeType.JUNGLE)
			cube.setBlockState(pos, BlocksTC.GRASS_JUNGLE.func_176223_P());
	}
}
