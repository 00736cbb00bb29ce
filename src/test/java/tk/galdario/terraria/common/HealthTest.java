/*
 * Drives the mod's health rules on a test player at its own spot in the test world: life crystals
 * and fruits, the use cooldown, armor defence, regeneration, heart pickups and death. Each test
 * acts through TestHost on the server thread and reads values back with onServer. The use helper
 * puts a stack in the selected slot, ticks once and sends an attack key press. The reset before
 * each test clears the crystal and fruit additions, the cooldown and the first three armor slots,
 * so the numbers start from 100 most and 50 current health (120 and 70 after one crystal).
 */
package tk.galdario.terraria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityLargeItem;
import tk.galdario.terraria.init.ArmorTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;

public class HealthTest
{
	static EntityPlayerMP player;
	static PlayerDataTC data;
	
	@BeforeClass
	public static void join()
	{
		// Test classes stand 20 or more blocks apart on x (-500 to -380), and Players.at lays a 5
		// by 5 floor, so no two floors overlap.
		player = Players.at(-480, 150, 1500);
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
			data.health().additionalHealthAddedByCrystals = 0;
			data.health().additionalHealthAddedByFruits = 0;
			data.cooldown().cooldown = 0;
			for(int i = 0; i < 3; ++i)
				data.armorInventory.func_70299_a(i, ItemStack.field_190927_a);
			player.field_70172_ad = 0;
		});
		// The tick comes between clearing the data and the final call, so that call works on the
		// player as the cleared data left it.
		TestHost.tick(1);
		TestHost.run(() -> player.func_70606_j(50));
	}
	
	static void use(ItemStack stack)
	{
		// The stack object itself goes into the slot, so a test reads the count of the object it
		// passed to see whether a use consumed one.
		TestHost.run(() -> data.playerInventory.func_70299_a(data.selectedSlot, stack));
		TestHost.tick(1);
		Players.press(player, "attack");
	}
	
	@Test
	public void aLifeCrystalAddsTwentyToTheMostHealthAndHeals()
	{
		ItemStack crystals = BlocksTC.LIFE_CRYSTAL.stack(2);
		use(crystals);
		// One of the two crystals is used: most health 100 + 20 = 120 and health 50 + 20 = 70.
		assertEquals(1, crystals.func_190916_E());
		assertEquals(120F, TestHost.onServer(player::func_110138_aP), 0F);
		assertEquals(70F, TestHost.onServer(player::func_110143_aJ), 0F);
	}
	
	@Test
	public void aLifeCrystalIsRefusedOnceThreeHundredAreAdded()
	{
		// With 300 already added, the crystal is refused: both stay and maxHP stays at 100 + 300 =
		// 400.
		TestHost.run(() -> data.health().additionalHealthAddedByCrystals = 300);
		ItemStack crystals = BlocksTC.LIFE_CRYSTAL.stack(2);
		use(crystals);
		assertEquals(2, crystals.func_190916_E());
		assertEquals(400F, TestHost.onServer(() -> data.health().maxHP), 0F);
	}
	
	@Test
	public void theUseCooldownHoldsTheNextCrystalUntilTheTickerHasRunItOut() throws InterruptedException
	{
		ItemStack crystals = BlocksTC.LIFE_CRYSTAL.stack(3);
		use(crystals);
		// The second use comes before the first use's cooldown has run out, so only one crystal is
		// consumed.
		use(crystals);
		assertEquals(2, crystals.func_190916_E());
		// Polls every 20 ms for at most 3 seconds of wall time; nothing in this loop lowers the
		// cooldown, and if it never reaches zero the loop ends anyway and the next assertion
		// fails.
		long end = System.currentTimeMillis() + 3000;
		while(data.cooldown().cooldown > 0 && System.currentTimeMillis() < end)
			Thread.sleep(20);
		use(crystals);
		assertEquals(1, crystals.func_190916_E());
	}
	
	@Test
	public void aLifeFruitWorksOnlyAfterAllCrystals()
	{
		ItemStack fruits = BlocksTC.LIFE_FRUIT.stack(2);
		// Before any crystals the fruit is refused, so both stay.
		use(fruits);
		assertEquals(2, fruits.func_190916_E());
		TestHost.run(() -> {
			data.health().additionalHealthAddedByCrystals = 300;
			data.cooldown().cooldown = 0;
		});
		use(fruits);
		assertEquals(1, fruits.func_190916_E());
		// A fruit adds 5: most health 100 + 300 + 5 = 405, health 50 + 5 = 55.
		assertEquals(405F, TestHost.onServer(player::func_110138_aP), 0F);
		assertEquals(55F, TestHost.onServer(player::func_110143_aJ), 0F);
	}
	
	/**
	 * Defence 3.
	 */
	static void wearIronChestplate()
	{
		TestHost.run(() -> data.armorInventory.func_70299_a(1, new ItemStack(ArmorTC.IRON_ARMOR.chestplate)));
		TestHost.tick(1);
	}
	
	@Test
	public void armorTakesHalfItsDefenceOffAHit()
	{
		wearIronChestplate();
		assertEquals(3, (int) TestHost.onServer(() -> data.health().defense));
		// Half of defence 3 is 1.5: 10 - 1.5 = 8.5 taken, 50 - 8.5 = 41.5 left.
		TestHost.run(() -> player.func_70097_a(new DamageSource("generic"), 10));
		assertEquals(41.5F, TestHost.onServer(player::func_110143_aJ), 0F);
	}
	
	@Test
	public void aHitThroughDefenceLeavesAtLeastOne()
	{
		wearIronChestplate();
		// 1 - 1.5 would fall below one, so exactly one is taken and 49 remain.
		TestHost.run(() -> player.func_70097_a(new DamageSource("generic"), 1));
		assertEquals(49F, TestHost.onServer(player::func_110143_aJ), 0F);
	}
	
	@Test
	public void aHitArmorCannotBlockKeepsItsAmount()
	{
		wearIronChestplate();
		// Armor cannot block this source, so all 10 land and 40 remain.
		TestHost.run(() -> player.func_70097_a(DamageSource.field_76380_i, 10));
		assertEquals(40F, TestHost.onServer(player::func_110143_aJ), 0F);
	}
	
	@Test
	public void healthRegeneratesOnceASecondFiveSecondsAfterAHit()
	{
		// At 20 ticks a second, 100 ticks are the five-second wait with nothing regained, and the
		// next 20 ticks bring one point back.
		TestHost.run(() -> player.func_70097_a(DamageSource.field_76380_i, 10));
		TestHost.tick(100);
		assertEquals(40F, TestHost.onServer(player::func_110143_aJ), 0F);
		TestHost.tick(20);
		assertEquals(41F, TestHost.onServer(player::func_110143_aJ), 0F);
	}
	
	@Test
	public void aHeartPickedUpHealsTwentyAndIsNotKept()
	{
		// The heart appears at the player's own position (-480 + 0.5, 1500 + 0.5); two ticks give
		// the pickup time.
		TestHost.run(() -> TestHost.world().func_72838_d(new EntityLargeItem(TestHost.world(), -479.5, 150, 1500.5, new ItemStack(ItemsTC.HEART))));
		TestHost.tick(2);
		assertEquals(70F, TestHost.onServer(player::func_110143_aJ), 0F);
		assertFalse(TestHost.onServer(() -> data.playerInventory.contains(s -> s.func_77973_b() == ItemsTC.HEART)));
	}
	
	@Test
	public void deathDropsHalfOfEachCoinStackRoundedUpAndEndsTheBuffs()
	{
		EntityPlayerMP dying = Players.at(-480, 150, 1540);
		PlayerDataTC pd = Players.data(dying);
		TestHost.run(() -> {
			pd.coinInventory.func_70299_a(0, ItemsTC.SILVER_COIN.stack(7));
			pd.activeBuffs().applyBuff(BuffsTC.IRONSKIN, 600, 0);
			// 1000 damage from a source armor cannot block is far beyond any health here, so the
			// player dies inside this one server call.
			dying.func_70097_a(DamageSource.field_76380_i, 1000);
		});
		// Half of 7 rounded up is 4 dropped, leaving 3.
		assertEquals(3, pd.coinInventory.func_70301_a(0).func_190916_E());
		assertFalse(TestHost.onServer(() -> pd.activeBuffs().isBuffActive(BuffsTC.IRONSKIN)));
		// The box reaches 2 blocks each way around the dying player's spot, so it catches only
		// that player's drops.
		List<EntityLargeItem> drops = TestHost.onServer(() -> TestHost.world().func_72872_a(EntityLargeItem.class, new AxisAlignedBB(-482, 148, 1538, -478, 152, 1542)));
		assertEquals(1, drops.size());
		assertEquals(ItemsTC.SILVER_COIN, drops.get(0).func_92059_d().func_77973_b());
		assertEquals(4, drops.get(0).func_92059_d().func_190916_E());
		// The dropped coins are removed so no later test can pick them up.
		TestHost.run(() -> drops.get(0).func_70106_y());
		Players.leave(dying);
	}
}
