package tk.galdario.terraria.api.crafting.predicate;

import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.crafting.SuperCraftingManager;

/**
 * Met when the block stands within range blocks of the player on every axis. A metadata below 0
 * accepts any state of the block. A null block needs no station at all, as for recipes made by
 * hand.
 */
public class SuperCraftingPredicateBlock implements SuperCraftingManager.ISuperCraftingPredicate
{
	public final Block block;
	public final int range;
	public final int meta;
	
	public SuperCraftingPredicateBlock(Block block, int range)
	{
		this(block, range, -1);
	}
	
	public SuperCraftingPredicateBlock(Block block, int range, int meta)
	{
		this.block = block;
		this.range = range;
		this.meta = meta;
	}
	
	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		if(block != null)
		{
			ItemStack stack = new ItemStack(block);
			if(!stack.func_190926_b())
				icons.add(stack);
		}
		return icons;
	}
	
	@Override
	public boolean apply(EntityPlayer player)
	{
		if(block == null)
			return true;
		return isBlockNear(player, range, state -> state.func_177230_c() == block && (meta < 0 || block.func_176201_c(state) == meta));
	}
	
	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = SuperCraftingManager.ISuperCraftingPredicate.super.serialize();
		if(block != null)
			nbt.func_74778_a("Block", block.getRegistryName().toString());
		nbt.func_74768_a("Range", range);
		nbt.func_74768_a("BlockMetadata", meta);
		return nbt;
	}
	
	/**
	 * Tests the states in the cube reaching range blocks from the player's position on each axis;
	 * true at the first that passes.
	 */
	public static boolean isBlockNear(EntityPlayer player, int range, Predicate<IBlockState> test)
	{
		World world = player.field_70170_p;
		BlockPos center = player.func_180425_c();
		for(BlockPos pos : BlockPos.func_177980_a(center.func_177982_a(-range, -range, -range), center.func_177982_a(range, range, range)))
			if(test.test(world.func_180495_p(pos)))
				return true;
		return false;
	}
}
