// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.api.world;

import io.github.opencubicchunks.cubicchunks.api.worldgen.ICubeGenerator;
import net.minecraft.world.World;

/**
 * A world type whose worlds are cubic, made by the cube generator it gives.
 */
public interface ICubicWorldType
{
	/**
	 * Whether worlds of this type in the given world's dimension are made of cubes.
	 */
	boolean hasCubicGeneratorForWorld(World world);
	
	ICubeGenerator createCubeGenerator(World world);
}
