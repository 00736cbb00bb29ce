/*
 * Opens one of two herb bags held by a player and checks that one bag was used. Between two and
 * five kinds from ItemHerbBag.DROPS must land in the cleared inventory, each stack holding 2 to 8.
 */
package tk.galdario.terraria.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.crafting.ClientSide;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.misc.ItemHerbBag;

public class HerbBagTest
{
	static final BlockPos AT = new BlockPos(-3480, 150, 3520);
	
	@Test
	public void anOpenedHerbBagGivesHerbs()
	{
		EntityPlayerMP player = ClientSide.playerAt(AT);
		TestHost.run(() -> {
			player.field_70125_A = -90;
			PlayerDataTC.get(player).playerInventory.func_174888_l();
		});
		ItemStack bags = ItemsTC.HERB_BAG.stack(2);
		ClientSide.hold(player, bags);
		TestHost.run(() -> ItemsTC.HERB_BAG.func_77659_a(TestHost.world(), player, EnumHand.MAIN_HAND));
		// The held stack is the same object, so its count falls from 2 to 1.
		assertEquals(1, bags.func_190916_E());
		int kinds = TestHost.onServer(() -> {
			int n = 0;
			for(ItemStack stack : PlayerDataTC.get(player).playerInventory)
				if(ItemHerbBag.DROPS.contains(stack.func_77973_b()))
				{
					assertTrue(stack.func_190916_E() >= 2 && stack.func_190916_E() <= 8);
					++n;
				}
			return n;
		});
		assertTrue(kinds >= 2 && kinds <= 5);
	}
}
