/*
 * Uses the same damage source as DebuffBurning. Amplifier 1 doubles the 12 to 24 a second.
 */
package tk.galdario.terraria.buff.debuffs;

import net.minecraft.util.DamageSource;

/**
 * Cursed fire: 12 health a second.
 */
public class DebuffCursedInferno
		extends DebuffDamageOverTime
{
	public DebuffCursedInferno()
	{
		super("cursed_inferno", 12F);
	}
	
	@Override
	protected DamageSource getDamageSource()
	{
		return DamageSource.field_76370_b;
	}
}
