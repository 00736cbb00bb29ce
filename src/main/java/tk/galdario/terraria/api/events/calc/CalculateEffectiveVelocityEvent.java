/*
 * Collects velocity modifiers for one EntityGeneralAmmo projectile as a running sum and a running
 * product that the caller reads back.
 */
package tk.galdario.terraria.api.events.calc;

import net.minecraftforge.fml.common.eventhandler.Event;

import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;

public class CalculateEffectiveVelocityEvent extends Event
{
	public final EntityGeneralAmmo entity;
	
	/**
	 * This defaults to 0 and mult starts at 1F, so with no listener nothing changes.
	 */
	private float add;
	private float mult = 1F;
	
	public CalculateEffectiveVelocityEvent(EntityGeneralAmmo entity)
	{
		this.entity = entity;
	}
	
	public void add(float eff)
	{
		add += eff;
	}
	
	public void mult(float eff)
	{
		mult *= eff;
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
