package tk.galdario.terraria.common.data.world.wires;

import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.common.data.world.cube.impl.CubeWireData;

/**
 * Finds the wires of a world: they are kept per cube in CubeWireData.
 */
public class WorldWireManager
{
	/**
	 * The part of a block that a wire in it takes up for a ray.
	 */
	public static final AxisAlignedBB WIRE_AABB = new AxisAlignedBB(5 / 16D, 5 / 16D, 5 / 16D, 11 / 16D, 11 / 16D, 11 / 16D);
	
	public static CubeWireData getCube(World world, BlockPos pos)
	{
		return CubeDataTC.get(world, pos).wires();
	}
	
	public static CubeWireData getCube(World world, int cubeX, int cubeY, int cubeZ)
	{
		return CubeDataTC.get(((ICubicWorld) world).getCubeFromCubeCoords(cubeX, cubeY, cubeZ)).wires();
	}
	
	/**
	 * Never null: a block without wires gives the empty bundle.
	 */
	public static WireBundle getWireBundle(World world, BlockPos pos)
	{
		return getCube(world, pos).getBundle(pos);
	}
	
	public static boolean isWirePresent(World world, BlockPos pos)
	{
		return getCube(world, pos).isWirePresent(pos);
	}
	
	/**
	 * The nearest wire that the segment from start to end passes through, or null. The blocks on
	 * the segment are visited in order, so the first hit is the nearest.
	 */
	public static WireTraceResult rayTraceWires(World world, Vec3d start, Vec3d end)
	{
		double dx = end.field_72450_a - start.field_72450_a;
		double dy = end.field_72448_b - start.field_72448_b;
		double dz = end.field_72449_c - start.field_72449_c;
		
		int x = MathHelper.func_76128_c(start.field_72450_a), y = MathHelper.func_76128_c(start.field_72448_b), z = MathHelper.func_76128_c(start.field_72449_c);
		int ex = MathHelper.func_76128_c(end.field_72450_a), ey = MathHelper.func_76128_c(end.field_72448_b), ez = MathHelper.func_76128_c(end.field_72449_c);
		
		int stepX = dx > 0 ? 1 : dx < 0 ? -1 : 0;
		int stepY = dy > 0 ? 1 : dy < 0 ? -1 : 0;
		int stepZ = dz > 0 ? 1 : dz < 0 ? -1 : 0;
		
		// The part of the segment (0 to 1) that crosses one block along each axis, and where the
		// next block border on each axis lies.
		double deltaX = stepX != 0 ? Math.abs(1 / dx) : Double.POSITIVE_INFINITY;
		double deltaY = stepY != 0 ? Math.abs(1 / dy) : Double.POSITIVE_INFINITY;
		double deltaZ = stepZ != 0 ? Math.abs(1 / dz) : Double.POSITIVE_INFINITY;
		double maxX = stepX > 0 ? (x + 1 - start.field_72450_a) / dx : stepX < 0 ? (x - start.field_72450_a) / dx : Double.POSITIVE_INFINITY;
		double maxY = stepY > 0 ? (y + 1 - start.field_72448_b) / dy : stepY < 0 ? (y - start.field_72448_b) / dy : Double.POSITIVE_INFINITY;
		double maxZ = stepZ > 0 ? (z + 1 - start.field_72449_c) / dz : stepZ < 0 ? (z - start.field_72449_c) / dz : Double.POSITIVE_INFINITY;
		
		int blocks = Math.abs(ex - x) + Math.abs(ey - y) + Math.abs(ez - z) + 1;
		for(int i = 0; i < blocks; ++i)
		{
			BlockPos pos = new BlockPos(x, y, z);
			if(isWirePresent(world, pos))
			{
				RayTraceResult hit = WIRE_AABB.func_186670_a(pos).func_72327_a(start, end);
				if(hit != null)
					return new WireTraceResult(pos, hit.field_178784_b, hit.field_72307_f);
			}
			
			if(maxX < maxY && maxX < maxZ)
			{
				x += stepX;
				maxX += deltaX;
			} else if(maxY < maxZ)
			{
				y += stepY;
				maxY += deltaY;
			} else
			{
				z += stepZ;
				maxZ += deltaZ;
			}
		}
		
		return null;
	}
	
	/**
	 * Sends a signal from pos along each wire lying there, one network per wire id. Returns the
	 * networks that were activated.
	 */
	public static List<WireNetwork> activate(World world, BlockPos pos)
	{
		List<WireNetwork> networks = new ArrayList<>();
		WireBundle bundle = getWireBundle(world, pos);
		for(int i = 0; i < bundle.size(); ++i)
		{
			WireNetwork network = new WireNetwork(world, pos, bundle.getWires().getInt(i));
			network.activate();
			networks.add(network);
		}
		return networks;
	}
}
