package tk.galdario.terraria.api.items;

import javax.annotation.Nullable;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.api.entity.IClientUpdatable;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;

/**
 * Ammunition, and anything thrown as an EntityGeneralAmmo. The projectile calls the hooks below;
 * each does nothing unless overridden.
 */
public interface IAmmo extends IClientUpdatable
{
	/**
	 * Weapons draw the first ammo whose type their matcher accepts. Null matches nothing.
	 */
	@Nullable
	AmmoType getAmmoType(ItemStack stack);
	
	@Nullable
	AmmoProperty getAmmoProperties();
	
	/**
	 * The texture the projectile is drawn with.
	 */
	@Nullable
	ResourceLocation getTexture(ItemStack stack);
	
	/**
	 * Whether the stack may go into an ammo slot.
	 */
	default boolean canBePutIntoInventory(ItemStack stack)
	{
		return true;
	}
	
	/**
	 * How many distinct entities the projectile hits before it is gone.
	 */
	default int getMaxEntityPierceAmount()
	{
		return 1;
	}
	
	/**
	 * Called on the first tick of the projectile.
	 */
	default void onSpawned(EntityGeneralAmmo entity)
	{
	}
	
	/**
	 * Called every update of the projectile.
	 */
	default void onUpdate(EntityGeneralAmmo entity)
	{
	}
	
	/**
	 * Called on the server when the projectile hits a block or an entity, before any damage.
	 */
	default void onCollided(EntityGeneralAmmo entity, RayTraceResult ray, Vec3d collidePos)
	{
	}
	
	/**
	 * Called on the server when the projectile's lifetime runs out.
	 */
	default void onAmmoExpired(EntityGeneralAmmo entity)
	{
	}
	
	/**
	 * Called just before the projectile is removed.
	 */
	default void onSetDead(EntityGeneralAmmo entity)
	{
	}
	
	/**
	 * Called where the projectile ends: by default one of this item is dropped there, on the
	 * server.
	 */
	default void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
		if(this instanceof Item && !world.field_72995_K)
		{
			EntityItem item = entity.func_145779_a((Item) this, 1);
			if(item != null)
			{
				item.func_70107_b(position.field_72450_a, position.field_72448_b, position.field_72449_c);
				item.func_174868_q();
			}
		}
	}
}
