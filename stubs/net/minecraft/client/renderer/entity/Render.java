// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Renders one kind of entity; with no screen it draws nothing.
 */
public abstract class Render<T extends Entity>
{
	protected final RenderManager field_76990_c;
	
	protected Render(RenderManager renderManager)
	{
		this.field_76990_c = renderManager;
	}
	
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
	}
	
	public void func_76979_b(Entity entityIn, double x, double y, double z, float yaw, float partialTicks)
	{
	}
	
	/**
	 * Binds the entity's texture; false when it has none.
	 */
	protected boolean func_180548_c(T entity)
	{
		ResourceLocation location = this.func_110775_a(entity);
		if(location == null)
			return false;
		Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
		return true;
	}
	
	@Nullable
	protected abstract ResourceLocation func_110775_a(T entity);
}
