// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.resources.data;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Knows the sections that a resource's .mcmeta file may hold and reads each with the serializer
 * registered for its name.
 */
public class MetadataSerializer
{
	private final Map<String, Class<? extends IMetadataSection>> sections = new HashMap<>();
	private final GsonBuilder gsonBuilder = new GsonBuilder();
	private Gson gson;
	
	public <T extends IMetadataSection> void func_110504_a(BaseMetadataSectionSerializer<T> serializer, Class<T> clazz)
	{
		this.sections.put(serializer.func_110483_a(), clazz);
		this.gsonBuilder.registerTypeAdapter(clazz, serializer);
		this.gson = null;
	}
	
	/**
	 * The named section of the metadata, or null when the metadata has no such section.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IMetadataSection> T func_110503_a(String sectionName, JsonObject json)
	{
		if(sectionName == null)
			throw new IllegalArgumentException("Metadata section name is missing");
		JsonElement section = json.get(sectionName);
		if(section == null)
			return null;
		if(!section.isJsonObject())
			throw new IllegalArgumentException("Invalid metadata for '" + sectionName + "': expected an object, found " + section);
		Class<? extends IMetadataSection> clazz = this.sections.get(sectionName);
		if(clazz == null)
			throw new IllegalArgumentException("No serializer for metadata section '" + sectionName + "'");
		if(this.gson == null)
			this.gson = this.gsonBuilder.create();
		return (T) this.gson.fromJson(section, clazz);
	}
}
