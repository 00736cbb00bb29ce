// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

public interface IForgeRegistryEntry<V>
{
	V setRegistryName(ResourceLocation name);

	@Nullable
	ResourceLocation getRegistryName();

	public static class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T>
	{
		private ResourceLocation registryName = null;

		@SuppressWarnings("unchecked")
		public final T setRegistryName(String name)
		{
			if(getRegistryName() != null)
				throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + getRegistryName());
			// A name without a domain takes the id of the mod being loaded, or "minecraft".
			if(name.indexOf(':') < 0)
			{
				ModContainer mc = Loader.instance().activeModContainer();
				name = (mc != null ? mc.getModId() : "minecraft") + ":" + name;
			}
			this.registryName = new ResourceLocation(name);
			return (T) this;
		}

		@Override
		public final T setRegistryName(ResourceLocation name)
		{
			return setRegistryName(name.toString());
		}

		public final T setRegistryName(String modID, String name)
		{
			return setRegistryName(modID + ":" + name);
		}

		@Override
		@Nullable
		public final ResourceLocation getRegistryName()
		{
			return registryName;
		}
	}
}
