// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Renders one kind of tile entity; binding a texture does nothing here.
 */
public abstract class TileEntitySpecialRenderer<T extends TileEntity>
{
	protected static final ResourceLocation[] field_178460_a = new ResourceLocation[10];
	protected TileEntityRendererDispatcher field_147501_a;
	
	static
	{
		for(int i = 0; i < field_178460_a.length; ++i)
			field_178460_a[i] = new ResourceLocation("textures/blocks/destroy_stage_" + i + ".png");
	}
	
	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
	}
	
	protected void func_147499_a(ResourceLocation location)
	{
	}
	
	public void func_147497_a(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		this.field_147501_a = rendererDispatcherIn;
	}
}
