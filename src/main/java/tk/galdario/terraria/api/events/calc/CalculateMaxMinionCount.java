/*
 * Lets listeners change a player's maximum minion count through add or setNewValue on one running
 * int. originalValue keeps the input for reference.
 */
package tk.galdario.terraria.api.events.calc;

import net.minecraftforge.fml.common.eventhandler.Event;

import tk.galdario.terraria.common.data.player.impl.PlayerMinionData;

public class CalculateMaxMinionCount extends Event
{
	public final PlayerMinionData data;
	
	public final int originalValue;
	private int value;
	
	public CalculateMaxMinionCount(PlayerMinionData data, int value)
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

	public int getNewValue()
	{
		// A negative total reads as 0; for example, 2 followed by add(-3) gives 0.
		return Math.max(value, 0);
	}
}
