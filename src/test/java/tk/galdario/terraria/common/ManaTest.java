/*
 * Casts a Wand of Sparking by sending the attack key from a player at its own spot, and checks the
 * mana a spark costs, refusal at too little mana, the Nature's Gift discount and mana star
 * pickups. The reset gives the selected slot the wand, with mana 20, no cooldown and no artifacts,
 * then ticks once so the wand is held. sparks counts the sparks in a 20-block box around the
 * player and removes them, so each call counts only what was cast since the last one.
 */
package tk.galdario.terraria.common;

import static org.junit.Assert.assertEquals;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityLargeItem;
import tk.galdario.terraria.entity.projectile.EntitySpark;
import tk.galdario.terraria.init.ItemsTC;

public class ManaTest
{
	static EntityPlayerMP player;
	static PlayerDataTC data;
	
	@BeforeClass
	public static void join()
	{
		player = Players.at(-460, 150, 1500);
		data = Players.data(player);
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
			data.artifactInventory.func_174888_l();
			data.mana().mana = 20;
			data.cooldown().cooldown = 0;
			data.playerInventory.func_70299_a(data.selectedSlot, ItemsTC.WAND_OF_SPARKING.stack());
		});
		TestHost.tick(1);
	}
	
	static int sparks()
	{
		return TestHost.onServer(() -> {
			int n = 0;
			for(EntitySpark spark : TestHost.world().func_72872_a(EntitySpark.class, new AxisAlignedBB(-470, 140, 1490, -450, 160, 1510)))
			{
				spark.func_70106_y();
				++n;
			}
			return n;
		});
	}
	
	@Test
	public void aSparkCostsTwoManaThatComesBackAfterAPause()
	{
		Players.press(player, "attack");
		assertEquals(1, sparks());
		// One spark costs 2: 20 - 2 = 18.
		assertEquals(18F, data.mana().mana, 0.001F);
		// After 40 ticks no mana has come back yet; by 55 ticks it is back at 20.
		TestHost.tick(40);
		assertEquals(18F, data.mana().mana, 0.001F);
		TestHost.tick(15);
		assertEquals(20F, data.mana().mana, 0.001F);
	}
	
	@Test
	public void withTooLittleManaNothingIsCast()
	{
		TestHost.run(() -> data.mana().mana = 1);
		Players.press(player, "attack");
		// 1 is below the cost of 2, so no spark appears, no mana is taken and no cooldown starts.
		assertEquals(0, sparks());
		assertEquals(1F, data.mana().mana, 0.001F);
		assertEquals(0, data.cooldown().cooldown);
	}
	
	@Test
	public void naturesGiftWornCutsTheCostBySixPercent()
	{
		TestHost.run(() -> data.artifactInventory.func_70299_a(0, new ItemStack(ItemsTC.NATURE_GIFT)));
		Players.press(player, "attack");
		// Called only to remove the spark so that a later test does not count it.
		sparks();
		// Six percent off 2 is 1.88: 20 - 1.88 = 18.12.
		assertEquals(18.12F, data.mana().mana, 0.001F);
	}
	
	@Test
	public void aManaStarPickedUpRestoresMana()
	{
		TestHost.run(() -> {
			data.mana().mana = 1;
			// The star appears at the player's own position; two ticks give the pickup time to
			// bring mana from 1 back to 20.
			TestHost.world().func_72838_d(new EntityLargeItem(TestHost.world(), -459.5, 150, 1500.5, new ItemStack(ItemsTC.MANA_STAR)));
		});
		TestHost.tick(2);
		assertEquals(20F, data.mana().mana, 0F);
	}
}
