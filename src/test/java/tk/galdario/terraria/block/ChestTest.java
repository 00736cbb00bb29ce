/*
 * Checks chest behaviour on a running server. A chest is placed from its item on a stone floor by
 * the shared player, and its tile is read back from the block above the floor. The chest is then
 * opened through BlockKit.activate, so the player's open container can carry an item transfer
 * packet or let a loot table fill the chest. Each test runs its world steps inside TestHost.run
 * and reads the chest's inventory directly. The tests use separate coordinates so their chests
 * never share a spot.
 */
package tk.galdario.terraria.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.w;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.block.tiles.storage.TileChest;
import tk.galdario.terraria.common.container.ContainerChest;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.common.loot.TerraLootManager;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.net.gui.PacketTransferItem;

public class ChestTest
{
	EntityPlayerMP p = BlockKit.player();
	
	/**
	 * Returns the chest's tile from the space above floor, where using the held chest on the floor
	 * puts it. A tile of another type there would make the cast throw.
	 */
	TileChest putDown(BlockPos floor)
	{
		BlockKit.put(floor, BlocksTC.STONE);
		BlockKit.hold(p, BlocksTC.CHEST);
		BlockKit.useOn(p, floor);
		return (TileChest) w().func_175625_s(floor.func_177984_a());
	}
	
	/**
	 * Keeps the non-empty stacks in slot order, so index 0 is the first filled slot, whatever its
	 * slot number.
	 */
	static List<ItemStack> contents(TileChest chest)
	{
		List<ItemStack> stacks = new ArrayList<>();
		for(int i = 0; i < chest.inventory.func_70302_i_(); ++i)
			if(!chest.inventory.func_70301_a(i).func_190926_b())
				stacks.add(chest.inventory.func_70301_a(i));
		return stacks;
	}
	
	@Test
	public void itemsMovedIntoAChestStayUntilItIsBrokenAndThenFallOut()
	{
		TestHost.run(() -> {
			TileChest chest = putDown(new BlockPos(3090, 120, -3010));
			BlockPos pos = chest.func_174877_v();
			// Slot 20 of the player's inventory is the source slot named in the transfer packet
			// below.
			PlayerDataTC.get(p).playerInventory.func_70299_a(20, new ItemStack(ItemsTC.COPPER_COIN, 42));
			BlockKit.activate(p, pos);
			ContainerChest open = (ContainerChest) p.field_71070_bA;
			// The packet is handled as if it came from the client. It asks to move slot 20 into
			// the open container, whose window id and slot counts are passed along with it.
			TestHost.fromClient(p, new PacketTransferItem().fill(20, open.field_75152_c, -1, open.inventorySlotCount, open.slots.size()));
			assertTrue(PlayerDataTC.get(p).playerInventory.func_70301_a(20).func_190926_b());
			BlockKit.activate(p, pos);
			assertEquals(42, contents(chest).get(0).func_190916_E());
			
			// Harvesting must succeed, and afterwards both the 42 coins and the chest itself are
			// counted among the drops at pos.
			assertTrue(BlockHarvestManager.harvestBlockByPlayer(p, w(), pos, true));
			assertEquals(42, BlockKit.dropped(pos, ItemsTC.COPPER_COIN));
			assertEquals(1, BlockKit.dropped(pos, BlocksTC.CHEST));
		});
	}
	
	@Test
	public void aChestWithALootTableIsFilledOnItsFirstOpeningOnly()
	{
		TestHost.run(() -> {
			TileChest chest = putDown(new BlockPos(3092, 120, -3010));
			// The loot table is set only after placing, so the chest stays empty until the first
			// opening below fills it.
			chest.lootTable = TerraLootManager.SURFACE_CHEST;
			BlockKit.activate(p, chest.func_174877_v());
			List<ItemStack> loot = contents(chest);
			// One of the first pool's two items, two to four of the second pool's, and coins.
			assertTrue(loot.size() >= 4 && loot.size() <= 6);
			assertTrue(loot.stream().anyMatch(s -> s.func_77973_b() == ItemsTC.WAND_OF_SPARKING || s.func_77973_b() == ItemsTC.AGLET));
			assertTrue(loot.stream().anyMatch(s -> s.func_77973_b() == ItemsTC.COPPER_COIN || s.func_77973_b() == ItemsTC.SILVER_COIN));
			// A second opening must not roll the table again: the stack count stays the same and
			// the table field has been cleared to null.
			BlockKit.activate(p, chest.func_174877_v());
			assertEquals(loot.size(), contents(chest).size());
			assertNull(chest.lootTable);
		});
	}
}
