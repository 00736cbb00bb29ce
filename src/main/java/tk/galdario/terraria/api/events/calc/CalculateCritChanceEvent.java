/*
 * Gathers crit-chance modifiers for one attack and damage type. Listeners add into a running sum
 * and a running product, and the caller reads them back.
 */
package tk.galdario.terraria.api.events.calc;

import net.minecraftforge.fml.common.eventhandler.Event;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.common.data.player.impl.PlayerAttackData;

/**
 * Called to get chance of crit hit
 */
public class CalculateCritChanceEvent extends Event
{
	public final PlayerAttackData data;
	public final EnumDamageType damageType;
	
	/**
	 * These start at neutral values; mult(2) then mult(1.5) leaves 3, and each add call sums.
	 */
	private float mult = 1;
	private float add = 0;
	
	public CalculateCritChanceEvent(PlayerAttackData data, EnumDamageType type)
	{
		this.data = data;
		this.damageType = type;
	}
	
	public void add(float value)
	{
		add += value;
	}
	
	public void mult(float value)
	{
		mult *= value;
	}
	
	public float getMult()
	{
		return mult;
	}
	
	public float getAdd()
	{
		return add;
	}
}
