/*
 * Checks wiring. Wires are pushed straight into the world's wire cubes, or laid with a wrench
 * click. A pressure plate the player steps on sends its signal along wires of its own colour,
 * which toggles lanterns, opens doors and makes statues spawn creatures. TestHost.tick lets the
 * signal arrive before states are read. The tests step the player off the plate at the end.
 */
package tk.galdario.terraria.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.w;

import com.galdario.hammercore.internal.blocks.base.IBlockEnableable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.wires.WorldWireManager;
import tk.galdario.terraria.entity.creatures.EntityBunny;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.WiresTC;

public class WireTest
{
	EntityPlayerMP p = BlockKit.player();
	
	static void wire(BlockPos from, BlockPos to, int id)
	{
		// Pushes wire id into every position of the box between from and to, corners included,
		// through each position's wire cube.
		for(BlockPos pos : BlockPos.func_177980_a(from, to))
			WorldWireManager.getCube(w(), pos).pushWire(pos, id);
	}
	
	/**
	 * A lit glass lantern hung from its item under a stone put above lamp.
	 */
	void hangLamp(BlockPos lamp)
	{
		BlockKit.put(lamp.func_177984_a(), BlocksTC.STONE);
		BlockKit.hold(p, BlocksTC.GLASS_LANTERN);
		// The lantern starts lit, which the plate test checks before the signal toggles it.
		BlockKit.use(p, lamp.func_177984_a(), EnumFacing.DOWN);
	}
	
	static boolean lit(BlockPos lamp)
	{
		return w().func_180495_p(lamp).func_177229_b(IBlockEnableable.ENABLED);
	}
	
	/**
	 * A red pressure plate put down from its item on a stone floor.
	 */
	void putPlate(BlockPos plate)
	{
		BlockKit.put(plate.func_177977_b(), BlocksTC.STONE);
		BlockKit.hold(p, BlocksTC.RED_PRESSURE_PLATE);
		BlockKit.useOn(p, plate.func_177977_b());
	}
	
	void stepOn(BlockPos plate, boolean on)
	{
		// On puts the player at the plate's centre. Off moves them three up and three south, clear
		// of the plate.
		p.func_70634_a(plate.func_177958_n() + .5, plate.func_177956_o() + (on ? 0 : 3), plate.func_177952_p() + (on ? .5 : 3.5));
	}
	
	static int bunnies(BlockPos pos)
	{
		// Counts bunnies in a box 8 blocks around pos, stretched 100 blocks downward so that
		// bunnies which fell are still counted.
		return w().func_72872_a(EntityBunny.class, new AxisAlignedBB(pos).func_186662_g(8).func_72321_a(0, -100, 0)).size();
	}
	
	@Test
	public void aWrenchClickLaysOneWireOfItsColourOnTheAimedFace() throws Exception
	{
		BlockPos floor = new BlockPos(3100, 120, -3030);
		TestHost.run(() -> {
			BlockKit.put(floor, BlocksTC.STONE);
			BlockKit.standOn(p, floor);
			BlockKit.hold(p, ItemsTC.RED_WRENCH);
			// Five wires in slot 30 are the supply the wrench lays from.
			PlayerDataTC.get(p).playerInventory.func_70299_a(30, new ItemStack(ItemsTC.WIRE, 5));
		});
		BlockKit.click(p);
		TestHost.run(() -> {
			assertTrue(WorldWireManager.getWireBundle(w(), floor.func_177984_a()).has(WiresTC.RED_WIRE_ID));
			assertFalse(WorldWireManager.getWireBundle(w(), floor.func_177984_a()).has(WiresTC.BLUE_WIRE_ID));
			// The player's 60-a-second thread may use the wrench once more on the same spot while
			// the click runs, so one or two wires are gone.
			assertTrue(PlayerDataTC.get(p).playerInventory.func_70301_a(30).func_190916_E() < 5);
		});
	}
	
	@Test
	public void steppingOnAWiredPlateTogglesTheLampOpensTheDoorAndWakesTheStatue()
	{
		BlockPos plate = new BlockPos(3100, 121, -3040);
		// The statue, door and lamp stand 3, 6 and 9 east of the plate, the lamp one block higher
		// so it can hang.
		BlockPos statue = plate.func_177982_a(3, 0, 0), door = plate.func_177982_a(6, 0, 0), lamp = plate.func_177982_a(9, 1, 0);
		TestHost.run(() -> {
			BlockKit.fill(plate.func_177977_b(), plate.func_177982_a(9, -1, 0), BlocksTC.STONE);
			putPlate(plate);
			BlockKit.hold(p, BlocksTC.STATUE_BUNNY);
			BlockKit.useOn(p, statue.func_177977_b());
			DoorTest.putUp(p, door, true);
			hangLamp(lamp);
			assertTrue(lit(lamp));
			// One red box from the plate to the lamp's corner covers all four devices.
			wire(plate, plate.func_177982_a(9, 1, 0), WiresTC.RED_WIRE_ID);
			stepOn(plate, true);
		});
		// Two ticks let the signal arrive: the lit lamp toggles off, the door opens and the statue
		// spawns one bunny.
		TestHost.tick(2);
		TestHost.run(() -> {
			assertFalse(lit(lamp));
			assertTrue(((TileDoor) w().func_175625_s(door)).isOpen.get());
			assertEquals(1, bunnies(statue));
			stepOn(plate, false);
		});
	}
	
	@Test
	public void onlyWiresOfThePlatesColourCarryItsSignal()
	{
		BlockPos plate = new BlockPos(3100, 121, -3050), redLamp = plate.func_177982_a(1, 1, 0), blueLamp = plate.func_177982_a(2, 1, 0);
		TestHost.run(() -> {
			putPlate(plate);
			hangLamp(redLamp);
			hangLamp(blueLamp);
			// The red run covers the plate and the first lamp. The blue run starts one block east
			// and reaches the second lamp without touching the plate, so only the red lamp
			// toggles.
			wire(plate, redLamp, WiresTC.RED_WIRE_ID);
			wire(plate.func_177982_a(1, 0, 0), blueLamp, WiresTC.BLUE_WIRE_ID);
			stepOn(plate, true);
		});
		TestHost.tick(2);
		TestHost.run(() -> {
			assertFalse(lit(redLamp));
			assertTrue(lit(blueLamp));
			stepOn(plate, false);
		});
	}
	
	@Test
	public void aStatueKeepsAtMostThreeOfItsCreaturesAlive()
	{
		BlockPos statue = new BlockPos(3100, 121, -3070);
		TestHost.run(() -> {
			BlockKit.put(statue.func_177977_b(), BlocksTC.STONE);
			BlockKit.hold(p, BlocksTC.STATUE_BUNNY);
			BlockKit.useOn(p, statue.func_177977_b());
			wire(statue, statue.func_177982_a(1, 0, 0), WiresTC.RED_WIRE_ID);
		});
		// Five activations 11 ticks apart must still leave only three bunnies.
		for(int i = 0; i < 5; ++i)
		{
			TestHost.run(() -> WorldWireManager.activate(w(), statue.func_177982_a(1, 0, 0)));
			TestHost.tick(11);
		}
		TestHost.run(() -> assertEquals(3, bunnies(statue)));
	}
}
