// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.network.play.server;

import net.minecraft.item.Item;
import net.minecraft.network.Packet;

/** Tells a client how many ticks an item is cooling down for. */
public class SPacketCooldown implements Packet
{
	private final Item field_186923_a;
	private final int field_186924_b;

	public SPacketCooldown(Item item, int ticks)
	{
		this.field_186923_a = item;
		this.field_186924_b = ticks;
	}
}
