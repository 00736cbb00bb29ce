// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.api.world;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

/**
 * The cubes a server world holds.
 */
public interface ICubeProviderServer
{
	/**
	 * The cube if it is already loaded, else null; nothing is generated.
	 */
	ICube getLoadedCube(CubePos pos);
}
