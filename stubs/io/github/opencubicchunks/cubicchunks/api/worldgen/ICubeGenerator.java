// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.api.worldgen;

import java.util.List;

import io.github.opencubicchunks.cubicchunks.api.util.Box;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;

/**
 * Makes the cubes of a cubic world: generateCube gives a new cube's blocks, and populate adds
 * features once the cube and its neighbours exist.
 */
public interface ICubeGenerator
{
	/**
	 * Populating a cube places things 8 to 23 blocks into it on each axis, so into the next cube
	 * too; a cube is fully populated once it and the cubes one lower on each axis are.
	 */
	Box RECOMMENDED_GENERATE_POPULATOR_REQUIREMENT = new Box(-1, -1, -1, 0, 0, 0);
	
	CubePrimer generateCube(int cubeX, int cubeY, int cubeZ);
	
	void generateColumn(Chunk column);
	
	void populate(ICube cube);
	
	/**
	 * Offsets of the cubes that must be populated before the given cube is complete.
	 */
	Box getFullPopulationRequirements(ICube cube);
	
	/**
	 * Offsets of the cubes that must exist before the given cube is populated.
	 */
	Box getPopulationPregenerationRequirements(ICube cube);
	
	void recreateStructures(ICube cube);
	
	void recreateStructures(Chunk column);
	
	List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType type, BlockPos pos);
	
	BlockPos getClosestStructure(String name, BlockPos pos, boolean findUnexplored);
}
