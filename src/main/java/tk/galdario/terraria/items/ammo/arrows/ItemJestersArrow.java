/*
 * Defines a glowing arrow that flies without gravity, pierces any number of entities and is
 * removed after a fixed number of ticks. onArrowSpawned sets gravity and light once, and
 * onArrowTick limits its life.
 */
package tk.galdario.terraria.items.ammo.arrows;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.items.ammo.ItemTerrariaArrow;

public class ItemJestersArrow extends ItemTerrariaArrow
{
	public ItemJestersArrow()
	{
		func_77655_b("jesters_arrow");
		sellValue = 20;
		info = new AmmoProperty(10f, EnumDamageType.RANGED);
	}
	
	@Override
	public int getMaxEntityPierceAmount()
	{
		// Integer.MAX_VALUE makes the pierce limit unreachable in practice, so entity hits alone
		// do not stop it.
		return Integer.MAX_VALUE;
	}
	
	@Override
	public void onArrowSpawned(EntityGeneralAmmo arrow)
	{
		arrow.setLight(ColoredLight.builder().pos(Vec3d.field_186680_a).color(1, 1, 0, 1).radius(12).build());
		// Gravity is set once at spawn, and no hook here restores it.
		arrow.gravity = 0F;
	}
	
	@Override
	public void onArrowTick(EntityGeneralAmmo arrow)
	{
		// Calls func_70106_y once field_70173_aa reaches 40. Because piercing is unlimited, this
		// check is the only end this class gives the arrow.
		if(arrow.field_70173_aa >= 40)
			arrow.func_70106_y();
	}
	
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/items/arrows/jesters.png");
	}
}
