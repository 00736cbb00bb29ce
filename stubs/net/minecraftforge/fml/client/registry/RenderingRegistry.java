// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

/**
 * Registers entity renderers. The client's RenderManager exists from the start here, so each
 * factory's renderer is made and put into the RenderManager at once.
 */
public class RenderingRegistry
{
	public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory)
	{
		RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
		Render<? super T> render = renderFactory.createRenderFor(manager);
		manager.field_78729_o.put(entityClass, render);
	}
}
