// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Looks entity types up in Forge's entity registry.
 */
public class EntityList
{
	@Nullable
	public static ResourceLocation func_191301_a(Entity entityIn)
	{
		return func_191306_a(entityIn.getClass());
	}

	@Nullable
	public static ResourceLocation func_191306_a(Class<? extends Entity> entityClass)
	{
		for(Map.Entry<ResourceLocation, EntityEntry> e : ForgeRegistries.ENTITIES.getEntries())
			if(e.getValue().getEntityClass() == entityClass)
				return e.getKey();
		return null;
	}

	/**
	 * The colours of an entity's spawn egg.
	 */
	public static class EntityEggInfo
	{
		public final ResourceLocation field_75613_a;
		public final int field_75611_b;
		public final int field_75612_c;

		public EntityEggInfo(ResourceLocation idIn, int primaryColorIn, int secondaryColorIn)
		{
			this.field_75613_a = idIn;
			this.field_75611_b = primaryColorIn;
			this.field_75612_c = secondaryColorIn;
		}
	}
}
