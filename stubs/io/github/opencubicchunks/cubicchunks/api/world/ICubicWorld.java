// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.api.world;

/**
 * A world made of cubes, which makes each cube when first asked for it.
 */
public interface ICubicWorld
{
	ICube getCubeFromCubeCoords(int cubeX, int cubeY, int cubeZ);
}
