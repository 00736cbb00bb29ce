// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import java.util.Random;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

public class AABBUtils
{
	public static Vec3d getCenter(AxisAlignedBB aabb)
	{
		return new Vec3d((aabb.field_72340_a + aabb.field_72336_d) / 2D, (aabb.field_72338_b + aabb.field_72337_e) / 2D, (aabb.field_72339_c + aabb.field_72334_f) / 2D);
	}
	
	public static Vec3d randomPosWithin(AxisAlignedBB aabb, Random rand)
	{
		return new Vec3d(aabb.field_72340_a + (aabb.field_72336_d - aabb.field_72340_a) * rand.nextDouble(), aabb.field_72338_b + (aabb.field_72337_e - aabb.field_72338_b) * rand.nextDouble(), aabb.field_72339_c + (aabb.field_72334_f - aabb.field_72339_c) * rand.nextDouble());
	}
}
