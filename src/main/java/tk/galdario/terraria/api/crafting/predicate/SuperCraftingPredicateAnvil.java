/*
 * Checks an anvil requirement and shows and saves it: apply runs the shared cube scan with the
 * tier's name test, getIcons turns the tier's registry names into item stacks, and serialize adds
 * the tier and range to the interface's base tag. The tier is written by its enum name, so
 * renaming a constant changes the stored text.
 */
package tk.galdario.terraria.api.crafting.predicate;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import tk.galdario.terraria.api.crafting.SuperCraftingManager;

/**
 * Met when an anvil of the tier stands within range blocks of the player.
 */
public class SuperCraftingPredicateAnvil implements SuperCraftingManager.ISuperCraftingPredicate
{
	public final EnumAnvilTier tier;
	public final int range;
	
	public SuperCraftingPredicateAnvil(EnumAnvilTier tier, int range)
	{
		this.tier = tier;
		this.range = range;
	}
	
	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		// A name with no registered block, or whose block gives an empty stack, adds no icon, so
		// the list can be shorter than the tier's list.
		for(ResourceLocation id : tier.anvils)
		{
			Block block = ForgeRegistries.BLOCKS.getValue(id);
			if(block != null)
			{
				ItemStack stack = new ItemStack(block);
				if(!stack.func_190926_b())
					icons.add(stack);
			}
		}
		return icons;
	}
	
	@Override
	public boolean apply(EntityPlayer player)
	{
		// With a range of 4 the cube spans 9 blocks per side; any state of a listed anvil block
		// matches.
		return SuperCraftingPredicateBlock.isBlockNear(player, range, state -> tier.test(state.func_177230_c()));
	}
	
	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = SuperCraftingManager.ISuperCraftingPredicate.super.serialize();
		nbt.func_74778_a("AnvilType", tier.name());
		nbt.func_74768_a("Range", range);
		return nbt;
	}
	
	/**
	 * Each tier lists the registry names of the anvils that serve it. A hardmode anvil serves both
	 * tiers.
	 */
	public enum EnumAnvilTier
	{
		ANY("iron_anvil", "lead_anvil", "mythril_anvil", "orichalcum_anvil"), HARDMODE("mythril_anvil", "orichalcum_anvil");
		
		public final List<ResourceLocation> anvils;
		
		EnumAnvilTier(String... anvils)
		{
			// Every name gets the terraria namespace, so only blocks of that namespace can match.
			this.anvils = Arrays.asList(Arrays.stream(anvils).map(a -> new ResourceLocation("terraria", a)).toArray(ResourceLocation[]::new));
		}
		
		public boolean test(Block block)
		{
			// Compares registry names, not block instances; a null block fails.
			return block != null && anvils.contains(block.getRegistryName());
		}
	}
}
