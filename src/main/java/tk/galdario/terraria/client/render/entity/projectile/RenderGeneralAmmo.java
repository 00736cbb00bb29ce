/*
 * Renders ammo entities, handing off to the entity's own IAmmoRenderer when getRenderer returns
 * one and otherwise to RenderEntityCross with the texture held in renderLocation.
 */
package tk.galdario.terraria.client.render.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.client.render.AmmoRenderingRegistry;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;

public class RenderGeneralAmmo extends RenderEntityCross<EntityGeneralAmmo>
{
	public RenderGeneralAmmo(RenderManager renderManager)
	{
		super(renderManager);
		scaleXYZ = 16;
	}
	
	@Override
	public void func_76986_a(EntityGeneralAmmo entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// Subtracting the interpolated position before preRender and adding the recomputed one
		// after keeps x, y, z relative to the camera even if preRender changes the entity's
		// fields. Example: x 3 with interpolated 100 gives -97; if preRender moves it to 101, x
		// becomes 4.
		double d0 = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
		double d1 = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
		double d2 = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
		x -= d0;
		y -= d1;
		z -= d2;
		
		entity.preRender();
		
		d0 = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
		d1 = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
		d2 = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
		
		x += d0;
		y += d1;
		z += d2;
		
		AmmoRenderingRegistry.IAmmoRenderer r = entity.getRenderer();
		if(r != null)
			r.renderAmmo(entity, x, y, z, entityYaw, partialTicks);
		else
			super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
	
	@Nullable
	@Override
	protected ResourceLocation func_110775_a(EntityGeneralAmmo entity)
	{
		return entity.renderLocation;
	}
}
