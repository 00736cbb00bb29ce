/*
 * Draws the falling star projectile through RenderEntityCross with one fixed texture for every
 * entity.
 */
package tk.galdario.terraria.client.render.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.entity.projectile.EntityFallingStar;

public class RenderFallingStar extends RenderEntityCross<EntityFallingStar>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("terraria", "textures/entity/projectile/falling_star.png");

	public RenderFallingStar(RenderManager renderManager)
	{
		super(renderManager);
		// 16, the same value the ammo renderer sets, against 19 for the sword and laser.
		scaleXYZ = 16;
	}

	@Nullable
	@Override
	protected ResourceLocation func_110775_a(EntityFallingStar entity)
	{
		return TEXTURE;
	}
}
