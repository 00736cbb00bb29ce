/*
 * Exercises wooden doors, which span two blocks between a floor and a ceiling. putUp places a door
 * from its item with the player aiming at one side of its place. The tests then open it by
 * activation, let TestHost tick through the swing, and compare the blocks' bounding boxes and the
 * TileDoor state. Open state and swing progress are read from the lower block's tile, while clicks
 * may land on either half.
 */
package tk.galdario.terraria.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.w;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.init.BlocksTC;

public class DoorTest
{
	EntityPlayerMP p = BlockKit.player();
	
	/**
	 * A wooden door put up from its item at door, between a floor and a ceiling, by a player south
	 * of it who aims at the left or the right of the door's place.
	 */
	static void putUp(EntityPlayerMP p, BlockPos door, boolean left)
	{
		BlockKit.put(door.func_177977_b(), BlocksTC.STONE);
		BlockKit.put(door.func_177981_b(2), BlocksTC.STONE);
		// The aimed x at a quarter or three quarters across picks the side, which the paired-wing
		// test uses to get mirrored doors.
		double x = door.func_177958_n() + (left ? .25 : .75);
		BlockKit.lookAt(p, new Vec3d(x, door.func_177956_o(), door.func_177952_p() - 2), new Vec3d(x, door.func_177956_o() + .5, door.func_177952_p() + .5));
		BlockKit.hold(p, BlocksTC.WOODEN_DOOR);
		BlockKit.useOn(p, door.func_177977_b());
	}
	
	static TileDoor tile(BlockPos door)
	{
		return (TileDoor) w().func_175625_s(door);
	}
	
	/**
	 * Bounding box that the block at pos reports for its current state.
	 */
	static AxisAlignedBB box(BlockPos pos)
	{
		IBlockState state = w().func_180495_p(pos);
		return state.func_177230_c().func_185496_a(state, w(), pos);
	}
	
	@Test
	public void aClickOnEitherHalfOpensAndClosesTheWholeDoor()
	{
		BlockPos door = new BlockPos(3070, 121, -3020), top = door.func_177984_a();
		// The upper half's closed box is captured before the click, so it can be compared once the
		// door has shut again.
		AxisAlignedBB shut = TestHost.onServer(() -> {
			putUp(p, door, true);
			assertSame(BlocksTC.WOODEN_DOOR, BlockKit.at(top));
			AxisAlignedBB closed = box(top);
			BlockKit.activate(p, top);
			return closed;
		});
		// The swing lasts TileDoor.SWING_TICKS server ticks, so the state is read only after they
		// pass.
		TestHost.tick(TileDoor.SWING_TICKS);
		TestHost.run(() -> {
			assertTrue(tile(door).isOpen.get());
			assertEquals(1F, tile(door).openProgress, 0F);
			assertNotEquals(shut, box(top));
			// The two halves' boxes differ only by a one-block shift in y, so both halves have
			// swung alike.
			assertEquals(box(door), box(top).func_72317_d(0, 1, 0));
			BlockKit.activate(p, door);
		});
		TestHost.tick(TileDoor.SWING_TICKS);
		TestHost.run(() -> {
			assertFalse(tile(door).isOpen.get());
			assertEquals(shut, box(top));
		});
	}
	
	@Test
	public void aClickWhileTheDoorSwingsIsIgnored()
	{
		BlockPos door = new BlockPos(3074, 121, -3020);
		TestHost.run(() -> {
			putUp(p, door, true);
			BlockKit.activate(p, door);
		});
		// Two ticks fall within the swing, so the click below lands mid-swing and must leave the
		// door open.
		TestHost.tick(2);
		TestHost.run(() -> {
			BlockKit.activate(p, door);
			assertTrue(tile(door).isOpen.get());
		});
	}
	
	@Test
	public void twoMirroredWingsSideBySideOpenTogether()
	{
		BlockPos left = new BlockPos(3078, 121, -3020), right = left.func_177982_a(1, 0, 0);
		TestHost.run(() -> {
			putUp(p, left, true);
			putUp(p, right, false);
			// Aiming right for the second wing gives it the opposite mirrored flag, and activating
			// the left wing must open its neighbour too.
			assertNotEquals(tile(left).mirrored.get(), tile(right).mirrored.get());
			BlockKit.activate(p, left);
			assertTrue(tile(right).isOpen.get());
		});
	}
}
