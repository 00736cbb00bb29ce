/*
 * Drinks healing and buff potions through key presses and checks health, stack counts and buffs.
 * setUp places a player at AT and removes every active buff. Health is set to 20 before each
 * drink, so a heal shows as a rise from 20.
 */
package tk.galdario.terraria.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.crafting.ClientSide;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;

public class PotionTest
{
	static final BlockPos AT = new BlockPos(-3520, 150, 3500);
	
	EntityPlayerMP player;
	
	@Before
	public void setUp()
	{
		player = ClientSide.playerAt(AT);
		TestHost.run(() -> {
			PlayerDataTC data = PlayerDataTC.get(player);
			// The buffs are copied to a new list first, so removing them does not change the
			// collection being walked.
			new ArrayList<>(data.activeBuffs().activeBuffs()).forEach(data.activeBuffs()::removeBuff);
		});
	}
	
	@Test
	public void drinkingAHealingPotionHealsAndBringsSickness()
	{
		ItemStack potions = ItemsTC.LESSER_HEALING_POTION.stack(3);
		ClientSide.hold(player, potions);
		TestHost.run(() -> player.func_70606_j(20));
		ClientSide.press(player, "attack");
		float health = TestHost.onServer(player::func_110143_aJ);
		// 20 plus the lesser potion's heal gives 70, so the heal is 50.
		assertEquals(70F, health, 0.01F);
		assertEquals(2, potions.func_190916_E());
		assertTrue(TestHost.onServer(() -> PlayerDataTC.get(player).activeBuffs().isBuffActive(BuffsTC.POTION_SICKNESS)));
	}
	
	@Test
	public void quickHealDrinksThePotionNearestTheMissingHealthWhenNoneCoversIt()
	{
		// The mushrooms in slot 1 come before the potions in slot 2, yet the quick heal must take
		// a potion and leave both mushrooms.
		ItemStack potions = ItemsTC.LESSER_HEALING_POTION.stack(2), mushrooms = new ItemStack(BlocksTC.MUSHROOM, 2);
		TestHost.run(() -> {
			PlayerDataTC data = PlayerDataTC.get(player);
			data.playerInventory.func_174888_l();
			data.playerInventory.func_70299_a(1, mushrooms);
			data.playerInventory.func_70299_a(2, potions);
			player.func_70606_j(20);
		});
		// act.heal picks the item from the inventory itself; nothing is held in this test.
		ClientSide.press(player, "act.heal");
		assertEquals(70F, TestHost.onServer(player::func_110143_aJ), 0.01F);
		assertEquals(1, potions.func_190916_E());
		assertEquals(2, mushrooms.func_190916_E());
	}
	
	@Test
	public void aHealingPotionIsRefusedDuringSickness()
	{
		// 600 ticks of sickness at level 0, applied before the drink.
		TestHost.run(() -> PlayerDataTC.get(player).activeBuffs().applyBuff(BuffsTC.POTION_SICKNESS, 600, 0));
		ItemStack potions = ItemsTC.HEALING_POTION.stack(2);
		ClientSide.hold(player, potions);
		TestHost.run(() -> player.func_70606_j(20));
		ClientSide.press(player, "attack");
		// Health stays at 20 and both potions remain.
		assertEquals(20F, TestHost.onServer(player::func_110143_aJ), 0.01F);
		assertEquals(2, potions.func_190916_E());
	}
	
	@Test
	public void aBuffPotionGivesItsBuffForItsTime()
	{
		ItemStack potions = ItemsTC.IRONSKIN_POTION.stack(1);
		ClientSide.hold(player, potions);
		ClientSide.press(player, "attack");
		// A stack of one is empty after the drink.
		assertTrue(potions.func_190926_b());
		// Exactly 9600 ticks must be left, read with no tick run since the drink.
		assertEquals(9600, (int) TestHost.onServer(() -> PlayerDataTC.get(player).activeBuffs().getTimeLeftFor(BuffsTC.IRONSKIN)));
	}
}
