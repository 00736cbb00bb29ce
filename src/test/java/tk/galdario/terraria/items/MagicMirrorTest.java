/*
 * Uses the magic mirror through a simulated attack press and watches the player's position. With
 * full mana the player ends at the block centre of the spawn location. With 10 mana the player
 * stays put while the cooldown starts.
 */
package tk.galdario.terraria.items;

import static org.junit.Assert.assertEquals;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.crafting.ClientSide;
import tk.galdario.terraria.init.ItemsTC;

public class MagicMirrorTest
{
	static final BlockPos AT = new BlockPos(-3540, 150, 3520);
	
	@Test
	public void theMirrorTakesThePlayerHome() throws InterruptedException
	{
		EntityPlayerMP player = ClientSide.playerAt(AT);
		TestHost.run(() -> {
			PlayerDataTC data = PlayerDataTC.get(player);
			data.cooldown(0);
			data.mana().mana = data.mana().maxMana;
		});
		ClientSide.hold(player, new ItemStack(ItemsTC.MAGIC_MIRROR));
		BlockPos home = TestHost.onServer(() -> PlayerDataTC.get(player).getSpawnLocation());
		ClientSide.press(player, "attack");
		// Polls up to 40 times, 50 ms apart with one tick each, until x is no longer below -3000.
		// That happens once the player has left the test area near x -3540.
		for(int i = 0; i < 40 && player.field_70165_t < -3000; ++i)
		{
			Thread.sleep(50);
			TestHost.tick(1);
		}
		assertEquals(home.func_177958_n() + .5, player.field_70165_t, 1e-6);
		// Height is allowed a one-block margin, while x and z must match the block centre.
		assertEquals(home.func_177956_o(), player.field_70163_u, 1);
		assertEquals(home.func_177952_p() + .5, player.field_70161_v, 1e-6);
	}
	
	@Test
	public void withoutManaTheMirrorOnlyCoolsDown() throws InterruptedException
	{
		EntityPlayerMP player = ClientSide.playerAt(AT);
		TestHost.run(() -> {
			PlayerDataTC data = PlayerDataTC.get(player);
			data.cooldown(0);
			data.mana().mana = 10;
		});
		ClientSide.hold(player, new ItemStack(ItemsTC.MAGIC_MIRROR));
		ClientSide.press(player, "attack");
		// The cooldown must be about 90 ticks, give or take 5.
		assertEquals(90, (int) TestHost.onServer(() -> PlayerDataTC.get(player).cooldown().cooldown), 5);
		// After the wait and a tick, x is still at AT's block centre, so no teleport took place.
		Thread.sleep(800);
		TestHost.tick(1);
		assertEquals(AT.func_177958_n() + .5, player.field_70165_t, 1e-6);
	}
}
