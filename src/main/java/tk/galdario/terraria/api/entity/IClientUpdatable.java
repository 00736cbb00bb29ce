/*
 * Offers an optional client-side hook that receives an EntityGeneralAmmo; the default does
 * nothing.
 */
package tk.galdario.terraria.api.entity;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;

public interface IClientUpdatable
{
	@SideOnly(Side.CLIENT)
	default void onClientUpdate(EntityGeneralAmmo entity)
	{
	}
}
