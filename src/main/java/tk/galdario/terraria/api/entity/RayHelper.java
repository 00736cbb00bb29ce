/*
 * Static geometry helpers for entities: view angle, block line of sight, traces from where a
 * player points, and segment traces that pick the nearer of an entity or a block. It also covers
 * projectile-against-block checks that can harvest dart blocks, and a packet sync point. No state
 * is kept between calls.
 */
package tk.galdario.terraria.api.entity;

import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.raytracer.RayTracer;
import com.galdario.hammercore.utils.AABBUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import tk.galdario.terraria.api.blocks.IDartHarvestable;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;

public class RayHelper
{
	/**
	 * Takes the acos of the dot product of the unit look vector and the unit vector from eye to
	 * box centre; a dot of 0.5 gives 60 degrees, and looking straight at the centre gives 0.
	 */
	public static float getLookDegree(EntityLivingBase camera, Entity ent)
	{
		AxisAlignedBB entityBB = ent.func_174813_aQ();
		Vec3d entityCenter = AABBUtils.getCenter(entityBB);
		Vec3d playerEye = RayTracer.getStartVec(camera);
		Vec3d dir = entityCenter.func_178788_d(playerEye);
		Vec3d look = camera.func_70676_i(1F);
		return (float) Math.toDegrees(Math.acos(dir.func_72432_b().func_72430_b(look.func_72432_b())));
	}
	
	/**
	 * Traces blocks between box centres, skipping blocks without a collision box; anything but a
	 * block hit counts as sight. Entities in different worlds return false.
	 */
	public static boolean hasDirectLineOfSight(Entity ent1, Entity ent2)
	{
		Vec3d start = AABBUtils.getCenter(ent1.func_174813_aQ());
		Vec3d end = AABBUtils.getCenter(ent2.func_174813_aQ());
		if(ent1.field_70170_p == ent2.field_70170_p)
		{
			RayTraceResult result = ent1.field_70170_p.func_147447_a(start, end, false, true, false);
			return result == null || result.field_72313_a != RayTraceResult.Type.BLOCK;
		}
		return false;
	}
	
	public static RayTraceResult pointRayTraceBlocks(EntityPlayer player)
	{
		// Half a block short of reach: with reach 5 the ray ends 4.5 blocks along the look vector.
		double reach = RayTracer.getBlockReachDistance(player) - 0.5D;
		
		Vec3d headVec = RayTracer.getCorrectedHeadVec(player);
		Vec3d lookVec = player.func_70676_i(1.0F);
		
		Vec3d endVec = headVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
		
		return player.field_70170_p.func_147447_a(headVec, endVec, false, false, false);
	}
	
	/**
	 * Traces the same shortened ray as pointRayTraceBlocks and returns the entity instead of the
	 * block when its box is entered no farther from the head than the block hit, using squared
	 * distances.
	 */
	public static RayTraceResult pointRayTrace(EntityPlayer player)
	{
		double reach = RayTracer.getBlockReachDistance(player) - 0.5D;
		
		Entity entity = RayTracer.retraceEntity(player, reach);
		
		Vec3d headVec = RayTracer.getCorrectedHeadVec(player);
		Vec3d lookVec = player.func_70676_i(1.0F);
		
		Vec3d endVec = headVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
		
		RayTraceResult entityHitResult = entity == null ? null : entity.func_174813_aQ().func_72327_a(headVec, endVec);
		Vec3d entityHitVec = entityHitResult != null ? entityHitResult.field_72307_f : null;
		
		RayTraceResult result = player.field_70170_p.func_147447_a(headVec, endVec, false, false, false);
		
		// Ties go to the entity; with no block hit, any found entity wins.
		if(entity != null && (result == null || headVec.func_72436_e(entityHitVec) <= headVec.func_72436_e(result.field_72307_f)))
			result = new RayTraceResult(entity);
		
		return result;
	}
	
	/**
	 * Check if an entity collides with the vector between the two given vectors (e.g. {@link World#func_147447_a(Vec3d, Vec3d, boolean, boolean, boolean)} checks for blocks between two vectors.<br>
	 * This method finds the closest visible entity crossed by the vector, then ray traces blocks and compares the two to check which one was hit first.
	 *
	 * @param world  The {@link World} in which the ray trace occurs
	 * @param begin  Begin of the vector (e.g. player eye position)
	 * @param end    End of the vector (e.g. player eye position + look * reach)
	 * @param ignore Any entity to ignore
	 * @return The hit result
	 */
	public static RayTraceResult vectorRayTrace(World world, Vec3d begin, Vec3d end, @Nullable Entity ignore)
	{
		// Candidates lie in the box spanned by begin and end, are not ignore, can be collided
		// with, have their box crossed by the segment, and have no block between begin and their
		// eye.
		List<Entity> tracedList = world.func_175647_a(Entity.class,
				new AxisAlignedBB(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c, end.field_72450_a, end.field_72448_b, end.field_72449_c),
				t -> t != ignore && world.func_147447_a(begin, new Vec3d(t.field_70165_t, t.field_70163_u + t.func_70047_e(), t.field_70161_v), false, true, false) == null && t.func_70067_L() && t.func_174813_aQ().func_72327_a(begin, end) != null);
		Entity traced = null;
		for(int i = 0; i < tracedList.size(); i++)
		{
			// Nearest means squared distance from begin to the entity's position, not to its box.
			if(traced == null || tracedList.get(i).func_70092_e(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c) < traced.func_70092_e(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c))
				traced = tracedList.get(i);
		}
		
		RayTraceResult result = world.func_147447_a(begin, end, false, false, false);
		
		// The entity is compared with the block's centre, pos plus 0.5 on each axis, and wins
		// ties.
		if(traced != null && (result == null || traced.func_70092_e(begin.field_72450_a, begin.field_72448_b, begin.field_72449_c) <= begin.func_186679_c(result.func_178782_a().func_177958_n() + 0.5, result.func_178782_a().func_177956_o() + 0.5, result.func_178782_a().func_177952_p() + 0.5)))
			result = new RayTraceResult(traced);
		
		return result;
	}
	
	/**
	 * Passes the thrower as owner, so harvests are credited to that player.
	 */
	public static boolean hasCollidedWithBlock(RayTraceResult result, EntityThrowable throwable)
	{
		return hasCollidedWithBlock(result, throwable, throwable.func_85052_h());
	}
	
	public static boolean hasCollidedWithBlock(RayTraceResult result, Entity theEntity, @Nullable EntityLivingBase owner)
	{
		// Ammo with processDamageOnCollission off skips dart harvesting and goes straight to the
		// box sweep.
		boolean processBreaks = true;
		
		if(theEntity instanceof EntityGeneralAmmo && !((EntityGeneralAmmo) theEntity).processDamageOnCollission)
			processBreaks = false;
		
		if(result != null && result.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			World world = theEntity.field_70170_p;
			
			ArrayList collidingBoxes = new ArrayList();
			IBlockState state = world.func_180495_p(result.func_178782_a());
			
			if(state.func_177230_c() instanceof IDartHarvestable && processBreaks)
			{
				IDartHarvestable h = (IDartHarvestable) state.func_177230_c();
				boolean d = false;
				if(h.canHarvestWithDart(world, result.func_178782_a()))
				{
					// Blocks break only on the server, through the player harvest path for player
					// owners and otherwise destroyed with drops; d is set on both sides so both
					// make the same choice below.
					if(!world.field_72995_K)
					{
						if(owner instanceof EntityPlayer)
						{
							EntityPlayer player = (EntityPlayer) owner;
							BlockHarvestManager.harvestBlockByPlayer(player, world, result.func_178782_a(), true);
						} else
							world.func_175655_b(result.func_178782_a(), true);
					}
					
					d = true;
				}
				
				// A block that stops darts ends travel even after a harvest; a harvested block
				// that lets darts through reports no collision. Unharvestable blocks fall through
				// to the sweep.
				if(!h.canDartContinueTravelling(world, result.func_178782_a()))
					return true;
				
				if(d)
					return false;
			}
			
			Vec3d start = theEntity.func_174791_d();
			Vec3d move = new Vec3d(theEntity.field_70159_w, theEntity.field_70181_x, theEntity.field_70179_y);
			Vec3d end = start.func_178787_e(move);
			
			// Sweeps the box along its motion in ceil(length) times 12 steps: speed 1.5 gives 24
			// samples at fractions 0 to 23/24. Zero motion gives no samples and so false.
			double max = Math.ceil(start.func_72438_d(end)) * 12D;
			for(int p = 0; p < max; ++p)
			{
				state.func_185908_a(world, result.func_178782_a(), theEntity.func_174813_aQ().func_191194_a(move.func_186678_a(p / max)),
						collidingBoxes, theEntity, true);
				if(!collidingBoxes.isEmpty())
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	public static boolean doesEntityPhysicallyCollide(Entity theEntity, BlockPos pos)
	{
		World world = theEntity.field_70170_p;
		IBlockState state = world.func_180495_p(pos);
		
		Vec3d start = theEntity.func_174791_d();
		// Motion is stretched by 5 percent so the sweep reaches slightly past the next position.
		Vec3d move = new Vec3d(theEntity.field_70159_w * 1.05F, theEntity.field_70181_x * 1.05F, theEntity.field_70179_y * 1.05F);
		Vec3d end = start.func_178787_e(move);
		
		double max = Math.ceil(start.func_72438_d(end)) * 12D;
		ArrayList collidingBoxes = new ArrayList();
		for(int p = 0; p < max; ++p)
		{
			state.func_185908_a(world, pos, theEntity.func_174813_aQ().func_191194_a(move.func_186678_a(p / max)), collidingBoxes, theEntity, true);
			if(!collidingBoxes.isEmpty())
			{
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Builds a TargetPoint from world and pos through HCNet.point with 192 as its range argument.
	 */
	public static NetworkRegistry.TargetPoint syncPoint(World world, Vec3d pos)
	{
		return HCNet.point(world, pos, 192);
	}
}
