// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Looks models up; putting a block into a buffer draws nothing.
 */
public class BlockRendererDispatcher
{
	private final BlockModelShapes blockModelShapes;
	
	public BlockRendererDispatcher(BlockModelShapes shapes)
	{
		this.blockModelShapes = shapes;
	}
	
	public BlockModelShapes func_175023_a()
	{
		return blockModelShapes;
	}
	
	public IBakedModel func_184389_a(IBlockState state)
	{
		return blockModelShapes.func_178125_b(state);
	}
	
	public boolean func_175018_a(IBlockState state, BlockPos pos, IBlockAccess blockAccess, BufferBuilder bufferBuilderIn)
	{
		return false;
	}
	
	public void func_175020_a(IBlockState state, BlockPos pos, TextureAtlasSprite texture, IBlockAccess blockAccess)
	{
	}
}
