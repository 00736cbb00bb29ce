/*
 * Lets listeners adjust a player's defense value. add, mult and setNewValue all act on one running
 * int, and originalValue keeps the input.
 */
package tk.galdario.terraria.api.events.calc;

import net.minecraftforge.fml.common.eventhandler.Event;

import tk.galdario.terraria.common.data.player.impl.PlayerHealthData;

public class CalculateDefenseEvent extends Event
{
	public final PlayerHealthData data;
	
	public final int originalValue;
	private int value;
	
	public CalculateDefenseEvent(PlayerHealthData data, int value)
	{
		this.data = data;
		this.value = value;
		this.originalValue = value;
	}
	
	/**
	 * Overwrites whatever earlier add or mult calls produced, so later listeners start from this
	 * value.
	 */
	public void setNewValue(int value)
	{
		this.value = value;
	}
	
	public void add(int value)
	{
		this.value += value;
	}
	
	public void mult(int value)
	{
		this.value *= value;
	}
	
	public int getNewValue()
	{
		return value;
	}
}
