// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

/**
 * Item drawing; nothing is drawn here.
 */
public class RenderItem
{
	public float field_77023_b;
	private final ItemModelMesher itemModelMesher;
	
	public RenderItem(ItemModelMesher mesher)
	{
		this.itemModelMesher = mesher;
	}
	
	public ItemModelMesher func_175037_a()
	{
		return itemModelMesher;
	}
	
	/**
	 * These draw nothing; Minecraft renders the stack's model, and the last method the count text
	 * and durability bar.
	 */
	public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType cameraTransformType)
	{
	}
	
	public void func_175042_a(ItemStack stack, int x, int y)
	{
	}
	
	public void func_180450_b(ItemStack stack, int xPosition, int yPosition)
	{
	}
	
	public void func_180453_a(FontRenderer fr, ItemStack stack, int xPosition, int yPosition, @Nullable String text)
	{
	}
}
