/*
 * Drives dust specks through client ticks from ClientHost and checks their expiry hook. A speck
 * built with a maximum age reports its end position exactly once. One whose canExist says no ends
 * without reporting anything. One whose world is swapped away for a tick is dropped. Each test
 * calls ClientHost.join first, so that mc's world field holds a client world before any speck is
 * built.
 */
package tk.galdario.terraria.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DimensionType;

import org.junit.Test;

import tk.galdario.terraria.api.client.fx.ParticleExpireData;
import tk.galdario.terraria.api.client.fx.defs.DustParticleConfig;
import tk.galdario.terraria.client.fx.ParticleDust;

public class ParticleTest
{
	private final Minecraft mc = Minecraft.func_71410_x();
	
	@Test
	public void aDustSpeckMovesWithTheClientsTicksAndEndsWithItsLife()
	{
		ClientHost.join();
		List<ParticleExpireData> expired = new ArrayList<>();
		// A maximum age of 5 means five ticks leave the speck alive and the sixth ends it, which
		// is the order the assertions below check.
		new DustParticleConfig(mc.field_71441_e).setIdx(6).setPosition(new Vec3d(.5, 80, .5)).setVelocity(new Vec3d(.1, 0, 0)).setMaxAge(5).setOnExpire(expired::add).spawn();
		for(int i = 0; i < 5; ++i)
			ClientHost.clientTick();
		assertTrue(expired.isEmpty());
		ClientHost.clientTick();
		assertEquals(1, expired.size());
		// Six moves, each 2% slower than the one before.
		assertEquals(.5 + .1 * (1 - Math.pow(.98, 6)) / .02, expired.get(0).pos.field_72450_a, 1E-9);
		// y holds at 80 because the velocity has no vertical part. For x, .98^6 ≈ .886, so the sum
		// is .5 + .1 × .114 / .02 ≈ 1.071.
		assertEquals(80, expired.get(0).pos.field_72448_b, 1E-9);
		// An extra tick must not report the same speck a second time.
		ClientHost.clientTick();
		assertEquals(1, expired.size());
	}
	
	@Test
	public void aSpeckThatMayNoLongerExistEndsUntold()
	{
		ClientHost.join();
		List<ParticleExpireData> expired = new ArrayList<>();
		ParticleDust dust = new ParticleDust(mc.field_71441_e, new Vec3d(.5, 80, .5), 6);
		dust.onExpiration = expired::add;
		// With canExist returning false, the speck ends on its first tick and onExpiration is
		// never called.
		dust.canExist = () -> false;
		dust.spawn();
		ClientHost.clientTick();
		assertFalse(dust.func_187113_k());
		assertTrue(expired.isEmpty());
	}
	
	@Test
	public void theSpecksOfAWorldLeftBehindAreDropped()
	{
		ClientHost.join();
		WorldClient world = mc.field_71441_e;
		ParticleDust dust = new ParticleDust(world, new Vec3d(.5, 80, .5), 6);
		dust.spawn();
		// A new WorldClient built from the old one's func_72912_H replaces the client's world for
		// one tick. The finally puts the old world back even if that tick throws.
		mc.field_71441_e = new WorldClient(null, world.func_72912_H(), DimensionType.OVERWORLD.func_186070_d());
		try
		{
			ClientHost.clientTick();
		} finally
		{
			mc.field_71441_e = world;
		}
		ClientHost.clientTick();
		// field_70546_d must still be 0 after both ticks, including the one with the old world
		// back in place.
		assertEquals(0, dust.field_70546_d);
	}
}
