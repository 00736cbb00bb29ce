// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

public final class ItemStack
{
	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	
	private final Item item;
	private int stackSize;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;
	
	public ItemStack(Block block)
	{
		this(block, 1);
	}
	
	public ItemStack(Block block, int amount)
	{
		this(block, amount, 0);
	}
	
	public ItemStack(Block block, int amount, int meta)
	{
		this(Item.func_150898_a(block), amount, meta);
	}
	
	public ItemStack(Item item)
	{
		this(item, 1);
	}
	
	public ItemStack(Item item, int amount)
	{
		this(item, amount, 0);
	}
	
	public ItemStack(Item item, int amount, int meta)
	{
		this(item, amount, meta, null);
	}
	
	/**
	 * The last argument holds the stack's capability data; stacks carry no capabilities here, so
	 * it is not kept.
	 */
	public ItemStack(Item item, int amount, int meta, @Nullable NBTTagCompound capNBT)
	{
		this.item = item;
		this.stackSize = amount;
		this.itemDamage = Math.max(0, meta);
	}
	
	public ItemStack(NBTTagCompound compound)
	{
		this.item = Item.func_111206_d(compound.func_74779_i("id"));
		this.stackSize = compound.func_74771_c("Count");
		this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
		if(compound.func_150297_b("tag", 10))
			this.stackTagCompound = compound.func_74775_l("tag");
	}
	
	public boolean func_190926_b()
	{
		return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0 || itemDamage < -32768 || itemDamage > 65535;
	}
	
	public Item func_77973_b()
	{
		return func_190926_b() ? Items.field_190931_a : item;
	}
	
	// Count
	
	public int func_190916_E()
	{
		return func_190926_b() ? 0 : stackSize;
	}
	
	public void func_190920_e(int size)
	{
		this.stackSize = size;
	}
	
	public void func_190917_f(int quantity)
	{
		func_190920_e(stackSize + quantity);
	}
	
	public void func_190918_g(int quantity)
	{
		func_190917_f(-quantity);
	}
	
	public int func_77976_d()
	{
		return func_77973_b().getItemStackLimit(this);
	}
	
	public ItemStack func_77979_a(int amount)
	{
		int taken = Math.min(amount, stackSize);
		ItemStack split = func_77946_l();
		split.func_190920_e(taken);
		func_190918_g(taken);
		return split;
	}
	
	// Damage
	
	public int func_77952_i()
	{
		return itemDamage;
	}
	
	public void func_77964_b(int meta)
	{
		this.itemDamage = Math.max(0, meta);
	}
	
	// Tag
	
	public boolean func_77942_o()
	{
		return !func_190926_b() && stackTagCompound != null;
	}
	
	@Nullable
	public NBTTagCompound func_77978_p()
	{
		return stackTagCompound;
	}
	
	public void func_77982_d(@Nullable NBTTagCompound nbt)
	{
		this.stackTagCompound = nbt;
	}
	
	public String func_82833_r()
	{
		if(stackTagCompound != null && stackTagCompound.func_150297_b("display", 10))
		{
			NBTTagCompound display = stackTagCompound.func_74775_l("display");
			if(display.func_150297_b("Name", 8))
				return display.func_74779_i("Name");
		}
		// Minecraft also reads a LocName key from the display tag and otherwise asks the item for
		// the stack's display name, which items may override per stack; this stub skips both and
		// translates the item's plain unlocalized name.
		return I18n.func_74838_a(func_77973_b().func_77658_a() + ".name").trim();
	}
	
	public List<String> func_82840_a(@Nullable EntityPlayer player, ITooltipFlag flag)
	{
		List<String> lines = new ArrayList<>();
		// Minecraft's tooltip also adds rarity colouring, enchantments, lore, attribute lines,
		// advanced-mode details and a Forge tooltip event; this stub gives only the name and the
		// item's own lines.
		lines.add(func_82833_r());
		func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, lines, flag);
		return lines;
	}
	
	// Copying and comparing
	
	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, stackSize, itemDamage);
		if(stackTagCompound != null)
			copy.stackTagCompound = stackTagCompound.func_74737_b();
		return copy;
	}
	
	public boolean func_77969_a(ItemStack other)
	{
		return !other.func_190926_b() && this.item == other.item && this.itemDamage == other.itemDamage;
	}
	
	public static boolean func_77970_a(ItemStack stackA, ItemStack stackB)
	{
		if(stackA.func_190926_b() && stackB.func_190926_b())
			return true;
		if(stackA.func_190926_b() || stackB.func_190926_b())
			return false;
		return Objects.equals(stackA.stackTagCompound, stackB.stackTagCompound);
	}
	
	public static boolean func_77989_b(ItemStack stackA, ItemStack stackB)
	{
		if(stackA.func_190926_b() && stackB.func_190926_b())
			return true;
		if(stackA.func_190926_b() || stackB.func_190926_b())
			return false;
		return stackA.stackSize == stackB.stackSize && stackA.item == stackB.item && stackA.itemDamage == stackB.itemDamage && Objects.equals(stackA.stackTagCompound, stackB.stackTagCompound);
	}
	
	// NBT
	
	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		ResourceLocation name = func_77973_b().getRegistryName();
		nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		nbt.func_74774_a("Count", (byte) stackSize);
		nbt.func_74777_a("Damage", (short) itemDamage);
		if(stackTagCompound != null)
			nbt.func_74782_a("tag", stackTagCompound);
		return nbt;
	}
	
	public NBTTagCompound serializeNBT()
	{
		return func_77955_b(new NBTTagCompound());
	}
	
	@Override
	public String toString()
	{
		return stackSize + "x" + func_77973_b().func_77658_a() + "@" + itemDamage;
	}
}
