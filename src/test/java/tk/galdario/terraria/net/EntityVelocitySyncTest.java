/*
 * Checks that the server's periodic motion update for a flying projectile moves its client copy to
 * the server's position and motion. A projectile is spawned on the server near the player. A copy
 * with the same entity id goes into a client world from Wire, and twenty ticks run while Wire
 * delivers the player's packets to that client.
 */
package tk.galdario.terraria.net;

import static org.junit.Assert.assertEquals;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;

public class EntityVelocitySyncTest
{
	@Test
	public void aFlyingProjectileIsPutWhereTheServerHasItOnTheClients()
	{
		WorldServer world = TestHost.world();
		EntityPlayerMP player = TestHost.player();
		WorldClient client = Wire.clientWorld();
		EntityGeneralAmmo ammo = TestHost.onServer(() -> {
			player.func_70634_a(-2450.5D, 230D, -2450.5D);
			EntityGeneralAmmo shot = new EntityGeneralAmmo(world, -2450D, 240D, -2450D);
			shot.func_70016_h(0.5D, 0.25D, 0D);
			world.func_72838_d(shot);
			return shot;
		});
		// The copy takes the server entity's id so that updates naming that id land on it in the
		// client world.
		EntityGeneralAmmo copy = new EntityGeneralAmmo(client);
		copy.func_145769_d(ammo.func_145782_y());
		client.func_72838_d(copy);
		// The motion is sent every 20 ticks of the projectile's life.
		Wire.withClient(player.func_146103_bH(), client, () -> TestHost.tick(20));
		TestHost.run(() -> {
			// The position and the first motion component must match within 1e-6; the server
			// projectile is then removed so it doesn't outlive the test.
			assertEquals(ammo.field_70165_t, copy.field_70165_t, 1.0E-6D);
			assertEquals(ammo.field_70163_u, copy.field_70163_u, 1.0E-6D);
			assertEquals(ammo.field_70159_w, copy.field_70159_w, 1.0E-6D);
			ammo.func_70106_y();
		});
	}
}
