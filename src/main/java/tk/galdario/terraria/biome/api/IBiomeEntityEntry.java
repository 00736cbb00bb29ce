/*
 * Describes a spawnable entity entry that a biome lists. When a biome is registered,
 * TerrariaBiomeRegistry collects that biome's entries and skips null and duplicate ones.
 */
package tk.galdario.terraria.biome.api;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBiomeEntityEntry
{
	@Nullable
	EntityLivingBase createPositioned(World world, BlockPos pos);
	
	@Nullable
	BlockPos transformPosition(World world, BlockPos pos);
	
	boolean canSpawnIn(World world, BlockPos pos, TerrariaBiome biome);
	
	float getSpawnWeight(World world, BlockPos pos, TerrariaBiome biome);
	
	boolean isHostile();
}
