/*
 * Puts armour pieces into the player's armour inventory and reads the resulting defence and set
 * bonuses. wear places a player at AT, puts the given sets' helmet, chestplate and leggings in
 * slots 0, 1 and 2, and runs one tick before anything is read. tearDown clears the armour
 * inventory.
 */
package tk.galdario.terraria.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.crafting.ClientSide;
import tk.galdario.terraria.init.ArmorTC;
import tk.galdario.terraria.items.armor.TerrariaArmorSet;

public class ArmorSetTest
{
	static final BlockPos AT = new BlockPos(-3500, 150, 3540);
	
	EntityPlayerMP player;
	
	/**
	 * Each call replaces the player field, so in a test with several calls the later checks read
	 * the newest player.
	 */
	void wear(TerrariaArmorSet head, TerrariaArmorSet body, TerrariaArmorSet legs)
	{
		player = ClientSide.playerAt(AT);
		TestHost.run(() -> {
			PlayerDataTC data = PlayerDataTC.get(player);
			data.armorInventory.func_70299_a(0, new ItemStack(head.helmet));
			data.armorInventory.func_70299_a(1, new ItemStack(body.chestplate));
			data.armorInventory.func_70299_a(2, new ItemStack(legs.leggings));
		});
		TestHost.tick(1);
	}
	
	@After
	public void tearDown()
	{
		TestHost.run(() -> PlayerDataTC.get(player).armorInventory.func_174888_l());
	}
	
	@Test
	public void aFullCopperIronOrGoldSetAddsItsBonusDefence()
	{
		wear(ArmorTC.COPPER_ARMOR, ArmorTC.COPPER_ARMOR, ArmorTC.COPPER_ARMOR);
		// Expected defence is the pieces' sum plus the set bonus: 4 + 2 for copper, 7 + 2 for iron
		// and 13 + 3 for gold.
		assertEquals(4 + 2, (int) TestHost.onServer(() -> PlayerDataTC.get(player).health().defense));
		assertTrue(TestHost.onServer(() -> ArmorTC.COPPER_ARMOR.isFullSetActive(player)));
		wear(ArmorTC.IRON_ARMOR, ArmorTC.IRON_ARMOR, ArmorTC.IRON_ARMOR);
		assertEquals(7 + 2, (int) TestHost.onServer(() -> PlayerDataTC.get(player).health().defense));
		wear(ArmorTC.GOLD_ARMOR, ArmorTC.GOLD_ARMOR, ArmorTC.GOLD_ARMOR);
		assertEquals(13 + 3, (int) TestHost.onServer(() -> PlayerDataTC.get(player).health().defense));
	}
	
	@Test
	public void mixedPiecesAddUpButMakeNoSet()
	{
		wear(ArmorTC.COPPER_ARMOR, ArmorTC.GOLD_ARMOR, ArmorTC.COPPER_ARMOR);
		// A copper helmet, gold chestplate and copper leggings add up to 7, with no set bonus.
		assertEquals(7, (int) TestHost.onServer(() -> PlayerDataTC.get(player).health().defense));
		assertFalse(TestHost.onServer(() -> ArmorTC.COPPER_ARMOR.isFullSetActive(player)));
	}
	
	@Test
	public void theFullAncientCobaltSetSavesMana()
	{
		wear(ArmorTC.ANCIENT_COBALT_ARMOR, ArmorTC.ANCIENT_COBALT_ARMOR, ArmorTC.ANCIENT_COBALT_ARMOR);
		float left = TestHost.onServer(() -> {
			PlayerDataTC data = PlayerDataTC.get(player);
			data.mana().mana = 100;
			// From 100 mana, useMana(50, false) must leave 58, so the full set cuts the cost of 50
			// down to 42.
			data.mana().useMana(50, false);
			return data.mana().mana;
		});
		assertEquals(58F, left, 1e-4F);
	}
}
