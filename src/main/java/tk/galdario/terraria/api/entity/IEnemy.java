/*
 * Marks mobs as enemies; isEnemy(Entity) also requires the entity to be alive and added to the
 * world.
 */
package tk.galdario.terraria.api.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.IMob;

public interface IEnemy extends IMob
{
	default boolean isEnemy()
	{
		return true;
	}
	
	static boolean isEnemy(Entity ent)
	{
		return ent instanceof IEnemy && ((IEnemy) ent).isEnemy() && ent.func_70089_S() && ent.isAddedToWorld();
	}
}
