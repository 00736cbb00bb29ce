/*
 * Mix-in for entities that pay coins on death. The opt-out flag lives under TCDropMoney in
 * getEntityData(); an implementer that is not an Entity always reports true, and the setter does
 * nothing for it.
 */
package tk.galdario.terraria.entity;

import com.galdario.hammercore.utils.base.Cast;

import net.minecraft.entity.Entity;

public interface IEntityDropMoney
{
	int getBaseCoins();
	
	default boolean shouldDropMoneyUponDeath()
	{
		return Cast.optionally(this, Entity.class).map(ent -> !ent.getEntityData().func_74764_b("TCDropMoney") || ent.getEntityData().func_74767_n("TCDropMoney")).orElse(true);
	}
	
	default void setDropMoneyUponDeath(boolean drop)
	{
		Cast.optionally(this, Entity.class).ifPresent(ent -> ent.getEntityData().func_74757_a("TCDropMoney", drop));
	}
}
