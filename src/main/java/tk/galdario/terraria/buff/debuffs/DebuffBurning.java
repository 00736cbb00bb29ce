/*
 * Sets the UID burning, from which the icon path and tooltip key follow, at 4 damage a second for
 * amplifier 0.
 */
package tk.galdario.terraria.buff.debuffs;

import net.minecraft.util.DamageSource;

/**
 * On fire: 4 health a second.
 */
public class DebuffBurning
		extends DebuffDamageOverTime
{
	public DebuffBurning()
	{
		super("burning", 4F);
	}
	
	@Override
	protected DamageSource getDamageSource()
	{
		return DamageSource.field_76370_b;
	}
}
