package tk.galdario.terraria.api.events.calc;

import net.minecraftforge.fml.common.eventhandler.Event;

import tk.galdario.terraria.common.data.player.impl.PlayerManaData;

/**
 * Posted when a player's maximum mana is worked out; handlers change the value.
 */
public class CalculateManaEvent extends Event
{
	public final PlayerManaData data;
	
	public final int originalValue;
	private int value;
	
	public CalculateManaEvent(PlayerManaData data, int value)
	{
		this.data = data;
		this.value = value;
		this.originalValue = value;
	}
	
	public void setNewValue(int value)
	{
		this.value = value;
	}
	
	public void add(int value)
	{
		this.value += value;
	}
	
	/**
	 * The factor is an integer, so fractions cannot be expressed.
	 */
	public void mult(int value)
	{
		this.value *= value;
	}
	
	/**
	 * Not clamped here, so negative adds can return a negative value.
	 */
	public int getNewValue()
	{
		return value;
	}
}
