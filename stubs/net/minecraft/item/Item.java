// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
	/** The item block of each block, filled as item blocks are made. */
	static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
	
	protected int field_77777_bU = 64;
	private int maxDamage;
	private String unlocalizedName;
	private CreativeTabs tabToDisplayOn;
	private final Map<String, Integer> toolClasses = new HashMap<>();
	
	public static Item func_150898_a(Block block)
	{
		Item item = BLOCK_TO_ITEM.get(block);
		return item == null ? Items.field_190931_a : item;
	}
	
	@Nullable
	public static Item func_111206_d(String id)
	{
		// Looks up by name only; the game's lookup also takes a numeric item id when no item has
		// that name.
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}
	
	// Properties set while building the item
	
	public Item func_77655_b(String name)
	{
		this.unlocalizedName = name;
		return this;
	}
	
	public String func_77658_a()
	{
		return "item." + unlocalizedName;
	}
	
	public Item func_77625_d(int maxStackSize)
	{
		this.field_77777_bU = maxStackSize;
		return this;
	}
	
	public int getItemStackLimit(ItemStack stack)
	{
		return field_77777_bU;
	}
	
	public Item func_77656_e(int maxDamage)
	{
		this.maxDamage = maxDamage;
		return this;
	}
	
	public Item func_77637_a(CreativeTabs tab)
	{
		this.tabToDisplayOn = tab;
		return this;
	}
	
	@Nullable
	public CreativeTabs func_77640_w()
	{
		return tabToDisplayOn;
	}
	
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		CreativeTabs own = func_77640_w();
		if(own != null && (tab == CreativeTabs.field_78027_g || tab == own))
			items.add(new ItemStack(this));
	}
	
	public void setHarvestLevel(String toolClass, int level)
	{
		if(level < 0)
			toolClasses.remove(toolClass);
		else
			toolClasses.put(toolClass, level);
	}
	
	public Set<String> getToolClasses(ItemStack stack)
	{
		return ImmutableSet.copyOf(toolClasses.keySet());
	}
	
	public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState blockState)
	{
		Integer level = toolClasses.get(toolClass);
		return level == null ? -1 : level;
	}
	
	// Behaviour that items override
	
	public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
	{
	}
	
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
	}
	
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return EnumActionResult.PASS;
	}
	
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
	{
	}
	
	public void func_77622_d(ItemStack stack, World world, EntityPlayer player)
	{
	}
	
	public boolean func_179215_a(NBTTagCompound nbt)
	{
		return false;
	}
	
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		return false;
	}
	
	public boolean onEntityItemUpdate(EntityItem entityItem)
	{
		return false;
	}
	
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		return !oldStack.equals(newStack);
	}
	
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
	{
		return HashMultimap.create();
	}
	
	/** The slot the item is worn in, or null to leave it to the kind of item. */
	@Nullable
	public EntityEquipmentSlot getEquipmentSlot(ItemStack stack)
	{
		return null;
	}
	
	public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity)
	{
		return EntityLiving.func_184640_d(stack) == armorType;
	}
	
	@Nullable
	public FontRenderer getFontRenderer(ItemStack stack)
	{
		return null;
	}
	
	@Override
	public String toString()
	{
		return "Item{" + getRegistryName() + "}";
	}
	
	/**
	 * The figures of a tool's material: an enum with no constants of its own here, to which Forge's
	 * EnumHelper adds the mod's materials.
	 */
	public enum ToolMaterial
	{
		;
		
		private final int harvestLevel;
		private final int maxUses;
		private final float efficiency;
		private final float attackDamage;
		
		/**
		 * The enchantability argument is dropped here, unlike the game, which stores it and
		 * returns it from its enchantability getter.
		 */
		private ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability)
		{
			this.harvestLevel = harvestLevel;
			this.maxUses = maxUses;
			this.efficiency = efficiency;
			this.attackDamage = attackDamage;
		}
		
		public int func_77997_a()
		{
			return maxUses;
		}
		
		public float func_78000_c()
		{
			return attackDamage;
		}
		
		public int func_77996_d()
		{
			return harvestLevel;
		}
	}
}
