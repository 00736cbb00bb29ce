package tk.galdario.terraria.block.tiles.storage;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.common.container.ContainerChest;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.common.loot.TerraLootContext;
import tk.galdario.terraria.common.loot.TerraLootManager;
import tk.galdario.terraria.common.loot.TerraLootTable;

/**
 * A chest: its inventory, the loot table that fills it when it is first opened, and the lid, which
 * opens while a player has the chest's container open.
 */
public class TileChest extends TileLinkable
{
	public static final int SIZE = 40;
	public static final int OPEN_TICKS = 5;
	
	public final BigDummyInventory inventory = new BigDummyInventory(SIZE);
	/**
	 * Rolled into the inventory on the first opening, then cleared; null for none.
	 */
	@Nullable
	public ResourceLocation lootTable;
	public float openProgress;
	public float prevOpenProgress;
	
	/**
	 * Rolls the loot table, if any is left, into the free slots.
	 */
	public void fillLoot(@Nullable EntityPlayer player)
	{
		if(lootTable == null || field_145850_b == null || field_145850_b.field_72995_K)
			return;
		TerraLootTable table = TerraLootManager.getTableById(lootTable);
		lootTable = null;
		if(table != null)
		{
			NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
			table.drop(stacks, new TerraLootContext().withWorldData(WorldDataTC.get(field_145850_b)).withPlayer(player), getRNG());
			int slot = 0;
			for(ItemStack stack : stacks)
			{
				while(slot < inventory.func_70302_i_() && !inventory.func_70301_a(slot).func_190926_b())
					++slot;
				if(slot >= inventory.func_70302_i_())
					break;
				inventory.func_70299_a(slot, stack);
			}
		}
		func_70296_d();
	}
	
	/**
	 * Whether some player has this chest's container open.
	 */
	public boolean isOpen()
	{
		if(field_145850_b != null)
			for(EntityPlayer player : field_145850_b.field_73010_i)
				if(player.field_71070_bA instanceof ContainerChest && ((ContainerChest) player.field_71070_bA).chest == this)
					return true;
		return false;
	}
	
	@Override
	public void tick()
	{
		super.tick();
		prevOpenProgress = openProgress;
		if(isOpen())
			openProgress = Math.min(1F, openProgress + 1F / OPEN_TICKS);
		else
			openProgress = Math.max(0F, openProgress - 1F / OPEN_TICKS);
	}
	
	public float getOpenProgress(float partialTicks)
	{
		return prevOpenProgress + (openProgress - prevOpenProgress) * partialTicks;
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		super.readNBT(nbt);
		inventory.readFromNBT(nbt.func_74775_l("Inventory"));
		lootTable = nbt.func_150297_b("LootTable", NBT.TAG_STRING) ? new ResourceLocation(nbt.func_74779_i("LootTable")) : null;
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		super.writeNBT(nbt);
		nbt.func_74782_a("Inventory", inventory.writeToNBT(new NBTTagCompound()));
		if(lootTable != null)
			nbt.func_74778_a("LootTable", lootTable.toString());
	}
}
