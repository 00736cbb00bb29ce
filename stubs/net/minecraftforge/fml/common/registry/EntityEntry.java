// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.registry;

import java.lang.reflect.Constructor;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry>
{
	private final Class<? extends Entity> cls;
	private final String name;
	private EntityList.EntityEggInfo egg;

	public EntityEntry(Class<? extends Entity> cls, String name)
	{
		this.cls = cls;
		this.name = name;
	}

	public Class<? extends Entity> getEntityClass()
	{
		return cls;
	}

	public String getName()
	{
		return name;
	}

	public void setEgg(EntityList.EntityEggInfo egg)
	{
		this.egg = egg;
	}

	/**
	 * Makes a new entity through the class's constructor that takes the world.
	 */
	public Entity newInstance(World world)
	{
		try
		{
			Constructor<? extends Entity> ctr = cls.getConstructor(World.class);
			return ctr.newInstance(world);
		} catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Can't create entity " + cls.getName(), e);
		}
	}
}
