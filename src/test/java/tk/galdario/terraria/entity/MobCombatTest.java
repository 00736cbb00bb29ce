/*
 * Tests hits between the shared player and the mod's mobs in a 6-block arena. Damage is dealt
 * through a held sword and the attack key, or directly through EnumDamageType.MELEE. The tests
 * check the health lost, the knock-back and how the ironskin buff's defence affects each side.
 * tearDown takes ironskin off the player and clears the mobs, since MobKit hands the same player
 * to later tests.
 */
package tk.galdario.terraria.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.hostile.EntityDemonEye;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ToolsTC;

/**
 * Hits between players and mobs: the mod's damage types and each side's defence.
 */
public class MobCombatTest
{
	static final BlockPos AT = new BlockPos(2200, 150, 2100);
	
	EntityPlayerMP player;
	
	@Before
	public void setUp()
	{
		MobKit.arena(AT, 6);
		player = MobKit.playerAt(AT);
	}
	
	@After
	public void tearDown()
	{
		TestHost.run(() -> {
			PlayerDataTC.get(player).activeBuffs().removeBuff(BuffsTC.IRONSKIN);
			MobKit.clear(AT);
		});
		TestHost.tick(1);
	}
	
	@Test
	public void aPlayerSwingsACopperSwordAtADemonEye()
	{
		EntityLivingBase eye = MobKit.spawn("demon_eye", AT.func_177982_a(2, 1, 0));
		TestHost.run(() -> player.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, -90F, 0F));
		MobKit.hold(player, ToolsTC.COPPER_SWORD.stack());
		// noCrit seeds the player's random so that no crit can push the loss outside the range
		// checked below.
		MobKit.noCrit(player);
		MobKit.attack(player);
		// 8 melee, times .85 to 1.15, less half of the eye's defence of 2
		float lost = 60 - MobKit.health(eye);
		// The eye starts at 60 health, the figure aHitOnAMobThatIsNotInTheWorldRemovesIt checks,
		// so the loss must lie between 5.8 and 8.2, with 1E-4 of slack for float rounding.
		assertTrue("lost " + lost, lost >= 8 * .85F - 1 - 1E-4F && lost <= 8 * 1.15F - 1 + 1E-4F);
	}
	
	@Test
	public void aHitKnocksAMobBackAlongTheAttackersFacing()
	{
		EntityLivingBase eye = MobKit.spawn("demon_eye", AT.func_177982_a(2, 1, 0));
		TestHost.run(() -> player.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, -90F, 0F));
		// A melee hit of 5 is applied directly while the player faces +x, so the knock-back points
		// along +x.
		TestHost.run(() -> EnumDamageType.MELEE.attackEntity(eye, player, 5F));
		double x = TestHost.onServer(() -> eye.field_70165_t);
		// Over five ticks, .4 on the first and .2 on each of the next four give 1.2, checked to
		// within .05.
		TestHost.tick(5);
		// The game's knock-back of .4 on the tick after the hit, then .25 a tick, less the eye's
		// knock-back resistance of .2
		assertEquals(.4 + 4 * .2, TestHost.onServer(() -> eye.field_70165_t) - x, .05);
	}
	
	@Test
	public void aHitPushesASlimeAwayFromItsAttacker()
	{
		EntityLivingBase slime = MobKit.spawn("green_slime", AT.func_177982_a(2, 0, 0));
		// The player faces +x, toward the slime 2 blocks away, with a pitch of 30 looking down.
		TestHost.run(() -> player.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, -90F, 30F));
		MobKit.hold(player, ToolsTC.COPPER_SWORD.stack());
		MobKit.attack(player);
		TestHost.tick(5);
		// Health below 14 shows the swing landed before the knock-back is checked.
		assertTrue(MobKit.health(slime) < 14F);
		// From the .5 past its block, a block further away from the player
		assertTrue(TestHost.onServer(() -> slime.field_70165_t) > AT.func_177958_n() + 3.5);
	}
	
	@Test
	public void aBuffThatRaisesAMobsDefenceTakesItsShareOffAHit()
	{
		EntityDemonEye plain = MobKit.spawn("demon_eye", AT.func_177982_a(2, 1, 0));
		EntityDemonEye armored = MobKit.spawn("demon_eye", AT.func_177982_a(-2, 1, 0));
		// Only the eye at -2 gets ironskin, for 100 ticks.
		TestHost.run(() -> IBuffData.get(armored).applyBuff(BuffsTC.IRONSKIN, 100, 0));
		for(EntityLivingBase eye : new EntityLivingBase[] {plain, armored})
		{
			// noCrit and the world's seed are both reset before each hit, so the two hits draw the
			// same rolls and differ only by defence.
			MobKit.noCrit(player);
			TestHost.run(() -> {
				MobKit.world().field_73012_v.setSeed(7);
				EnumDamageType.MELEE.attackEntity(eye, player, 20F);
			});
		}
		// The world's random is reseeded from the clock so later tests do not inherit the seed-7
		// sequence.
		TestHost.run(() -> MobKit.world().field_73012_v.setSeed(System.nanoTime()));
		// Ironskin adds 8 defence, half of which comes off the hit
		assertEquals(4F, MobKit.health(armored) - MobKit.health(plain), 1E-4F);
	}
	
	@Test
	public void aHitOnAMobThatIsNotInTheWorldRemovesIt()
	{
		// The eye is built but never added to the world.
		EntityDemonEye eye = TestHost.onServer(() -> new EntityDemonEye(MobKit.world()));
		TestHost.run(() -> EnumDamageType.MELEE.attackEntity(eye, player, 20F));
		// The hit leaves its 60 health untouched and only marks it dead.
		assertEquals(60F, MobKit.health(eye), 0F);
		assertTrue(TestHost.onServer(() -> eye.field_70128_L));
	}
	
	@Test
	public void aSlimeTouchingAPlayerHurtsThroughThePlayersDefence()
	{
		// Ironskin goes on the player, with one tick before the slime is spawned.
		TestHost.run(() -> PlayerDataTC.get(player).activeBuffs().applyBuff(BuffsTC.IRONSKIN, 100, 0));
		TestHost.tick(1);
		// The slime spawns one block along z, touching the player; after two ticks the loss must
		// lie between 7 × .85 - 4 = 1.95 and 7 × 1.15 - 4 = 4.05.
		MobKit.spawn("blue_slime", AT.func_177982_a(0, 0, 1));
		TestHost.tick(2);
		// 7 contact damage, times .85 to 1.15, less half of ironskin's 8
		float lost = player.func_110138_aP() - MobKit.health(player);
		assertTrue("lost " + lost, lost >= 7 * .85F - 4 - 1E-4F && lost <= 7 * 1.15F - 4 + 1E-4F);
	}
}
