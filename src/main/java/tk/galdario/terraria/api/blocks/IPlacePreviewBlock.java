/*
 * Lets a held stack show where its block would go: get finds the preview source for a stack, and
 * the other methods say whether the player may place there, which state to draw and how far from
 * pos.
 */
package tk.galdario.terraria.api.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A block whose item shows a preview of the placed block where the player looks.
 */
public interface IPlacePreviewBlock
{
	boolean canBePlacedByPlayer(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray);
	
	IBlockState getPlacePreviewState(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray);
	
	/**
	 * Where the preview is drawn, relative to pos.
	 */
	default Vec3d getPreviewOffset(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		return Vec3d.field_186680_a;
	}
	
	/**
	 * Null for an empty stack, or when neither the item nor the block it places implements this;
	 * the item is checked first, so it wins when both do.
	 */
	static IPlacePreviewBlock get(ItemStack stack)
	{
		if(stack.func_190926_b())
			return null;
		Item item = stack.func_77973_b();
		if(item instanceof IPlacePreviewBlock)
			return (IPlacePreviewBlock) item;
		Block blk = Block.func_149634_a(item);
		if(blk instanceof IPlacePreviewBlock)
			return (IPlacePreviewBlock) blk;
		return null;
	}
}
