/*
 * Tests world and cube data: ore spreading after an altar breaks in hardmode, saving and reading
 * back a cube's wires and altar count, and the choice of the night moon. count scans a box of
 * blocks around a centre. The moon test registers the class on the Forge event bus, so choose can
 * force the moon through SelectNightMoonEvent while chosen is non-null. Each test that changes
 * shared world data restores it in finally.
 */
package tk.galdario.terraria.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.at;
import static tk.galdario.terraria.block.BlockKit.w;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.blocks.AlternativeOre;
import tk.galdario.terraria.api.events.world.SelectNightMoonEvent;
import tk.galdario.terraria.api.world.MoonType;
import tk.galdario.terraria.block.BlockKit;
import tk.galdario.terraria.block.MultiblockTest;
import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.common.data.world.cube.impl.CubeAltarData;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.WiresTC;

public class WorldDataTest
{
	/**
	 * Counts the blocks equal to block in the box from centre - radius to centre + radius on each
	 * axis, both ends included; radius 24 scans 49 × 49 × 49 = 117649 positions.
	 */
	static int count(BlockPos centre, int radius, Block block)
	{
		int n = 0;
		for(BlockPos pos : BlockPos.func_177980_a(centre.func_177982_a(-radius, -radius, -radius), centre.func_177982_a(radius, radius, radius)))
			if(at(pos) == block)
				++n;
		return n;
	}
	
	@Test
	public void aDemonicAltarBrokenInHardmodeSpreadsItsOreThroughTheCubesUnderground()
	{
		BlockPos floor = new BlockPos(3700, 120, -3700), deep = new BlockPos(3700, -150, -3700);
		EntityPlayerMP p = BlockKit.player();
		WorldDataTC data = TestHost.onServer(() -> WorldDataTC.get(w()));
		int broken = data.altarsBroken;
		// The ore of the pair that this world's seed picks; the other ore of the pair must not
		// show up.
		Block ore = AlternativeOre.COBALT_PALLADIUM.forWorld(TestHost.world().func_72905_C());
		try
		{
			TestHost.run(() -> {
				// Builds the altar and turns on hardmode, then breaks the block above floor as the
				// player; the break must succeed and add exactly one to the broken altar count.
				MultiblockTest.buildAltar(p, floor);
				data.hardmode = true;
				assertTrue(BlockHarvestManager.harvestBlockByPlayer(p, w(), floor.func_177984_a(), true));
				assertEquals(broken + 1, data.altarsBroken);
				// The player is moved down to deep, and the check after three ticks looks in the
				// box around that point.
				p.func_70634_a(deep.func_177958_n(), deep.func_177956_o(), deep.func_177952_p());
			});
			TestHost.tick(3);
			TestHost.run(() -> {
				assertTrue(count(deep, 24, ore) > 0);
				// The other ore of the pair is picked by comparing with COBALT_ORE, and none of it
				// may be near deep.
				assertEquals(0, count(deep, 24, ore == BlocksTC.COBALT_ORE ? BlocksTC.PALLADIUM_ORE : BlocksTC.COBALT_ORE));
			});
		} finally
		{
			TestHost.run(() -> {
				data.hardmode = false;
				// Puts hardmode and the altar count back to their saved values and returns the
				// player to one block above floor.
				data.altarsBroken = broken;
				p.func_70634_a(floor.func_177958_n(), floor.func_177956_o() + 1, floor.func_177952_p());
			});
		}
	}
	
	@Test
	public void aCubesWiresAndAltarCountAreSavedWithItAndReadBack()
	{
		BlockPos pos = new BlockPos(3750, 120, -3750);
		TestHost.run(() -> {
			// Cube coordinates are block coordinates shifted right by 4, which is division by 16
			// rounded down: x 3750 gives 234, y 120 gives 7 and z -3750 gives -235.
			ICube cube = w().getCubeFromCubeCoords(pos.func_177958_n() >> 4, pos.func_177956_o() >> 4, pos.func_177952_p() >> 4);
			CubeDataTC data = CubeDataTC.get(cube);
			data.wires().pushWire(pos, WiresTC.GREEN_WIRE_ID);
			data.getData(CubeAltarData.class).altarsBroken = 2;
			NBTTagCompound saved = data.serializeNBT();
			// A cube read from the save gets a new provider, which loads what was written.
			CubeDataTC.CubeDataProviderTC loaded = new CubeDataTC.CubeDataProviderTC(cube);
			loaded.deserializeNBT(saved);
			assertTrue(loaded.data.wires().getBundle(pos).has(WiresTC.GREEN_WIRE_ID));
			// Exactly one wire entry must come back, the green wire pushed at pos, together with
			// the altar count of 2.
			assertEquals(1, loaded.data.wires().size());
			assertEquals(2, loaded.data.getData(CubeAltarData.class).altarsBroken);
		});
	}
	
	/**
	 * While non-null, this moon is forced onto every SelectNightMoonEvent; null leaves the event's
	 * own choice alone.
	 */
	private static MoonType chosen;
	
	@SubscribeEvent
	public static void choose(SelectNightMoonEvent e)
	{
		if(chosen != null)
			e.setMoon(chosen);
	}
	
	@Test
	public void theNightMoonIsChosenAtDuskAndTheBaseMoonComesBackAtDawn()
	{
		// Registering the class rather than an instance subscribes its static choose method.
		MinecraftForge.EVENT_BUS.register(WorldDataTest.class);
		WorldServer world = w();
		WorldDataTC data = TestHost.onServer(() -> WorldDataTC.get(world));
		long time = TestHost.onServer(world::func_72820_D);
		chosen = MoonType.MOON_PUMPKIN;
		try
		{
			// Moves the time to 6000 and then to 18000, with a tick after each, so the server goes
			// through the change and picks the night moon, which choose forces to MOON_PUMPKIN.
			for(long t : new long[] { 6000, 18000 })
			{
				TestHost.run(() -> world.func_72877_b(t));
				TestHost.tick(1);
			}
			assertSame(MoonType.MOON_PUMPKIN, data.getMoon());
			// After moving to 30000 and ticking, the test expects the moon to be the base moon
			// again.
			TestHost.run(() -> world.func_72877_b(30000));
			TestHost.tick(1);
			assertSame(data.getBaseMoon(), data.getMoon());
		} finally
		{
			// chosen is cleared first so that later moon selections are no longer forced.
			chosen = null;
			TestHost.run(() -> {
				world.func_72877_b(time);
				data.bloodMoon = false;
				data.solarEclipse = false;
			});
		}
	}
}
