package tk.galdario.terraria.api.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Extractinator loot: each material id has the id of the loot table that extracting one of the
 * material's items rolls.
 */
public class ExtractinatorManager
{
	private static final Map<ResourceLocation, ResourceLocation> TABLES = new HashMap<>();
	
	public static final ResourceLocation SILT = new ResourceLocation("terraria", "silt");
	/**
	 * The items of the SILT material: silt and slush.
	 */
	public static final List<Item> SILT_MATERIAL = new ArrayList<>();
	
	/**
	 * A second table for the same material replaces the first.
	 */
	public static void registerTable(ResourceLocation material, ResourceLocation table)
	{
		TABLES.put(material, table);
	}
}
