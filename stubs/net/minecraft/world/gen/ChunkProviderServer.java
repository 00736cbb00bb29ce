// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world.gen;

import javax.annotation.Nullable;

import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * The server world's chunk provider; it keeps the chunk generator that the world type gave.
 */
public class ChunkProviderServer implements IChunkProvider
{
	@Nullable
	public final IChunkGenerator field_186029_c;
	public final WorldServer field_73251_h;
	
	public ChunkProviderServer(WorldServer worldObjIn, @Nullable IChunkGenerator chunkGeneratorIn)
	{
		this.field_73251_h = worldObjIn;
		this.field_186029_c = chunkGeneratorIn;
	}
}
