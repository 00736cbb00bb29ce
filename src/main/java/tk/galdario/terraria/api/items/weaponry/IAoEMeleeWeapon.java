package tk.galdario.terraria.api.items.weaponry;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.IMeleeWeapon;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * A melee weapon that hits everything in a cone in front of the player: angle is the cone's half
 * width in degrees, range its length in blocks.
 */
public interface IAoEMeleeWeapon extends IMeleeWeapon
{
	float getWeaponDamageAngle(ItemStack stack, PlayerDataTC data);
	
	float getWeaponRange(ItemStack stack, PlayerDataTC data);
	
	/**
	 * Hits one target in the cone with melee damage.
	 */
	default void dealDamage(ItemStack stack, PlayerDataTC data, EntityLivingBase target, float damage)
	{
		EnumDamageType.MELEE.attackEntity(target, data.player, damage, stack);
	}
	
	/**
	 * Called once after a swing that hit something.
	 */
	default void onAttacked(ItemStack stack, PlayerDataTC data)
	{
	}
}
