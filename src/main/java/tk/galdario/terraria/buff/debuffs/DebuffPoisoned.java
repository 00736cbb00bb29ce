/*
 * Shares its damage source with DebuffVenom. Amplifier 2 gives 2 × 3 = 6 damage a second.
 */
package tk.galdario.terraria.buff.debuffs;

import net.minecraft.util.DamageSource;

/**
 * Poison: 2 health a second.
 */
public class DebuffPoisoned
		extends DebuffDamageOverTime
{
	public DebuffPoisoned()
	{
		super("poisoned", 2F);
	}
	
	@Override
	protected DamageSource getDamageSource()
	{
		return DamageSource.field_76376_m;
	}
}
