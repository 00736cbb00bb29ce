/*
 * Renderer for throwable entities that draws nothing: both overridden draw methods, func_76986_a
 * and func_76979_b, have empty bodies.
 */
package tk.galdario.terraria.client.render.entity.projectile;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.ResourceLocation;

public class RenderEmpty extends Render<EntityThrowable>
{
	public RenderEmpty(RenderManager rm)
	{
		super(rm);
	}

	@Override
	public void func_76986_a(EntityThrowable entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
	}
	
	@Override
	public void func_76979_b(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
	}

	@Override
	protected ResourceLocation func_110775_a(EntityThrowable entity)
	{
		// The texture returned here is used by no draw call in this class.
		return TextureMap.field_110575_b;
	}
}
