/*
 * Checks the mod's links to JEI and Lux as loaded beside it: JEI's super crafting category has one
 * layout per recipe, in recipe order, with its output and ingredient slots, and Lux gathers
 * coloured lights from a lantern, a held glowstick, a light the server sent and a player's shine
 * buff. light finds a light by exact colour and radius, and assertLight checks its place within
 * 1E-3.
 */
package tk.galdario.terraria.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.lux.client.ClientLightManager;

import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.JeiStarter;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.junit.Test;

import tk.galdario.terraria.api.core.Lighting;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.compat.jei.TerrariaJEI;
import tk.galdario.terraria.compat.jei.sucraft.SCCategory;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;

public class OptionalModsTest
{
	@Test
	public void jeiShowsEachSuperCraftingRecipeWithItsIngredientsInSlots()
	{
		ClientHost.boot();
		assertTrue(JeiStarter.instance.categories.get(TerrariaJEI.PREF_SUPER_CRAFTING) instanceof SCCategory);
		List<JeiStarter.RecipeLayout> layouts = JeiStarter.instance.getRecipeLayouts(TerrariaJEI.PREF_SUPER_CRAFTING);
		List<SuperCraftingManager.SuperRecipe> recipes = SuperCraftingManager.recipes().collect(Collectors.toList());
		// Layouts are compared to recipes by index below, so both lists must have the same order.
		assertEquals(78, layouts.size());
		for(int i = 0; i < recipes.size(); ++i)
		{
			SuperCraftingManager.SuperRecipe recipe = recipes.get(i);
			JeiStarter.RecipeLayout layout = layouts.get(i);
			assertTrue(ItemStack.func_77989_b(recipe.output, (ItemStack) layout.output));
			// A recipe with a predicate gets one more input entry than it has items.
			assertEquals(recipe.items.length + (recipe.predicate != null ? 1 : 0), layout.inputs.size());
			// The output in slot 0, then the inputs eight to a row.
			assertEquals(recipe.items.length + 1, layout.slots.size());
			assertFalse(layout.slots.get(0).input);
			assertSame(recipe.output, layout.slots.get(0).stacks.get(0));
			JeiStarter.Slot last = layout.slots.get(recipe.items.length);
			// Worked: with 10 items the last input is index 9, at x 9 % 8 * 16 + 5 = 21 and y 9 /
			// 8 * 16 = 16.
			assertEquals((recipe.items.length - 1) % 8 * 16 + 5, last.x);
			assertEquals((recipe.items.length - 1) / 8 * 16, last.y);
			// The last slot offers as many stacks as its input entry lists.
			assertEquals(layout.inputs.get(recipe.items.length - 1).size(), last.stacks.size());
		}
	}
	
	@Test
	public void luxGathersTheLightsOfANearbyLanternAHeldGlowstickAndOneTheServerSent()
	{
		EntityPlayerMP player = ClientHost.join();
		BlockPos lantern = new BlockPos(2100, 122, 2100);
		// The other client tests' player goes back where it stood, not left to fall from here
		Vec3d stood = ClientHost.onServer(player::func_174791_d);
		ClientHost.onServer(() -> {
			// The player stands 3 blocks along z from the lantern, at 2100.5,120,2103.5.
			player.func_70012_b(2100.5, 120, 2103.5, 0F, 0F);
			player.field_70170_p.func_175656_a(lantern, BlocksTC.BONE_LANTERN.func_176223_P());
			// A red light of radius 5 set on the server at 2090,121,2100 with a duration of 60000.
			Lighting.addLight(player.field_70170_p, 2090D, 121D, 2100D, 1F, 0F, 0F, 5F, 60000L);
			return null;
		});
		// One tick sends the block and the light to the client.
		ClientHost.serverTick(1);
		EntityPlayerSP client = ClientHost.player();
		// The glowstick is put only in the client player's hand; no server change is made.
		client.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemsTC.GLOWSTICK));
		// The frame is where Lux gathers the lights checked below.
		ClientHost.frame(0, 0);
		// The lantern's light sits at the middle of its block.
		assertLight(light(1F, 221 / 255F, 5 / 255F, 12F), 2100.5, 122.5, 2100.5);
		// The glowstick's light is at the player's middle height.
		assertLight(light(.2F, 1F, .2F, 6F), client.field_70165_t, client.field_70163_u + client.field_70131_O / 2, client.field_70161_v);
		assertLight(light(1F, 0F, 0F, 5F), 2090, 121, 2100);
		ClientHost.onServer(() -> {
			player.func_70634_a(stood.field_72450_a, stood.field_72448_b, stood.field_72449_c);
			return null;
		});
	}
	
	@Test
	public void luxHoldsTheGlowOfAPlayerWhoseShineBuffIsActive()
	{
		EntityPlayerMP player = ClientHost.join();
		// SHINE with a duration of 6000 and amplifier 0, removed again in finally.
		ClientHost.onServer(() -> PlayerDataTC.get(player).activeBuffs().applyBuff(BuffsTC.SHINE, 6000, 0));
		ClientHost.serverTick(1);
		try
		{
			ClientHost.frame(0, 0);
			EntityPlayerSP client = ClientHost.player();
			// The buff's glow sits at the client player's middle height.
			assertLight(light(1F, 1F, .8F, 9F), client.field_70165_t, client.field_70163_u + client.field_70131_O / 2, client.field_70161_v);
		} finally
		{
			ClientHost.onServer(() -> {
				PlayerDataTC.get(player).activeBuffs().removeBuff(BuffsTC.SHINE);
				return null;
			});
		}
	}
	
	private static ColoredLight light(float r, float g, float b, float radius)
	{
		// The first light of exactly this colour and radius, or null, which fails assertLight.
		return ClientLightManager.LIGHTS.stream().filter(l -> l.r == r && l.g == g && l.b == b && l.radius == radius).findFirst().orElse(null);
	}
	
	private static void assertLight(ColoredLight light, double x, double y, double z)
	{
		assertNotNull(light);
		assertEquals(x, light.x, 1E-3);
		assertEquals(y, light.y, 1E-3);
		assertEquals(z, light.z, 1E-3);
	}
}
