/*
 * Turns a collision shape built from flat planes into small axis-aligned boxes and collects those
 * that touch an entity's box. generateCollisions hands each box produced by
 * ComplexCollisionBox.toVanilla to addCollisionBoxToList, which places it at the block and keeps
 * it only if it meets entityBox. ComplexCollisionBox passes the same detail level and handler to
 * each of its Plane3D, and each plane cuts itself into a detailLevel by detailLevel grid of boxes.
 */
package tk.galdario.terraria.api.world;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * this allows for collision box generation at any detail level.
 */
public class BlockCollisionHelper
{
	public static void generateCollisions(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, ComplexCollisionBox box, int detailLevel)
	{
		box.toVanilla(detailLevel, aabb -> addCollisionBoxToList(pos, entityBox, collidingBoxes, aabb));
	}

	/**
	 * The box built by func_186670_a from pos is what gets tested and stored, so collidingBoxes
	 * never receives the raw local box; null boxes are skipped.
	 */
	protected static void addCollisionBoxToList(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable AxisAlignedBB aabb)
	{
		AxisAlignedBB axisalignedbb;
		if(aabb != null && entityBox.func_72326_a(axisalignedbb = aabb.func_186670_a(pos)))
			collidingBoxes.add(axisalignedbb);
	}

	public static class ComplexCollisionBox
	{
		Plane3D[] planes;

		public ComplexCollisionBox(Plane3D... planes)
		{
			this.planes = planes;
		}

		public void toVanilla(int detailLevel, Consumer<AxisAlignedBB> handler)
		{
			for(Plane3D plane : planes)
				plane.toVanilla(detailLevel, handler);
		}
	}

	public static class Plane3D
	{
		/**
		 * axialDir is end minus start with the component named by axis set to zero, so it spans
		 * the plane's other two directions; any other axis value gives a zero vector.
		 */
		final Vec3d start, end, axialDir;
		final EnumFacing.Axis axis;

		public Plane3D(Vec3d start, Vec3d end, EnumFacing.Axis axis)
		{
			this.start = start;
			this.end = end;
			this.axis = axis;
			
			switch(axis)
			{
			case X:
				axialDir = new Vec3d(0, end.field_72448_b - start.field_72448_b, end.field_72449_c - start.field_72449_c);
				break;
			case Y:
				axialDir = new Vec3d(end.field_72450_a - start.field_72450_a, 0, end.field_72449_c - start.field_72449_c);
				break;
			case Z:
				axialDir = new Vec3d(end.field_72450_a - start.field_72450_a, end.field_72448_b - start.field_72448_b, 0);
				break;
			default:
				axialDir = new Vec3d(0, 0, 0);
				break;
			}
		}

		public void toVanilla(int detailLevel, Consumer<AxisAlignedBB> handler)
		{
			// Zero or negative detail yields no boxes. Otherwise wx, wy and wz are each absolute
			// span divided by detailLevel, so a span of 0 to 1 at detail 4 gives 0.25.
			if(detailLevel <= 0)
				return;
			float dtf = detailLevel;

			double
			wx = Math.abs(end.field_72450_a - start.field_72450_a) / dtf,
			wy = Math.abs(end.field_72448_b - start.field_72448_b) / dtf,
			wz = Math.abs(end.field_72449_c - start.field_72449_c) / dtf;

			// Each of the detailLevel rows starts at subv, which is start combined with axialDir
			// scaled by root/dtf. Inside a row, the component named by axis steps from start by
			// width*sub, so sub 2 at width 0.25 covers 0.5 to 0.75. A plane therefore yields
			// detailLevel squared boxes in all.
			for(int root = 0; root < detailLevel; ++root)
			{
				Vec3d subv = start.func_178787_e(axialDir.func_186678_a(root / dtf));

				for(int sub = 0; sub < detailLevel; ++sub)
					switch(axis)
					{
					case X:
						handler.accept(new AxisAlignedBB(start.field_72450_a + wx * sub, subv.field_72448_b, subv.field_72449_c, start.field_72450_a + wx * (sub + 1), subv.field_72448_b + wy, subv.field_72449_c + wz));
						break;
					case Y:
						handler.accept(new AxisAlignedBB(subv.field_72450_a, start.field_72448_b + wy * sub, subv.field_72449_c, subv.field_72450_a + wx, start.field_72448_b + wy * (sub + 1), subv.field_72449_c + wz));
						break;
					case Z:
						handler.accept(new AxisAlignedBB(subv.field_72450_a, subv.field_72448_b, start.field_72449_c + wz * sub, subv.field_72450_a + wx, subv.field_72448_b + wy, start.field_72449_c + wz * (sub + 1)));
						break;
					}
			}
		}
	}
}
