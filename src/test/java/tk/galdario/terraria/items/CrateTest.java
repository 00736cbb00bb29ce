/*
 * Opens one of three wooden crates held by a player looking straight up. It then checks that one
 * crate was used and that the player received a wand of sparking or an aglet, plus some coins. The
 * main and coin inventories are cleared first, so the checks see only the crate's loot.
 */
package tk.galdario.terraria.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.crafting.ClientSide;
import tk.galdario.terraria.init.BlocksTC;

public class CrateTest
{
	static final BlockPos AT = new BlockPos(-3460, 150, 3500);
	
	@Test
	public void anOpenedCrateGivesItsLoot()
	{
		EntityPlayerMP player = ClientSide.playerAt(AT);
		TestHost.run(() -> {
			player.field_70125_A = -90;
			PlayerDataTC data = PlayerDataTC.get(player);
			data.playerInventory.func_174888_l();
			data.coinInventory.func_174888_l();
		});
		Item crate = Item.func_150898_a(BlocksTC.WOODEN_CRATE);
		ItemStack crates = new ItemStack(crate, 3);
		ClientSide.hold(player, crates);
		TestHost.run(() -> crate.func_77659_a(TestHost.world(), player, EnumHand.MAIN_HAND));
		// The held stack object itself shrinks, so its count is read from the local reference.
		assertEquals(2, crates.func_190916_E());
		Item wand = ForgeRegistries.ITEMS.getValue(new ResourceLocation("terraria", "wand_of_sparking"));
		Item aglet = ForgeRegistries.ITEMS.getValue(new ResourceLocation("terraria", "aglet"));
		// Looks up the two items by registry name, so the check does not depend on how they are
		// declared.
		assertTrue(TestHost.onServer(() -> {
			PlayerDataTC data = PlayerDataTC.get(player);
			boolean first = false;
			for(ItemStack stack : data.playerInventory)
				first |= stack.func_77973_b() == wand || stack.func_77973_b() == aglet;
			return first && !data.coinInventory.func_191420_l();
		}));
	}
}
