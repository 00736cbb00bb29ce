// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.raytracer;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/**
 * Traces along where a player looks, from the eyes.
 */
public class RayTracer
{
	public static Vec3d getStartVec(EntityLivingBase entity)
	{
		return new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
	}
	
	public static Vec3d getCorrectedHeadVec(EntityLivingBase entity)
	{
		return getStartVec(entity);
	}
	
	public static double getBlockReachDistance(EntityPlayer player)
	{
		return player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e();
	}
	
	private static Vec3d getEndVec(EntityPlayer player, double reach)
	{
		Vec3d start = getCorrectedHeadVec(player);
		Vec3d look = player.func_70676_i(1F);
		return start.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
	}
	
	/**
	 * The first block hit within reach, or null.
	 */
	public static RayTraceResult retrace(EntityPlayer player)
	{
		return retrace(player, getBlockReachDistance(player));
	}
	
	public static RayTraceResult retrace(EntityPlayer player, double reach)
	{
		return player.field_70170_p.func_147447_a(getCorrectedHeadVec(player), getEndVec(player, reach), false, false, true);
	}
	
	/**
	 * The nearest entity whose box the look line crosses within reach, or null.
	 */
	public static Entity retraceEntity(EntityPlayer player, double reach)
	{
		Vec3d start = getCorrectedHeadVec(player);
		Vec3d look = player.func_70676_i(1F);
		Vec3d end = getEndVec(player, reach);
		AxisAlignedBB area = player.func_174813_aQ().func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_186662_g(1D);
		List<Entity> candidates = player.field_70170_p.func_72839_b(player, area);
		Entity nearest = null;
		double nearestDist = Double.MAX_VALUE;
		for(Entity candidate : candidates)
		{
			AxisAlignedBB box = candidate.func_174813_aQ();
			RayTraceResult hit = box.func_72327_a(start, end);
			if(hit == null)
				continue;
			double dist = start.func_72436_e(hit.field_72307_f);
			if(dist < nearestDist)
			{
				nearestDist = dist;
				nearest = candidate;
			}
		}
		return nearest;
	}
	
	/**
	 * Whichever is nearer within reach: the block or the entity looked at; null for neither.
	 */
	public static RayTraceResult retraceFully(EntityPlayer player)
	{
		double reach = getBlockReachDistance(player);
		Vec3d start = getCorrectedHeadVec(player);
		RayTraceResult block = retrace(player, reach);
		Entity entity = retraceEntity(player, reach);
		if(entity == null)
			return block;
		RayTraceResult entityHit = entity.func_174813_aQ().func_72327_a(start, getEndVec(player, reach));
		if(block != null && entityHit != null && start.func_72436_e(block.field_72307_f) <= start.func_72436_e(entityHit.field_72307_f))
			return block;
		return new RayTraceResult(entity);
	}
}
