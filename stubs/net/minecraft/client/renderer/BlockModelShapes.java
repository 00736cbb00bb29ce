// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;

public class BlockModelShapes
{
	private final ModelManager modelManager;
	
	public BlockModelShapes(ModelManager manager)
	{
		this.modelManager = manager;
	}
	
	public IBakedModel func_178125_b(IBlockState state)
	{
		return modelManager.func_174951_a();
	}
}
