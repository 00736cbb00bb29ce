// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Draws nothing, as func_76986_a stays empty; the game draws the item facing the camera.
 */
public class RenderSnowball<T extends Entity> extends Render<T>
{
	protected final Item field_177084_a;
	private final RenderItem itemRenderer;
	
	public RenderSnowball(RenderManager renderManagerIn, Item itemIn, RenderItem itemRendererIn)
	{
		super(renderManagerIn);
		this.field_177084_a = itemIn;
		this.itemRenderer = itemRendererIn;
	}
	
	public ItemStack func_177082_d(T entityIn)
	{
		return new ItemStack(this.field_177084_a);
	}
	
	@Override
	protected ResourceLocation func_110775_a(T entity)
	{
		return TextureMap.field_110575_b;
	}
}
