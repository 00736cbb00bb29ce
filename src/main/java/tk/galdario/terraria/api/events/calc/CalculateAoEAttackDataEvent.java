/*
 * Carries the angle and range of an area-of-effect melee swing by a player so listeners can
 * replace them. The constructor seeds both new values from the originals, so with no listener
 * changes getNewAngle and getNewRange return the inputs unchanged.
 */
package tk.galdario.terraria.api.events.calc;

import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.events.base.PlayerDataEvent;
import tk.galdario.terraria.api.items.weaponry.IAoEMeleeWeapon;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class CalculateAoEAttackDataEvent extends PlayerDataEvent
{
	private final IAoEMeleeWeapon weapon;
	private final ItemStack stack;
	
	/**
	 * These stay fixed, so a listener can work out its change from the starting value even after
	 * others have set new ones.
	 */
	private final float originAngle;
	private final float originRange;
	
	private float newAngle;
	private float newRange;
	
	public CalculateAoEAttackDataEvent(PlayerDataTC data, IAoEMeleeWeapon weapon, ItemStack stack, float angle, float range)
	{
		super(data);
		this.weapon = weapon;
		this.stack = stack;
		this.originAngle = angle;
		this.newAngle = angle;
		this.originRange = range;
		this.newRange = range;
	}
	
	public float getOriginAngle()
	{
		return originAngle;
	}
	
	public float getOriginRange()
	{
		return originRange;
	}
	
	public void setNewAngle(float newAngle)
	{
		this.newAngle = newAngle;
	}
	
	public void setNewRange(float newRange)
	{
		this.newRange = newRange;
	}
	
	public float getNewAngle()
	{
		return newAngle;
	}
	
	public float getNewRange()
	{
		return newRange;
	}
	
	public IAoEMeleeWeapon getWeapon()
	{
		return weapon;
	}
	
	public ItemStack getStack()
	{
		return stack;
	}
}
