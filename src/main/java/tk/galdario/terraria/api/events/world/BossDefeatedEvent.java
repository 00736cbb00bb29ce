/*
 * Announces that a boss was defeated, with the world data and two string keys, boss and group, all
 * fixed at construction.
 */
package tk.galdario.terraria.api.events.world;

import net.minecraftforge.fml.common.eventhandler.Event;

import tk.galdario.terraria.common.data.world.world.WorldDataTC;

public class BossDefeatedEvent extends Event
{
	public final WorldDataTC data;
	public final String boss, group;
	
	public BossDefeatedEvent(WorldDataTC data, String boss, String group)
	{
		this.data = data;
		this.boss = boss;
		this.group = group;
	}
}
