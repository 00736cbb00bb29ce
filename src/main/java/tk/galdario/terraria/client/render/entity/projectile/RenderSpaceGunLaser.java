/*
 * Draws the space gun laser projectile through RenderEntityCross with one fixed texture for every
 * entity.
 */
package tk.galdario.terraria.client.render.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.entity.projectile.EntitySpaceGunLaser;

public class RenderSpaceGunLaser extends RenderEntityCross<EntitySpaceGunLaser>
{
	static final ResourceLocation TEXTURE = new ResourceLocation("terraria", "textures/entity/projectile/space_gun_laser.png");
	
	public RenderSpaceGunLaser(RenderManager manager)
	{
		super(manager);
		// 19, as for the enchanted sword, against 16 for the falling star and ammo.
		this.scaleXYZ = 19;
	}
	
	@Nullable
	@Override
	protected ResourceLocation func_110775_a(EntitySpaceGunLaser entity)
	{
		return TEXTURE;
	}
}
