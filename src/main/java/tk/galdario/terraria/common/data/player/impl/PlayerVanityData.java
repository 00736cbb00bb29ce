/*
 * Keeps per-player overlay item stacks for each inventory type, keyed by slot, saves them to NBT
 * and loads them back, and exposes each type's overlay as an IInventory for containers. The
 * Wrapper for a type is cached and built on the same slot map that getVanity and setVanity use, so
 * a change made through one path is seen by the other. getVanity falls back to the real
 * inventory's stack when the overlay slot is empty. The constructor gives the artifact overlay a
 * rule that accepts only artifact items and refuses a renderable artifact whose renderer ID
 * already sits in another overlay slot.
 */
package tk.galdario.terraria.common.data.player.impl;

import com.galdario.hammercore.utils.InterItemStack;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.BiPredicate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IRenderableArtifact;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class PlayerVanityData
		extends BasePlayerDataTC
{
	/**
	 * One Wrapper per inventory type, created on first request.
	 */
	final Map<EnumInventoryType, PlayerVanityData.Wrapper> invCache = new HashMap<>();
	/**
	 * Slot-to-stack map per type; a missing key means that slot has no overlay stack.
	 */
	final Map<EnumInventoryType, Int2ObjectArrayMap<ItemStack>> dyes = new HashMap<>();

	public PlayerVanityData(PlayerDataTC data)
	{
		super(data);
		// Example: if slot 2 holds a renderable artifact with renderer ID X, placing another
		// X-renderer artifact in slot 0 is refused. Testing slot 2 itself still passes, because
		// the loop skips the slot being tested.
		forTypeRaw(EnumInventoryType.ARTIFACT_INVENTORY).validItems = (slot, stack) -> {
			if(!stack.func_190926_b()
					&& stack.func_77973_b() instanceof IArtifact)
			{
				IArtifact art = (IArtifact) stack.func_77973_b();
				if(art instanceof IRenderableArtifact)
				{
					UUID id = ((IRenderableArtifact) art).getArtifactRendererID();
					IInventory vanityItems = forType(EnumInventoryType.ARTIFACT_INVENTORY);
					for(int i = 0; i < vanityItems.func_70302_i_(); ++i)
					{
						if(i != slot)
						{
							ItemStack st2 = vanityItems.func_70301_a(i);
							if(!st2.func_190926_b()
									&& st2.func_77973_b() instanceof IRenderableArtifact)
							{
								IRenderableArtifact renderable = (IRenderableArtifact) st2.func_77973_b();
								if(Objects.equals(renderable.getArtifactRendererID(), id))
									return false;
							}
						}
					}
				}
				// Artifacts that are not renderable pass with no uniqueness check.
				return true;
			}
			return false;
		};

	}

	public PlayerVanityData.Wrapper forTypeRaw(EnumInventoryType type)
	{
		PlayerVanityData.Wrapper inv = invCache.get(type);
		if(inv == null)
			invCache.put(type, inv = new PlayerVanityData.Wrapper(type, getMap(type)));
		return inv;
	}

	public IInventory forType(EnumInventoryType type)
	{
		return forTypeRaw(type);
	}

	public ItemStack getVanity(EnumInventoryType type, int slot)
	{
		Int2ObjectArrayMap<ItemStack> map = getMap(type);
		ItemStack stack = map.get(slot);
		// A null or empty overlay counts as no overlay.
		if(stack != null && !stack.func_190926_b())
			return stack;
		// Falls back to the stack in the real inventory of the same type and slot.
		return type.fromPlayerData(data).func_70301_a(slot);
	}

	public ItemStack setVanity(EnumInventoryType type, int slot, ItemStack stack)
	{
		Int2ObjectArrayMap<ItemStack> map = getMap(type);
		// Empty stacks are never stored, and an existing entry is left as it is; the result is the
		// stack previously stored for the slot, or null if there was none.
		if(!stack.func_190926_b())
			return map.put(slot, stack);
		return ItemStack.field_190927_a;
	}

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
			// Each entry becomes one compound holding its slot, the inventory type's ordinal and
			// the serialized stack.
			if(map != null && !map.isEmpty())
				for(int i : map.keySet())
				{
					NBTTagCompound tag = new NBTTagCompound();
					tag.func_74768_a("Slot", i);
					// The type is stored by ordinal, so reordering EnumInventoryType would make
					// saved entries load under different types.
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
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			// The stored ordinal is used directly as an index into the enum's values.
			EnumInventoryType inv = EnumInventoryType.values()[tag.func_74771_c("Inv")];
			// Loaded entries are added to the existing maps; entries already there and absent from
			// the list are kept.
			getMap(inv).put(tag.func_74762_e("Slot"), new ItemStack(tag.func_74775_l("Item")));
		}
	}

	/**
	 * IInventory view over one type's slot map with a stack limit of 1; usability checks always
	 * return false, and fields, open and close do nothing.
	 */
	public class Wrapper
			implements IInventory
	{
		final EnumInventoryType type;
		final Int2ObjectArrayMap<ItemStack> map;

		/**
		 * Optional override
		 */
		public BiPredicate<Integer, ItemStack> validItems;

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
			// The size follows the real inventory of the same type, so overlay slots line up one
			// to one with real slots.
			return type.fromPlayerData(data).func_70302_i_();
		}

		@Override
		public boolean func_191420_l()
		{
			// Reports empty only when the map has no entries at all.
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
			// Stores any stack as given, empty ones included, unlike setVanity.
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
			// A validity rule set on the wrapper, such as the artifact rule from the constructor,
			// takes precedence. Otherwise slot 0 is asked as -1 and slot 3 as -4, values that can
			// never match a real non-negative slot.
			if(validItems != null)
				return validItems.test(index, stack);
			// Asks the backing inventory using a negated slot index
			return data.getInventory(type).func_94041_b(-index - 1, stack);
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
			map.clear();
		}
	}
}
