/*
 * Lets listeners pick the moon type for a night in a world. It starts as the WorldDataTC's base
 * moon, and setMoon overrides it.
 */
package tk.galdario.terraria.api.events.world;

import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;

import tk.galdario.terraria.api.world.MoonType;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;

public class SelectNightMoonEvent extends WorldEvent
{
	private final WorldDataTC data;
	private MoonType moon;
	
	public SelectNightMoonEvent(World world, WorldDataTC data)
	{
		super(world);
		this.data = data;
		// Seeded here so that getMoon returns the base moon when no listener calls setMoon.
		this.moon = data.getBaseMoon();
	}
	
	public MoonType getMoon()
	{
		return moon;
	}
	
	public void setMoon(MoonType moon)
	{
		this.moon = moon;
	}
	
	public WorldDataTC getData()
	{
		return data;
	}
}
