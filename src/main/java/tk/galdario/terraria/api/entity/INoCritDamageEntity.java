package tk.galdario.terraria.api.entity;

import net.minecraft.entity.Entity;

/**
 * Entities that implement this interface can choose when their enemy target should receive critical damage.
 */
public interface INoCritDamageEntity
{
	/**
	 * If this returns true - critical damage won't be inflicted for this entity.
	 */
	default boolean disableCriticalDamage(Entity victim)
	{
		// By default crits are disabled against every victim; override to allow them selectively.
		return true;
	}
}
