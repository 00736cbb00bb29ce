package tk.galdario.terraria.items.dye;

import tk.galdario.terraria.items.base.ItemBaseTC;

/**
 * A dye: artifacts in the slot it dyes are drawn with its shader.
 */
public class ItemDyeBase extends ItemBaseTC
{
	protected final IDyeShader shader;
	
	public ItemDyeBase(String name, IDyeShader shader)
	{
		func_77655_b(name);
		stackSize = 99;
		this.shader = shader;
	}
	
	public IDyeShader getShader()
	{
		return shader;
	}
	
	public interface IDyeShader
	{
		void bindShader();
		
		void unbindShader();
	}
}
