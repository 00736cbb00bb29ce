// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.resources.data;

import com.google.gson.JsonDeserializer;

/**
 * Reads one named section of a resource's metadata file.
 */
public abstract class BaseMetadataSectionSerializer<T extends IMetadataSection> implements JsonDeserializer<T>
{
	public abstract String func_110483_a();
}
