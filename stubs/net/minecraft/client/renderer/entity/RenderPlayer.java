// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.util.ResourceLocation;

public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer>
{
	public RenderPlayer(RenderManager renderManager)
	{
		this(renderManager, false);
	}
	
	public RenderPlayer(RenderManager renderManager, boolean useSmallArms)
	{
		// Adds no layers, unlike the game, which adds armor, held item and cape layers.
		super(renderManager, new ModelPlayer(0.0F, useSmallArms), 0.5F);
	}
	
	@Override
	public ModelPlayer func_177087_b()
	{
		return (ModelPlayer) super.func_177087_b();
	}
	
	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayer entity)
	{
		return entity.func_110306_p();
	}
	
	public void func_177138_b(AbstractClientPlayer clientPlayer)
	{
	}
}
