/*
 * Stores dye stacks per player, keyed first by EnumInventoryType and then by slot number, in maps
 * created on first use. forType wraps one such map in a cached Wrapper that presents it as an
 * IInventory sized like the matching player inventory. The wrapper holds the same map object that
 * getDye, setDye and readFromNBT use, so changes made either way are seen by the other. The maps
 * are saved as one flat list of slot, inventory ordinal and item entries.
 */
package tk.galdario.terraria.common.data.player.impl;

import com.galdario.hammercore.utils.InterItemStack;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.dye.ItemDyeBase;

public class PlayerDyeData
        extends BasePlayerDataTC
{
	/**
	 * One Wrapper per type, created on first request and reused afterwards.
	 */
	final Map<EnumInventoryType, IInventory> invCache = new HashMap<>();
	final Map<EnumInventoryType, Int2ObjectArrayMap<ItemStack>> dyes = new HashMap<>();
	
	public PlayerDyeData(PlayerDataTC data)
	{
		super(data);
	}
	
	public IInventory forType(EnumInventoryType type)
	{
		IInventory inv = invCache.get(type);
		if(inv == null)
			invCache.put(type, inv = new Wrapper(type, getMap(type)));
		return inv;
	}
	
	public ItemStack getDye(EnumInventoryType type, int slot)
	{
		Int2ObjectArrayMap<ItemStack> map = getMap(type);
		ItemStack stack = map.get(slot);
		if(stack == null)
			return ItemStack.field_190927_a;
		return stack;
	}
	
	public ItemStack setDye(EnumInventoryType type, int slot, ItemStack stack)
	{
		Int2ObjectArrayMap<ItemStack> map = getMap(type);
		// Only non-empty ItemDyeBase stacks are stored, and the result is what map.put returns for
		// the slot; a rejected stack leaves the map as it was and yields the empty stack.
		if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemDyeBase)
			return map.put(slot, stack);
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Creating and caching the map on first use keeps a single map per type, which the Wrapper
	 * relies on to stay in step.
	 */
	private Int2ObjectArrayMap<ItemStack> getMap(EnumInventoryType type)
	{
		Int2ObjectArrayMap<ItemStack> map = dyes.get(type);
		if(map == null)
			dyes.put(type, map = new Int2ObjectArrayMap<>());
		return map;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		for(EnumInventoryType type : EnumInventoryType.values())
		{
			Int2ObjectArrayMap<ItemStack> map = dyes.get(type);
			if(map != null && !map.isEmpty())
				for(int i : map.keySet())
				{
					NBTTagCompound tag = new NBTTagCompound();
					tag.func_74768_a("Slot", i);
					// The inventory is stored as its enum ordinal cast to a byte, so loading
					// depends on EnumInventoryType keeping its constant order.
					tag.func_74774_a("Inv", (byte) type.ordinal());
					tag.func_74782_a("Item", map.get(i).serializeNBT());
					list.func_74742_a(tag);
				}
		}
		nbt.func_74782_a("Items", list);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		NBTTagList list = nbt.func_150295_c("Items", NBT.TAG_COMPOUND);
		// Entries are put into the existing maps without clearing them, so slots absent from the
		// list keep whatever they held.
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			EnumInventoryType inv = EnumInventoryType.values()[tag.func_74771_c("Inv")];
			getMap(inv).put(tag.func_74762_e("Slot"), new ItemStack(tag.func_74775_l("Item")));
		}
	}
	
	public class Wrapper
	        implements IInventory
	{
		final EnumInventoryType type;
		final Int2ObjectArrayMap<ItemStack> map;
		
		public Wrapper(EnumInventoryType type, Int2ObjectArrayMap<ItemStack> map)
		{
			this.type = type;
			this.map = map;
		}
		
		@Override
		public String func_70005_c_()
		{
			return type.name() + " Dye Inventory";
		}
		
		@Override
		public boolean func_145818_k_()
		{
			return false;
		}
		
		@Override
		public ITextComponent func_145748_c_()
		{
			return new TextComponentString(func_70005_c_());
		}
		
		@Override
		public int func_70302_i_()
		{
			// The size comes from the player inventory of the same type, not from the number of
			// stored dyes.
			return type.fromPlayerData(data).func_70302_i_();
		}
		
		@Override
		public boolean func_191420_l()
		{
			return map.isEmpty();
		}
		
		@Override
		public ItemStack func_70301_a(int index)
		{
			ItemStack stack = map.get(index);
			return stack != null ? stack : ItemStack.field_190927_a;
		}
		
		@Override
		public ItemStack func_70298_a(int index, int count)
		{
			ItemStack stack = map.get(index);
			// Splits count items off the stored stack, leaving the remainder in the map under the
			// same slot.
			if(!InterItemStack.isStackNull(stack))
				return stack.func_77979_a(count);
			return ItemStack.field_190927_a;
		}
		
		@Override
		public ItemStack func_70304_b(int index)
		{
			ItemStack was = map.remove(index);
			return was != null ? was : ItemStack.field_190927_a;
		}
		
		@Override
		public void func_70299_a(int index, ItemStack stack)
		{
			// Stores any stack without the ItemDyeBase check; func_94041_b carries that check for
			// callers that ask first.
			map.put(index, stack);
		}
		
		@Override
		public int func_70297_j_()
		{
			return 1;
		}
		
		@Override
		public void func_70296_d()
		{
		}
		
		@Override
		public boolean func_70300_a(EntityPlayer player)
		{
			return false;
		}
		
		@Override
		public void func_174889_b(EntityPlayer player)
		{
		}
		
		@Override
		public void func_174886_c(EntityPlayer player)
		{
		}
		
		@Override
		public boolean func_94041_b(int index, ItemStack stack)
		{
			return stack.func_77973_b() instanceof ItemDyeBase;
		}
		
		@Override
		public int func_174887_a_(int id)
		{
			return 0;
		}
		
		@Override
		public void func_174885_b(int id, int value)
		{
		}
		
		@Override
		public int func_174890_g()
		{
			return 0;
		}
		
		@Override
		public void func_174888_l()
		{
			// Clears the shared map, so the dyes of this type are gone from PlayerDyeData as well.
			map.clear();
		}
	}
}
