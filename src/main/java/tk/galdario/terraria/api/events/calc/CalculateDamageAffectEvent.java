/*
 * Gathers damage modifiers for one attack and damage type. Listeners fold their changes into a
 * running sum and a running product, and the caller reads them back with getAdd and getMult.
 */
package tk.galdario.terraria.api.events.calc;

import net.minecraftforge.fml.common.eventhandler.Event;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.common.data.player.impl.PlayerAttackData;

/**
 * Called to get damage multiplier
 */
public class CalculateDamageAffectEvent extends Event
{
	public final PlayerAttackData data;
	public final EnumDamageType damageType;
	
	/**
	 * With no listeners these stay 1 and 0.
	 */
	private float mult = 1;
	private float add = 0;
	
	public CalculateDamageAffectEvent(PlayerAttackData data, EnumDamageType damageType)
	{
		this.data = data;
		this.damageType = damageType;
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
