/*
 * Checks a furnace-tier requirement the same way as the anvil predicate: apply runs the shared
 * cube scan with the tier's name test, getIcons looks each listed name up in the block registry,
 * and serialize adds the tier's enum name and range to the base tag. Unlike anvil tiers, the names
 * here carry their own namespace, so vanilla blocks can count.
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
 * Met when a furnace of the tier stands within range blocks of the player.
 */
public class SuperCraftingPredicateFurnace implements SuperCraftingManager.ISuperCraftingPredicate
{
	public final EnumFurnaceTier tier;
	public final int range;
	
	public SuperCraftingPredicateFurnace(EnumFurnaceTier tier, int range)
	{
		this.tier = tier;
		this.range = range;
	}
	
	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		// A listed name with no registered block, or a block whose stack is empty, adds no icon.
		for(ResourceLocation id : tier.furnaces)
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
		// Any state of a listed block passes, so either the unlit or the lit furnace meets the
		// FURNACE tier.
		return SuperCraftingPredicateBlock.isBlockNear(player, range, state -> tier.test(state.func_177230_c()));
	}
	
	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = SuperCraftingManager.ISuperCraftingPredicate.super.serialize();
		nbt.func_74778_a("FurnaceTier", tier.name());
		nbt.func_74768_a("Range", range);
		return nbt;
	}
	
	/**
	 * Each tier lists the registry names of the furnaces that serve it; a furnace of a higher tier
	 * serves the lower ones too.
	 */
	public enum EnumFurnaceTier
	{
		/**
		 * Each tier's list holds every higher tier's names, so a titanium forge, for example,
		 * passes FURNACE, HELLFORGE and ADAMANTITE alike.
		 */
		FURNACE("minecraft:furnace", "minecraft:lit_furnace", "terraria:hellforge", "terraria:adamantite_forge", "terraria:titanium_forge"), HELLFORGE("terraria:hellforge", "terraria:adamantite_forge", "terraria:titanium_forge"), ADAMANTITE("terraria:adamantite_forge", "terraria:titanium_forge");
		
		public final List<ResourceLocation> furnaces;
		
		EnumFurnaceTier(String... furnaces)
		{
			// The one-argument ResourceLocation constructor splits each name at its colon into
			// namespace and path.
			this.furnaces = Arrays.asList(Arrays.stream(furnaces).map(ResourceLocation::new).toArray(ResourceLocation[]::new));
		}
		
		public boolean test(Block block)
		{
			// Matches by registry name, so a null block or one outside the list fails.
			return block != null && furnaces.contains(block.getRegistryName());
		}
	}
}
