/*
 * Checks that angel wings in the first artifact slot act while the jump key is held and the player
 * is in the air. The wings go into slot 0 and two ticks run. Then field_70122_E is set to false,
 * field_70181_x to 0, and a jump-down key packet arrives as if from the player's client. After one
 * tick, the wing data in the player's entity NBT under ItemTerrariaWings must show state 1 and a
 * positive TCWingCD.
 */
package tk.galdario.terraria.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.crafting.ClientSide;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.net.key.PacketKeyState;

public class WingsTest
{
	static final BlockPos AT = new BlockPos(-3480, 150, 3500);
	
	@Test
	public void wingsLiftWhileJumpIsHeld()
	{
		EntityPlayerMP player = ClientSide.playerAt(AT);
		TestHost.run(() -> PlayerDataTC.get(player).artifactInventory.func_70299_a(0, new ItemStack(ItemsTC.ANGEL_WINGS)));
		// The ticks run after equipping and before the key packet, so the key is read with the
		// wings already in the slot.
		TestHost.tick(2);
		TestHost.run(() -> {
			player.field_70122_E = false;
			player.field_70181_x = 0;
		});
		ResourceLocation jump = new ResourceLocation("terraria", "jump");
		TestHost.fromClient(player, new PacketKeyState(jump, true));
		try
		{
			TestHost.tick(1);
			NBTTagCompound wings = player.getEntityData().func_74775_l("ItemTerrariaWings");
			assertEquals(1, wings.func_74762_e("TCWingState"));
			assertTrue(wings.func_74769_h("TCWingCD") > 0);
		} finally
		{
			// The key is released, the artifact inventory cleared and one tick run even when an
			// assertion fails, so later tests using this player don't start with wings on or jump
			// held.
			TestHost.fromClient(player, new PacketKeyState(jump, false));
			TestHost.run(() -> PlayerDataTC.get(player).artifactInventory.func_174888_l());
			TestHost.tick(1);
		}
	}
}
