// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.MetadataSerializer;
import net.minecraft.util.ResourceLocation;

/**
 * Serves resources from the class path, where a location domain:path is the file
 * assets/domain/path; its metadata is the file beside it with ".mcmeta" added, read on demand.
 */
public class SimpleReloadableResourceManager implements IResourceManager
{
	private final MetadataSerializer metadataSerializer;
	
	public SimpleReloadableResourceManager(MetadataSerializer metadataSerializer)
	{
		this.metadataSerializer = metadataSerializer;
	}
	
	@Override
	public IResource func_110536_a(ResourceLocation location) throws IOException
	{
		String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		// Asks only the class loader, unlike the game, which searches the loaded resource packs
		// with the last added first, so a pack can override a file.
		ClassLoader loader = SimpleReloadableResourceManager.class.getClassLoader();
		InputStream in = loader.getResourceAsStream(path);
		if(in == null)
			throw new FileNotFoundException(location.toString());
		return new IResource()
		{
			private JsonObject metadata;
			
			@Override
			public InputStream func_110527_b()
			{
				return in;
			}
			
			@Override
			public <T extends IMetadataSection> T func_110526_a(String sectionName)
			{
				if(metadata == null)
				{
					InputStream meta = loader.getResourceAsStream(path + ".mcmeta");
					if(meta == null)
						return null;
					try(Reader reader = new InputStreamReader(meta, StandardCharsets.UTF_8))
					{
						metadata = new JsonParser().parse(reader).getAsJsonObject();
					} catch(IOException e)
					{
						throw new RuntimeException(e);
					}
				}
				return metadataSerializer.func_110503_a(sectionName, metadata);
			}
			
			@Override
			public void close() throws IOException
			{
				in.close();
			}
		};
	}
}
