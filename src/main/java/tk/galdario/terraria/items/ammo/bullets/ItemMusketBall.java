/*
 * Defines the basic bullet, damage 7 at velocity 4. It adds no recipe of its own and is the base
 * ingredient of the other bullets' recipes.
 */
package tk.galdario.terraria.items.ammo.bullets;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.items.ammo.ItemTerrariaBullet;

public class ItemMusketBall extends ItemTerrariaBullet
{
	public ItemMusketBall()
	{
		func_77655_b("musket_ball");
		info = new AmmoProperty(7, EnumDamageType.RANGED).setVelocity(4);
		sellValue = 1;
	}
}
