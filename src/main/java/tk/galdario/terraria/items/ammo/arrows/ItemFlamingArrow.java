/*
 * Defines a cheap flaming arrow that lights up, sets living targets burning, and turns into a
 * wooden arrow when func_70090_H is true. onArrowTick runs that check every tick, and on a hit
 * onCollided applies BuffsTC.BURNING. Both hooks work on the EntityGeneralAmmo passed in rather
 * than on item state.
 */
package tk.galdario.terraria.items.ammo.arrows;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.utils.base.Cast;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ammo.ItemTerrariaArrow;

public class ItemFlamingArrow extends ItemTerrariaArrow
{
	public ItemFlamingArrow()
	{
		func_77655_b("flaming_arrow");
		sellValue = 2;
		info = new AmmoProperty(7f, EnumDamageType.RANGED).setVelocity(3.5f);
	}
	
	@Override
	public void onArrowTick(EntityGeneralAmmo arrow)
	{
		// Water puts the flame out, turning it into a plain wooden arrow
		if(arrow.func_70090_H())
		{
			// Both ammo and ammoStack are replaced so the entity's item and its stack agree on the
			// wooden arrow. clientTicker and the light are cleared with them, and powerup drops by
			// 2 each time this branch runs.
			arrow.ammo = ItemsTC.WOODEN_ARROW;
			arrow.ammoStack = new ItemStack(ItemsTC.WOODEN_ARROW);
			arrow.clientTicker = null;
			arrow.setLight(null);
			arrow.powerup -= 2F;
		}
	}
	
	@Override
	public void onArrowSpawned(EntityGeneralAmmo arrow)
	{
		arrow.setLight(ColoredLight.builder().pos(Vec3d.field_186680_a).color(1, .5f, 0, 1).radius(7).build());
	}
	
	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		// Null rays, non-entity hits and entities that are not EntityLivingBase are ignored.
		if(ray != null && ray.field_72313_a == RayTraceResult.Type.ENTITY)
			Cast.optionally(ray.field_72308_g, EntityLivingBase.class).ifPresent(ent ->
			{
				IBuffData d = IBuffData.get(ent);
				// Burning is applied for 20 * 2 = 40 at level 0, shorter than the cursed arrow's
				// 140.
				if(d != null)
					d.applyBuffBy(BuffsTC.BURNING, 20 * 2, 0, ammo.func_85052_h());
			});
	}
	
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/items/arrows/flaming.png");
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo arrow)
	{
		// There is a 1 in 3 roll that something drops, then 1 in 3 that it is this arrow. That
		// gives 1/9 flaming, 2/9 wooden and 2/3 nothing.
		if(world.field_73012_v.nextInt(3) == 0)
			if(world.field_73012_v.nextInt(3) == 0)
				arrow.func_145779_a(ItemsTC.FLAMING_ARROW, 1);
			else
				arrow.func_145779_a(ItemsTC.WOODEN_ARROW, 1);
	}
}
