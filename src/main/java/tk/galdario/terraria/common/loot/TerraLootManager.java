package tk.galdario.terraria.common.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.TerrariaCraft;

/**
 * The loot tables of the mod, read once each from assets/&lt;domain&gt;/tables/&lt;path&gt;.json.
 */
public class TerraLootManager
{
	/**
	 * What the extractinator gives for silt and slush.
	 */
	public static final ResourceLocation SILT = new ResourceLocation("terraria", "silt");
	/**
	 * The chests of the surface.
	 */
	public static final ResourceLocation SURFACE_CHEST = new ResourceLocation("terraria", "surface_chest");
	
	private static final Map<ResourceLocation, TerraLootTable> TABLES = new HashMap<>();
	
	/**
	 * The table, or null when there is no file for the id or it cannot be read. A table is read
	 * on its first use and kept.
	 */
	public static TerraLootTable getTableById(ResourceLocation id)
	{
		if(id == null)
			return null;
		synchronized(TABLES)
		{
			if(TABLES.containsKey(id))
				return TABLES.get(id);
			TerraLootTable table = null;
			try(InputStream in = TerrariaCraft.getTableStream(id))
			{
				if(in != null)
					table = TerraLootTable.read(id, new InputStreamReader(in, StandardCharsets.UTF_8));
				else
					TerrariaCraft.LOG.warn("Loot table {} not found", id);
			} catch(Exception e)
			{
				TerrariaCraft.LOG.warn("Failed to read loot table " + id, e);
			}
			TABLES.put(id, table);
			return table;
		}
	}
}
