/*
 * Fires the mod's ranged weapons and a thrown bomb from a player in an arena. It checks ammo use,
 * hits on demon eyes and a slime, burning, piercing, a turning bullet and arrows recovered from a
 * wall. setUp places the player at AT facing +x and level, and empties the ammo inventory;
 * tearDown empties it again and clears the area. Each test holds a weapon through MobKit.hold,
 * uses it through MobKit.attack, then runs ticks so the shots fly.
 */
package tk.galdario.terraria.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.ToolsTC;

/**
 * The shots of the mod's weapons: they fly from the player, hit a mob and hurt it.
 */
public class ProjectileTest
{
	static final BlockPos AT = new BlockPos(2100, 150, 2300);
	
	EntityPlayerMP player;
	
	@Before
	public void setUp()
	{
		MobKit.arena(AT, 8);
		player = MobKit.playerAt(AT);
		// Facing +x, level
		TestHost.run(() -> {
			player.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, -90F, 0F);
			// Emptying the ammo inventory means only what a test puts in slot 0 can be fired.
			PlayerDataTC.get(player).ammoInventory.func_174888_l();
		});
	}
	
	@After
	public void tearDown()
	{
		TestHost.run(() -> {
			PlayerDataTC.get(player).ammoInventory.func_174888_l();
			MobKit.clear(AT);
		});
		TestHost.tick(1);
	}
	
	/**
	 * A demon eye floating at the player's eye height, the given blocks ahead.
	 */
	EntityLivingBase target(int ahead)
	{
		// Spawned one block up and the given distance along x, on the player's line of fire.
		EntityLivingBase eye = MobKit.spawn("demon_eye", AT.func_177982_a(ahead, 1, 0));
		// Keeps the eye's x and z and sets its y to AT's height plus 1.62 minus .47, so a level
		// shot from the player meets it.
		TestHost.run(() -> eye.func_70107_b(eye.field_70165_t, AT.func_177956_o() + 1.62 - .47, eye.field_70161_v));
		return eye;
	}
	
	@Test
	public void aCopperBowShootsAWoodenArrowIntoADemonEye()
	{
		EntityLivingBase eye = target(5);
		TestHost.run(() -> PlayerDataTC.get(player).ammoInventory.func_70299_a(0, ItemsTC.WOODEN_ARROW.stack(10)));
		MobKit.hold(player, ToolsTC.COPPER_BOW.stack());
		MobKit.attack(player);
		// Read right after the attack, before any tick, so the arrow must be taken at the moment
		// of firing: ten become nine.
		assertEquals(9, TestHost.onServer(() -> PlayerDataTC.get(player).ammoInventory.func_70301_a(0).func_190916_E()).intValue());
		TestHost.tick(10);
		// Any health below 60, the figure these tests treat as a full eye, means the arrow hit.
		assertTrue(MobKit.health(eye) < 60F);
	}
	
	@Test
	public void aMusketShootsAMusketBallIntoADemonEye()
	{
		EntityLivingBase eye = target(5);
		TestHost.run(() -> PlayerDataTC.get(player).ammoInventory.func_70299_a(0, ItemsTC.MUSKET_BALL.stack(10)));
		MobKit.hold(player, ItemsTC.MUSKET.stack());
		MobKit.attack(player);
		TestHost.tick(10);
		// 31 of the musket and 7 of the ball, less the eye's defence
		assertTrue("left " + MobKit.health(eye), MobKit.health(eye) <= 60F - (38 * .85F - 1));
	}
	
	@Test
	public void aBowWithoutArrowsShootsNothing()
	{
		MobKit.hold(player, ToolsTC.COPPER_BOW.stack());
		MobKit.attack(player);
		// No ammo entity in the box and a cooldown of zero: a bow with no arrows neither shoots
		// nor starts its cooldown.
		assertEquals(0, TestHost.onServer(() -> MobKit.world().func_72872_a(EntityGeneralAmmo.class, MobKit.box(AT, 12)).size()).intValue());
		assertEquals(0, TestHost.onServer(() -> PlayerDataTC.get(player).cooldown().cooldown).intValue());
	}
	
	@Test
	public void aThrownBombBlowsUpTheFloorAndHurtsAMobNearby()
	{
		// The slime sits two blocks along x, inside the blast.
		EntityLivingBase slime = MobKit.spawn("green_slime", AT.func_177982_a(2, 0, 0));
		// Thrown at the feet
		TestHost.run(() -> player.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, -90F, 90F));
		MobKit.hold(player, ItemsTC.BOMB.stack(2));
		MobKit.attack(player);
		// One of the two bombs is used up by the throw.
		assertEquals(1, TestHost.onServer(() -> player.func_184614_ca().func_190916_E()).intValue());
		// The thrower steps out of the blast
		TestHost.run(() -> player.func_70634_a(AT.func_177958_n() - 7.5, AT.func_177956_o(), AT.func_177952_p() + .5));
		// After 30 ticks the bomb has not gone off yet, so the slime still has exactly 14 health.
		TestHost.tick(30);
		assertEquals(14F, MobKit.health(slime), 0F);
		// 35 more ticks, 65 in all, must cover the fuse. After them the slime is hurt and the
		// block under AT is air.
		TestHost.tick(35);
		assertTrue(MobKit.health(slime) < 14F);
		assertTrue(TestHost.onServer(() -> MobKit.world().func_175623_d(AT.func_177977_b())));
		// The thrower, moved away before the blast, must still be at full health.
		assertEquals(player.func_110138_aP(), player.func_110143_aJ(), 0F);
	}
	
	@Test
	public void aWandOfSparkingSetsADemonEyeOnFire()
	{
		EntityLivingBase eye = target(3);
		MobKit.hold(player, ItemsTC.WAND_OF_SPARKING.stack());
		MobKit.attack(player);
		TestHost.tick(10);
		assertTrue(MobKit.health(eye) < 60F);
		// The burning buff must be on the eye and credited to the player as its applier.
		assertTrue(TestHost.onServer(() -> IBuffData.get(eye).isBuffActive(BuffsTC.BURNING)));
		assertSame(player, TestHost.onServer(() -> IBuffData.get(eye).getBuffApplier(BuffsTC.BURNING)));
	}
	
	@Test
	public void aJestersArrowPiercesEveryMobInItsWay()
	{
		EntityLivingBase first = target(4);
		// A second eye three blocks behind the first on the same line. Both losing health shows
		// the arrow went through the first.
		EntityLivingBase second = target(7);
		TestHost.run(() -> PlayerDataTC.get(player).ammoInventory.func_70299_a(0, ItemsTC.JESTERS_ARROW.stack(10)));
		MobKit.hold(player, ToolsTC.COPPER_BOW.stack());
		MobKit.attack(player);
		TestHost.tick(10);
		assertTrue(MobKit.health(first) < 60F);
		assertTrue(MobKit.health(second) < 60F);
	}
	
	@Test
	public void aChlorophyteBulletTurnsTowardAMobBesideItsLine()
	{
		// Placed 7 along x and 3 along z, off the +x line of fire, so only a bullet that turns can
		// hit it.
		EntityLivingBase eye = MobKit.spawn("demon_eye", AT.func_177982_a(7, 1, 3));
		TestHost.run(() -> PlayerDataTC.get(player).ammoInventory.func_70299_a(0, ItemsTC.CHLOROPHYTE_BULLET.stack(10)));
		MobKit.hold(player, ItemsTC.MUSKET.stack());
		MobKit.attack(player);
		TestHost.tick(10);
		assertTrue(MobKit.health(eye) < 60F);
	}
	
	@Test
	public void arrowsShotIntoAWallGiveBackNoMoreThanWereShot()
	{
		TestHost.run(() -> {
			// A stone wall at x + 4 across the line of fire, one block wide on x, from AT's height
			// up three blocks and one block to each side on z.
			for(BlockPos p : BlockPos.func_177980_a(AT.func_177982_a(4, 0, -1), AT.func_177982_a(4, 3, 1)))
				MobKit.world().func_175656_a(p, BlocksTC.STONE.func_176223_P());
			PlayerDataTC.get(player).ammoInventory.func_70299_a(0, ItemsTC.WOODEN_ARROW.stack(8));
		});
		MobKit.hold(player, ToolsTC.COPPER_BOW.stack());
		// Eight shots, ten ticks apart, use up all eight arrows.
		for(int i = 0; i < 8; ++i)
		{
			MobKit.attack(player);
			TestHost.tick(10);
		}
		// Sums the stack sizes of every item entity in the box, whatever the item.
		int back = TestHost.onServer(() -> MobKit.world().func_72872_a(EntityItem.class, MobKit.box(AT, 8)).stream().mapToInt(e -> e.func_92059_d().func_190916_E()).sum());
		// Some arrows must come back, but never more than the eight that were shot.
		assertTrue("back " + back, back > 0 && back <= 8);
	}
}
