/*
 * Checks that booting as a client registers the mod's client parts in the game: entity and tile
 * renderers, a key binding, an item colour and a client command that drops a loaded texture, and
 * that a joining client's world holds the world data the server sent.
 */
package tk.galdario.terraria.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ClientCommandHandler;

import org.junit.Test;

import tk.galdario.terraria.block.tiles.TilePressurePlate;
import tk.galdario.terraria.block.tiles.storage.TileChest;
import tk.galdario.terraria.client.render.tile.TESRChest;
import tk.galdario.terraria.client.render.tile.TESRPressurePlate;
import tk.galdario.terraria.common.data.player.KeyMapTC.KeyButtonTC;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.entity.hostile.slimes.EntityBaseSlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityGreenSlime;
import tk.galdario.terraria.init.ItemsTC;

public class ClientLoadTest
{
	@Test
	public void loadingAsAClientJoinsTheClientParts()
	{
		ClientHost.boot();
		Minecraft mc = Minecraft.func_71410_x();
		assertTrue(mc.func_175598_ae().func_78715_a(EntityGreenSlime.class) instanceof RenderLiving);
		// The green slime's renderer must be the very object the render map holds for
		// EntityBaseSlime.
		assertTrue(mc.func_175598_ae().func_78715_a(EntityGreenSlime.class) == mc.func_175598_ae().field_78729_o.get(EntityBaseSlime.class));
		assertTrue((Object) TileEntityRendererDispatcher.field_147556_a.func_147546_a(TilePressurePlate.class) instanceof TESRPressurePlate);
		assertTrue((Object) TileEntityRendererDispatcher.field_147556_a.func_147546_a(TileChest.class) instanceof TESRChest);
		// The mod's healing key binding must be among the key bindings in the game's settings.
		assertTrue(Arrays.asList(mc.field_71474_y.field_74324_K).contains(KeyBindRegistry.BUTTON_TRACKER.get(KeyButtonTC.ACTIVATE_HEALING)));
		// Tint index 0 of a gel stack gives 0x3A72FF.
		assertEquals(0x3A72FF, mc.getItemColors().func_186728_a(new ItemStack(ItemsTC.GEL), 0));
		
		ResourceLocation texture = new ResourceLocation("terraria", "textures/test.png");
		// A dummy entry under this name is put in the texture map so the command has something to
		// drop.
		mc.func_110434_K().field_110585_a.put(texture, () -> 0);
		// The command returns 1 when it runs; afterwards the entry must be gone from the map.
		assertEquals(1, ClientCommandHandler.instance.func_71556_a(ClientHost.player(), "/tc_reset_tex terraria:textures/test.png"));
		assertFalse(mc.func_110434_K().field_110585_a.containsKey(texture));
	}
	
	@Test
	public void aJoiningClientsWorldHoldsTheWorldDataTheServerSent()
	{
		EntityPlayerMP player = ClientHost.join();
		// The server's data is read on the server thread, the client's from the client's world,
		// and both must agree.
		WorldDataTC server = ClientHost.onServer(() -> WorldDataTC.get(player.field_70170_p));
		WorldDataTC client = WorldDataTC.get(Minecraft.func_71410_x().field_71441_e);
		assertEquals(server.getCurse(), client.getCurse());
		assertEquals(server.getWorldSize(), client.getWorldSize());
	}
}
