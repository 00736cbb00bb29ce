package tk.galdario.terraria.api.blocks;

import net.minecraft.util.ResourceLocation;

/**
 * A crate block; opening its item rolls the loot table with this id.
 */
public interface ICrate
{
	ResourceLocation getLootTable();
}
