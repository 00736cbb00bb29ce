/*
 * Same damage source as DebuffPoisoned at 15 per level. Amplifier 1 deals 30 every 20 ticks.
 */
package tk.galdario.terraria.buff.debuffs;

import net.minecraft.util.DamageSource;

/**
 * Venom: 15 health a second.
 */
public class DebuffVenom
		extends DebuffDamageOverTime
{
	public DebuffVenom()
	{
		super("venom", 15F);
	}
	
	@Override
	protected DamageSource getDamageSource()
	{
		return DamageSource.field_76376_m;
	}
}
