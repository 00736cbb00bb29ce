/*
 * Lets an entity hide its health display; displayHealthAndBar is true for any entity not
 * implementing this interface.
 */
package tk.galdario.terraria.api.entity;

import net.minecraft.entity.EntityLivingBase;

public interface IShowEntityHealth
{
	static boolean displayHealthAndBar(EntityLivingBase ent)
	{
		return !(ent instanceof IShowEntityHealth) || ((IShowEntityHealth) ent).showHealth();
	}

	default boolean showHealth()
	{
		return true;
	}
}
