// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ModelManager;

public class ItemModelMesher
{
	private final ModelManager modelManager;
	
	public ItemModelMesher(ModelManager modelManager)
	{
		this.modelManager = modelManager;
	}
	
	public ModelManager func_178083_a()
	{
		return modelManager;
	}
}
