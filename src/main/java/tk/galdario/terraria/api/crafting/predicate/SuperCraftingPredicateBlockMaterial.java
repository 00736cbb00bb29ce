/*
 * Checks a block-material requirement: apply hands the material's own block test to the shared
 * cube scan, getIcons lists an item for each of the material's blocks that has one, and serialize
 * writes the material's id and the range over the interface's base tag.
 */
package tk.galdario.terraria.api.crafting.predicate;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;

/**
 * Met when any block of the material stands within range blocks of the player. An unknown
 * material, read back as null, is never met.
 */
public class SuperCraftingPredicateBlockMaterial implements SuperCraftingManager.ISuperCraftingPredicate
{
	public final BlockMaterial material;
	public final int range;
	
	public SuperCraftingPredicateBlockMaterial(BlockMaterial material, int range)
	{
		this.material = material;
		this.range = range;
	}
	
	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		// A null material gives an empty icon list instead of failing.
		if(material != null)
			for(Block block : material.getBlocks())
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
		// The null check comes first, so with no material the scan is skipped and the lambda never
		// runs.
		return material != null && SuperCraftingPredicateBlock.isBlockNear(player, range, state -> material.test(state.func_177230_c()));
	}
	
	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = SuperCraftingManager.ISuperCraftingPredicate.super.serialize();
		// A null material writes no BlockMaterial key; the range is written either way.
		if(material != null)
			nbt.func_74778_a("BlockMaterial", material.id);
		nbt.func_74768_a("Range", range);
		return nbt;
	}
}
