// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.api.world;

public interface ICubicWorldServer extends ICubicWorld
{
	ICubeProviderServer getCubeCache();
}
