package tk.galdario.terraria.crafting;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.net.key.PacketKeyState;

/**
 * What the tests of crafting and items need besides the host: a packet from a player's client,
 * and a player of the tests in their own part of the world.
 */
public class ClientSide
{
	private static EntityPlayerMP player;
	
	/**
	 * One player for these tests, put on a floor of dirt with room above it at the given place
	 * of the region, its use cooldown run out; a new one when an earlier test left it dead.
	 */
	public static EntityPlayerMP playerAt(BlockPos pos)
	{
		if(player == null || player.field_70128_L)
			player = TestHost.player();
		TestHost.run(() -> {
			for(BlockPos floor : BlockPos.func_177980_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, -1, 1)))
				TestHost.world().func_175656_a(floor, Blocks.field_150346_d.func_176223_P());
			for(BlockPos air : BlockPos.func_177980_a(pos.func_177982_a(-1, 0, -1), pos.func_177982_a(1, 2, 1)))
				TestHost.world().func_175698_g(air);
			player.func_70634_a(pos.func_177958_n() + .5, pos.func_177956_o(), pos.func_177952_p() + .5);
			player.field_70159_w = player.field_70181_x = player.field_70179_y = 0;
			PlayerDataTC.get(player).cooldown(0);
		});
		return player;
	}
	
	/**
	 * The stack goes to the selected slot of the mod's inventory, and a tick shows it in the hand.
	 */
	public static void hold(EntityPlayerMP sender, ItemStack stack)
	{
		TestHost.run(() -> {
			PlayerDataTC data = PlayerDataTC.get(sender);
			data.playerInventory.func_70299_a(data.selectedSlot, stack);
		});
		TestHost.tick(1);
	}
	
	/**
	 * The player's client presses and releases the key of the given id.
	 */
	public static void press(EntityPlayerMP sender, String key)
	{
		TestHost.fromClient(sender, new PacketKeyState(new ResourceLocation("terraria", key), true));
		TestHost.fromClient(sender, new PacketKeyState(new ResourceLocation("terraria", key), false));
	}
}
