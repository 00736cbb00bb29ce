// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event
{
	private final World world;

	public WorldEvent(World world)
	{
		this.world = world;
	}

	public World getWorld()
	{
		return world;
	}

	/**
	 * Posted when a world is loaded.
	 */
	public static class Load extends WorldEvent
	{
		public Load(World world)
		{
			super(world);
		}
	}

	/**
	 * Posted when a world is unloaded.
	 */
	public static class Unload extends WorldEvent
	{
		public Unload(World world)
		{
			super(world);
		}
	}

	/**
	 * Posted when a world is saved.
	 */
	public static class Save extends WorldEvent
	{
		public Save(World world)
		{
			super(world);
		}
	}
}
