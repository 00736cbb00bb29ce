/*
 * Draws the starfury star projectile as a STARFURY_STAR item through the RenderSnowball drawing,
 * scaled up 2.5 times about its own position.
 */
package tk.galdario.terraria.client.render.entity.projectile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.entity.projectile.EntityStarfuryStar;
import tk.galdario.terraria.init.ItemsTC;

public class RenderStarfuryStar extends RenderSnowball<EntityStarfuryStar>
{
	public RenderStarfuryStar(RenderManager renderManagerIn)
	{
		super(renderManagerIn, null, Minecraft.func_71410_x().func_175599_af());
	}

	@Override
	public void func_76986_a(EntityStarfuryStar star, double x, double y, double z, float entityYaw, float partialTicks)
	{
		double scale = 2.5D;
		GlStateManager.func_179094_E();
		// RenderSnowball translates by x, y, z inside the scaled space, making that offset 2.5x;
		// the -2.5x and +x translations bring the total back to x. With x = 2: -5 + 2 + 5 = 2, so
		// only the size changes.
		GlStateManager.func_179137_b(-x * scale, -y * scale, -z * scale);
		GlStateManager.func_179137_b(x, y, z);
		GlStateManager.func_179139_a(scale, scale, scale);
		super.func_76986_a(star, x, y, z, entityYaw, partialTicks);
		GlStateManager.func_179121_F();
	}
	
	@Override
	public ItemStack func_177082_d(EntityStarfuryStar star)
	{
		// Builds a new stack of one STARFURY_STAR on every call.
		return new ItemStack(ItemsTC.STARFURY_STAR, 1);
	}
}
