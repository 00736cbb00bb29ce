/*
 * Kills slimes in a small arena and reads the item entities left on the ground to check coin and
 * gel drops under different kinds of death, and that a banner drops once enough green slimes have
 * been killed. setUp builds the arena around AT and places the player three blocks along x from
 * it. tearDown clears the area and runs one tick before the next test starts. After each kill's
 * tick, dropped() sums the coin value and the gel count of everything lying nearby.
 */
package tk.galdario.terraria.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.player.impl.PlayerKillData;
import tk.galdario.terraria.entity.hostile.slimes.EntityBaseSlime;
import tk.galdario.terraria.entity.projectile.EntityLargeItem;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ammo.ItemCoin;

/**
 * What a mob leaves when it dies: its own loot, and coins for the player who killed it.
 */
public class MobLootTest
{
	static final BlockPos AT = new BlockPos(2300, 150, 2100);
	
	EntityPlayerMP player;
	
	@Before
	public void setUp()
	{
		MobKit.arena(AT, 6);
		player = MobKit.playerAt(AT.func_177982_a(3, 0, 0));
	}
	
	@After
	public void tearDown()
	{
		// Clearing runs as a server task, and one tick then passes before the next test's setUp.
		TestHost.run(() -> {
			MobKit.clear(AT);
		});
		TestHost.tick(1);
	}
	
	/**
	 * The worth in copper of the coins lying around, and the gel.
	 */
	int[] dropped()
	{
		return TestHost.onServer(() -> {
			int[] found = new int[2];
			// The search box is built with 10, a larger figure than the arena's 6, so items thrown
			// clear by the death are still found.
			for(EntityItem item : MobKit.world().func_72872_a(EntityItem.class, MobKit.box(AT, 10)))
			{
				// Every drop must be an EntityLargeItem; any other kind of item entity fails the
				// test here.
				assertTrue(item instanceof EntityLargeItem);
				ItemStack stack = item.func_92059_d();
				// Coins count as value times stack size, so a stack of 3 coins worth 100 each adds
				// 300. Gel counts by stack size, and all other items are ignored.
				if(stack.func_77973_b() instanceof ItemCoin)
					found[0] += ((ItemCoin) stack.func_77973_b()).value * stack.func_190916_E();
				else if(stack.func_77973_b() == ItemsTC.GEL)
					found[1] += stack.func_190916_E();
			}
			return found;
		});
	}
	
	/**
	 * A blue slime that carries no bonus item, since that may be coins too.
	 */
	EntityBaseSlime slime()
	{
		EntityBaseSlime slime = MobKit.spawn("blue_slime", AT);
		// Emptying the contained stack keeps a carried item out of both counts. It runs as a
		// server task after the spawn.
		TestHost.run(() -> slime.setContainedStack(ItemStack.field_190927_a));
		return slime;
	}
	
	@Test
	public void aSlimeKilledByAPlayerDropsGelAndCoins()
	{
		EntityBaseSlime slime = slime();
		// Going through EnumDamageType with the player as attacker makes this a player kill. The
		// 1000 damage is meant to kill in one blow, which the check below that the slime is no
		// longer alive confirms.
		TestHost.run(() -> EnumDamageType.MELEE.attackEntity(slime, player, 1000F));
		// One tick lets the death and its drops happen before the ground is read.
		TestHost.tick(1);
		int[] found = dropped();
		assertTrue(TestHost.onServer(() -> !slime.func_70089_S()));
		// 25 copper, times .8 to 1.2 and the lucky bonuses
		assertTrue("coins " + found[0], found[0] >= 20 && found[0] <= 72);
		// Gel must drop whatever killed the slime.
		assertTrue("gel " + found[1], found[1] >= 1);
	}
	
	@Test
	public void aSlimeThatDiesWithoutAPlayersHandDropsNoCoins()
	{
		EntityBaseSlime slime = slime();
		// This damage source has no player behind it, so the slime dies and drops gel but no
		// coins.
		TestHost.run(() -> slime.func_70097_a(DamageSource.field_76376_m, 1000F));
		TestHost.tick(1);
		int[] found = dropped();
		assertEquals(0, found[0]);
		assertTrue(found[1] >= 1);
	}
	
	@Test
	public void aSlimeThatMayNotDropMoneyDropsOnlyItsLoot()
	{
		EntityBaseSlime slime = slime();
		TestHost.run(() -> {
			// The flag is set in the same server task, before the blow, so the death already sees
			// it.
			slime.setDropMoneyUponDeath(false);
			EnumDamageType.MELEE.attackEntity(slime, player, 1000F);
		});
		TestHost.tick(1);
		int[] found = dropped();
		assertEquals(0, found[0]);
		assertTrue(found[1] >= 1);
	}
	
	@Test
	public void everyFiftiethGreenSlimeAPlayerKillsDropsItsBanner()
	{
		int before = TestHost.onServer(() -> PlayerDataTC.get(player).kills().getKills("terraria:green_slime"));
		// The loop starts at the player's current kills modulo KILLS_PER_BANNER, so the total
		// lands exactly on the next multiple. For example, with 50 per banner and 120 kills
		// before, i runs from 20 to 49: that is 30 kills, reaching 150. With 0 kills before, the
		// loop runs the full 50.
		for(int i = before % PlayerKillData.KILLS_PER_BANNER; i < PlayerKillData.KILLS_PER_BANNER; ++i)
		{
			EntityBaseSlime slime = MobKit.spawn("green_slime", AT);
			TestHost.run(() -> EnumDamageType.MELEE.attackEntity(slime, player, 1000F));
		}
		TestHost.tick(1);
		// Passes if any item entity in the box is the green slime banner's item.
		assertTrue(TestHost.onServer(() -> MobKit.world().func_72872_a(EntityItem.class, MobKit.box(AT, 10)).stream().anyMatch(i -> i.func_92059_d().func_77973_b() == Item.func_150898_a(BlocksTC.GREEN_SLIME_BANNER))));
	}
}
