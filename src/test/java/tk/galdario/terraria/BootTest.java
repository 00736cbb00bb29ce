/*
 * Boots the mod through TestHost and checks that what it registers is reachable through the host.
 * Registry lookups must return the very objects the mod holds, at least one recipe must exist, and
 * the overworld must use the mod's world type and provider.
 */
package tk.galdario.terraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.world.WorldType;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;

import tk.galdario.terraria.api.buffs.IBuffAPI;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.world.surface.WorldProviderSurfaceTC;

public class BootTest
{
	@Test
	public void theLoadedModHoldsItsRegistriesAndWorld()
	{
		// The server is started only once per run, so this test shares its world and seed with
		// every other test.
		TestHost.boot();
		// assertSame fails if the registry holds an equal object rather than the mod's own
		// instance.
		assertSame(ItemsTC.COPPER_COIN, ForgeRegistries.ITEMS.getValue(ItemsTC.COPPER_COIN.getRegistryName()));
		assertSame(BlocksTC.DAYBLOOM, ForgeRegistries.BLOCKS.getValue(BlocksTC.DAYBLOOM.getRegistryName()));
		assertTrue(ForgeRegistries.ENTITIES.getValuesCollection().stream().anyMatch(e -> e.getRegistryName().func_110624_b().equals("terraria")));
		assertSame(BuffsTC.IRONSKIN, IBuffAPI.BuffAPIProvider.buffApi.getBuffByUID(BuffsTC.IRONSKIN.getUID()));
		assertTrue(SuperCraftingManager.recipes().count() > 0);
		assertSame(TerrariaCraft.TERRARIA_WORLD_TYPE, WorldType.field_77139_a[0]);
		assertEquals(0, TerrariaCraft.TERRARIA_WORLD_TYPE.func_82747_f());
		assertNotNull(TestHost.world().field_73011_w);
		assertTrue(TestHost.world().field_73011_w instanceof WorldProviderSurfaceTC);
	}
}
