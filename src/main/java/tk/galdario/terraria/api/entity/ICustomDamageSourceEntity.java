/*
 * Lets an entity supply its own DamageSource for the entity it hits.
 */
package tk.galdario.terraria.api.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

public interface ICustomDamageSourceEntity
{
	DamageSource createDamage(Entity attacked);
}
