/*
 * Drives the mod's inventory screen the way its client does: each action is a packet sent from the
 * player's client through TestHost.fromClient. Results are read on the server through the open
 * ContainerNewInventory's slots (at) and the player's cursor stack (cursor). put writes straight
 * into the mod's player inventory to set up a case without going through the screen. The reset
 * before each test empties main slots 20 to 29, the only ones put writes, along with the coin,
 * ammo, armor, artifact and trash inventories. Inventories the reset leaves alone, such as vanity
 * armor or slots that herb bag drops reach, are cleaned by the test that fills them.
 */
package tk.galdario.terraria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.container.ContainerNewInventory;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.ArmorTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.misc.ItemHerbBag;
import tk.galdario.terraria.net.gui.PacketForcePlayerInventory;
import tk.galdario.terraria.net.gui.PacketGrabItem;
import tk.galdario.terraria.net.gui.PacketTransferItem;

/**
 * The mod's inventory screen as its client drives it. Slots: main 0-49, coins 50-53, ammo 54-57,
 * trash 58, armor 59-61, vanity armor 62-64, artifacts 68-72.
 */
public class InventoryTest
{
	static EntityPlayerMP player;
	static PlayerDataTC data;
	
	@BeforeClass
	public static void join()
	{
		player = Players.at(-380, 150, 1500);
		data = Players.data(player);
		// Sent once for the whole class before any test reads slots; at casts the player's open
		// container to ContainerNewInventory, so that container must be the open one by then.
		TestHost.fromClient(player, new PacketForcePlayerInventory());
	}
	
	@AfterClass
	public static void leave()
	{
		Players.leave(player);
	}
	
	@Before
	public void reset()
	{
		TestHost.run(() -> {
			for(int i = 20; i < 30; ++i)
				data.playerInventory.func_70299_a(i, ItemStack.field_190927_a);
			data.coinInventory.func_174888_l();
			data.ammoInventory.func_174888_l();
			data.armorInventory.func_174888_l();
			data.artifactInventory.func_174888_l();
			data.trashInventory.func_174888_l();
			player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		});
	}
	
	static void click(int slot, int mode)
	{
		// The 0 names the window the click is meant for; the last test shows that a click naming
		// window 3 is ignored. Modes used by the tests are 0 to pick up or put down, 1 to take one
		// item, and -1 or -2 to wear an artifact or armor.
		TestHost.fromClient(player, new PacketGrabItem().fill(slot, 0, mode));
	}
	
	static void put(int slot, ItemStack stack)
	{
		TestHost.run(() -> data.playerInventory.func_70299_a(slot, stack));
	}
	
	static ItemStack at(int slot)
	{
		// Uses the screen's slot numbering from the class comment, not the indexes of the separate
		// inventories.
		return TestHost.onServer(() -> ((ContainerNewInventory) player.field_71070_bA).slots.get(slot).getStack());
	}
	
	static ItemStack cursor()
	{
		return TestHost.onServer(player.field_71071_by::func_70445_o);
	}
	
	static void assertStack(Item item, int count, ItemStack stack)
	{
		assertSame(item, stack.func_77973_b());
		assertEquals(count, stack.func_190916_E());
	}
	
	@Test
	public void aStackIsPickedUpAndPutDownAndTheClientHoldsItMeanwhile()
	{
		// A client player with the server player's profile is set on Minecraft and the side
		// switched to CLIENT, so the test can read what the client holds during the grab.
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP client = new EntityPlayerSP(mc, TestHost.world(), player.func_146103_bH());
		mc.field_71439_g = client;
		FMLCommonHandler.instance().setSide(Side.CLIENT);
		try
		{
			put(20, BlocksTC.LIFE_CRYSTAL.stack(5));
			click(20, 0);
			assertTrue(at(20).func_190926_b());
			// While the stack is on the cursor, the client's copy must also hold all 5.
			assertStack(Item.func_150898_a(BlocksTC.LIFE_CRYSTAL), 5, client.field_71071_by.func_70445_o());
			click(25, 0);
			assertStack(Item.func_150898_a(BlocksTC.LIFE_CRYSTAL), 5, at(25));
			assertTrue(cursor().func_190926_b());
			assertTrue(client.field_71071_by.func_70445_o().func_190926_b());
		} finally
		{
			FMLCommonHandler.instance().setSide(Side.SERVER);
			mc.field_71439_g = null;
		}
	}
	
	@Test
	public void coinAndAmmoSlotsTakeOnlyCoinsAndAmmo()
	{
		put(20, BlocksTC.LIFE_CRYSTAL.stack(5));
		click(20, 0);
		click(50, 0);
		click(54, 0);
		// The crystals were offered to coin slot 50 and ammo slot 54, and all 5 are still on the
		// cursor, so both slots refused them.
		assertEquals(5, cursor().func_190916_E());
		// Putting them back in 20 empties the cursor before the coins are picked up.
		click(20, 0);
		put(21, ItemsTC.SILVER_COIN.stack(3));
		put(22, ItemsTC.WOODEN_ARROW.stack(30));
		click(21, 0);
		click(50, 0);
		click(22, 0);
		click(54, 0);
		assertStack(ItemsTC.SILVER_COIN, 3, at(50));
		assertStack(ItemsTC.WOODEN_ARROW, 30, at(54));
	}
	
	@Test
	public void armorGoesOnlyIntoItsOwnSlot()
	{
		put(20, new ItemStack(ArmorTC.IRON_ARMOR.helmet));
		click(20, 0);
		// Slot 60 is the second armor slot, not the helmet's, so it stays empty.
		click(60, 0);
		assertTrue(at(60).func_190926_b());
		click(59, 0);
		assertStack(ArmorTC.IRON_ARMOR.helmet, 1, at(59));
	}
	
	@Test
	public void vanityArmorGoesOnlyIntoTheVanitySlotOfItsPlace()
	{
		put(20, new ItemStack(ArmorTC.SUNGLASSES.helmet));
		click(20, 0);
		click(59, 0);
		click(63, 0);
		assertTrue(at(59).func_190926_b());
		assertTrue(at(63).func_190926_b());
		// Armor slot 59 and vanity slot 63 refused the sunglasses; vanity slot 62, the first,
		// takes them.
		click(62, 0);
		assertStack(ArmorTC.SUNGLASSES.helmet, 1, at(62));
		// The reset does not clear vanity armor, so this test empties it itself.
		TestHost.run(() -> data.vanity().forType(EnumInventoryType.ARMOR_INVENTORY).func_174888_l());
	}
	
	@Test
	public void anArtifactIsNotWornTwice()
	{
		put(20, new ItemStack(ItemsTC.BEZOAR));
		put(21, new ItemStack(ItemsTC.BEZOAR));
		click(20, 0);
		click(68, 0);
		click(21, 0);
		// Slot 68 already holds a bezoar, so slot 69 refuses the second and it stays on the
		// cursor.
		click(69, 0);
		assertTrue(at(69).func_190926_b());
		assertStack(ItemsTC.BEZOAR, 1, cursor());
	}
	
	@Test
	public void aHundredCoinsGivenTurnIntoOneOfTheNextKind()
	{
		TestHost.run(() -> {
			data.coinInventory.func_70299_a(0, ItemsTC.COPPER_COIN.stack(99));
			// 99 + 3 = 102 copper: 100 become one silver in coin slot 0 (screen slot 50), and the
			// remaining 2 copper go to coin slot 1 (51).
			data.giveOrDrop(ItemsTC.COPPER_COIN.stack(3));
		});
		assertStack(ItemsTC.SILVER_COIN, 1, at(50));
		assertStack(ItemsTC.COPPER_COIN, 2, at(51));
	}
	
	@Test
	public void arrowsGivenGoToTheAmmoSlots()
	{
		TestHost.run(() -> data.giveOrDrop(ItemsTC.WOODEN_ARROW.stack(30)));
		assertStack(ItemsTC.WOODEN_ARROW, 30, at(54));
	}
	
	@Test
	public void aRightClickTakesOneItem()
	{
		put(20, BlocksTC.LIFE_CRYSTAL.stack(5));
		click(20, 1);
		// Each right click moves one item: 5 - 2 = 3 left in the slot, 2 on the cursor.
		click(20, 1);
		assertEquals(2, cursor().func_190916_E());
		assertEquals(3, at(20).func_190916_E());
	}
	
	@Test
	public void aRightClickOnAHerbBagOpensItInPlace()
	{
		put(20, ItemsTC.HERB_BAG.stack(2));
		// Counts non-empty stacks before opening; afterwards one bag is still in slot 20 and the
		// drops must add at least two more non-empty stacks.
		int kinds = TestHost.onServer(() -> (int) data.playerInventory.inventory.stream().filter(s -> !s.func_190926_b()).count());
		click(20, 1);
		assertEquals(1, at(20).func_190916_E());
		assertTrue(cursor().func_190926_b());
		assertTrue(TestHost.onServer(() -> data.playerInventory.inventory.stream().filter(s -> !s.func_190926_b()).count()) >= kinds + 2);
		TestHost.run(() -> {
			// Drops can land outside the range the reset clears, so every slot holding an item
			// from ItemHerbBag.DROPS is emptied here.
			for(int i = 0; i < data.playerInventory.func_70302_i_(); ++i)
				if(ItemHerbBag.DROPS.contains(data.playerInventory.func_70301_a(i).func_77973_b()))
					data.playerInventory.func_70299_a(i, ItemStack.field_190927_a);
		});
	}
	
	@Test
	public void aClickOnEqualItemsMergesAndOnOthersSwaps()
	{
		put(20, BlocksTC.LIFE_CRYSTAL.stack(5));
		put(21, BlocksTC.LIFE_CRYSTAL.stack(3));
		put(22, ItemsTC.WOODEN_ARROW.stack(30));
		click(21, 0);
		// Equal items merge: 5 + 3 = 8 in slot 20 and nothing left on the cursor.
		click(20, 0);
		assertEquals(8, at(20).func_190916_E());
		assertTrue(cursor().func_190926_b());
		click(22, 0);
		// Different items swap: the arrows go into 20 and the 8 crystals come back onto the
		// cursor.
		click(20, 0);
		assertStack(ItemsTC.WOODEN_ARROW, 30, at(20));
		assertEquals(8, cursor().func_190916_E());
	}
	
	@Test
	public void aShiftClickSendsTheStackToTheTrash()
	{
		put(20, BlocksTC.LIFE_CRYSTAL.stack(5));
		// The last two arguments are 58, the trash slot, and 59, the slot after it.
		TestHost.fromClient(player, new PacketTransferItem().fill(20, 0, -1, 58, 59));
		assertTrue(at(20).func_190926_b());
		assertEquals(5, at(58).func_190916_E());
	}
	
	@Test
	public void aRightClickWearsAnArtifactOrArmor()
	{
		put(20, new ItemStack(ItemsTC.BEZOAR));
		put(21, new ItemStack(ArmorTC.IRON_ARMOR.leggings));
		// -1 sends the bezoar to artifact slot 68, the first; -2 sends the leggings to armor slot
		// 61, the third.
		click(20, -1);
		click(21, -2);
		assertStack(ItemsTC.BEZOAR, 1, at(68));
		assertStack(ArmorTC.IRON_ARMOR.leggings, 1, at(61));
		assertTrue(at(20).func_190926_b());
		assertTrue(at(21).func_190926_b());
	}
	
	@Test
	public void fullArtifactSlotsRefuseASecondOfAWornArtifact()
	{
		// Fills all five artifact slots, 68 to 72, one of them with Hermes Boots.
		TestHost.run(() -> {
			data.artifactInventory.func_70299_a(0, new ItemStack(ItemsTC.BEZOAR));
			data.artifactInventory.func_70299_a(1, new ItemStack(ItemsTC.OBSIDIAN_SKULL));
			data.artifactInventory.func_70299_a(2, new ItemStack(ItemsTC.HERMES_BOOTS));
			data.artifactInventory.func_70299_a(3, new ItemStack(ItemsTC.BAND_REGEN));
			data.artifactInventory.func_70299_a(4, new ItemStack(ItemsTC.LUCKY_HORSESHOE));
		});
		put(20, new ItemStack(ItemsTC.HERMES_BOOTS));
		// With no free artifact slot and the same artifact already worn, nothing is swapped: the
		// boots stay in 20 and the first artifact slot keeps its bezoar.
		click(20, -1);
		assertStack(ItemsTC.HERMES_BOOTS, 1, at(20));
		assertStack(ItemsTC.BEZOAR, 1, data.artifactInventory.func_70301_a(0));
	}
	
	@Test
	public void aClickForAnotherWindowIsIgnored()
	{
		put(20, BlocksTC.LIFE_CRYSTAL.stack(5));
		// The click names window 3 instead of 0, so nothing moves.
		TestHost.fromClient(player, new PacketGrabItem().fill(20, 3, 0));
		assertEquals(5, at(20).func_190916_E());
		assertTrue(cursor().func_190926_b());
	}
}
