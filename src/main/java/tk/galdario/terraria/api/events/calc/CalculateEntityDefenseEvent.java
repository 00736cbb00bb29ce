/*
 * Lets listeners adjust the defense of a living entity, which comes with its IBuffData. Changes
 * act on one running int, and originalValue keeps the input.
 */
package tk.galdario.terraria.api.events.calc;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

import tk.galdario.terraria.api.entity.IBuffData;

public class CalculateEntityDefenseEvent extends Event
{
	public final EntityLivingBase data;
	public final IBuffData buffData;
	
	public final int originalValue;
	private int value;
	
	public CalculateEntityDefenseEvent(EntityLivingBase ent, IBuffData buffData, int value)
	{
		this.data = ent;
		this.buffData = buffData;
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
	
	public void mult(int value)
	{
		this.value *= value;
	}
	
	/**
	 * The value is clamped at zero on read, so add calls that push it to -5 report 0, while the
	 * stored value keeps -5.
	 */
	public int getNewValue()
	{
		return Math.max(0, value);
	}
}
