/*
 * Provides a fallen star material that also serves as star-type ammunition and gives off coloured
 * light. As a dropped item it is removed in daytime, and when the conditions in onEntityItemUpdate
 * hold it is replaced by the fallen star block. Fired projectiles and item stacks use the same
 * yellow light of radius 6. Picked-up stars go to the main inventory first, then to the ammo
 * inventory.
 */
package tk.galdario.terraria.items.materials;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.impl.IGlowingItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.IDefInventoryItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.items.ItemMultiMaterial;

public class ItemFallenStar extends ItemMultiMaterial implements IGlowingItem, IAmmo, IDefInventoryItem
{
	/**
	 * One shared instance is returned for every stack. It holds 0 as its number and the ranged
	 * damage type.
	 */
	public final AmmoProperty props = new AmmoProperty(0, EnumDamageType.RANGED);
	public static final ResourceLocation TEXTURE = new ResourceLocation("terraria", "textures/entity/projectile/falling_star.png");
	
	public ItemFallenStar(String name, IRareItem.ItemRarity rarity)
	{
		super(name, rarity);
	}
	
	@Override
	public EnumInventoryType[] getPreferredPickupInventoryOrder(ItemStack stack, PlayerDataTC data)
	{
		// Array order sets pickup priority: the main inventory is tried before the ammo inventory.
		return new EnumInventoryType[] { EnumInventoryType.MAIN_INVENTORY, EnumInventoryType.AMMO_INVENTORY };
	}
	
	@Override
	public boolean onEntityItemUpdate(EntityItem entityItem)
	{
		ItemStack stack = entityItem.func_92059_d();
		// The item check limits the daytime removal to stacks of this item.
		if(TerrariaCraft.isDaytime(entityItem.field_70170_p) && stack.func_77973_b() == this)
		{
			entityItem.func_70106_y();
			return false;
		}
		BlockPos epos;
		// epos is assigned only once the first flag passes. Conversion also needs the
		// FallingStarConvert boolean in the entity data; a missing key reads as false, so ordinary
		// dropped stars stay items.
		if(entityItem.field_70122_E && entityItem.field_70170_p.func_175623_d(epos = entityItem.func_180425_c()) && entityItem.getEntityData().func_74767_n("FallingStarConvert"))
		{
			entityItem.func_70106_y();
			// The block's default state is placed at the entity's own position.
			entityItem.field_70170_p.func_175656_a(epos, BlocksTC.FALLEN_STAR.func_176223_P());
		}
		return false;
	}
	
	@Override
	public void onSpawned(EntityGeneralAmmo entity)
	{
		// Same colour and radius as produceColoredLight, so a fired star looks like a held one.
		entity.setLight(ColoredLight.builder().pos(entity).color(0xFFE226, false).radius(6).build());
	}
	
	@Override
	public ColoredLight produceColoredLight(Entity entity, ItemStack stack)
	{
		return ColoredLight.builder().pos(entity).color(0xFFE226, false).radius(6).build();
	}
	
	/**
	 * Empty body: when a fired star's projectile ends, nothing is placed back in the world.
	 */
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
	}
	
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		return AmmoType.STAR;
	}
	
	@Override
	public AmmoProperty getAmmoProperties()
	{
		return props;
	}
	
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return TEXTURE;
	}
}
