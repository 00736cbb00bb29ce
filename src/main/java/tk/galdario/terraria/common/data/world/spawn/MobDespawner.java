package tk.galdario.terraria.common.data.world.spawn;

import com.galdario.hammercore.utils.AABBUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * Tells the mobs whether a player may see them, so that the ones no player sees can go.
 */
public class MobDespawner
{
	/**
	 * The field of view taken for a player whose client has not sent its own yet.
	 */
	public static final float DEFAULT_FOV = 70F;
	
	/**
	 * A player's client is sent the creatures within this many blocks only (the game's tracking
	 * range for them), so one farther off is seen by nobody.
	 */
	public static final double VIEW_DISTANCE = 80;
	
	/**
	 * True if a living, non-spectating player of the entity's world is within the range (in
	 * blocks) of it, or has it inside the player's field of view and within VIEW_DISTANCE. The
	 * field of view is the one the player's client sent (PlayerDataTC.fieldOfView); it is taken as
	 * the half angle of the cone around the look direction, which covers the width of the screen.
	 */
	public static boolean isInViewAngleOfAnyPlayer(Entity entity, double range)
	{
		Vec3d center = AABBUtils.getCenter(entity.func_174813_aQ());
		for(EntityPlayer player : entity.field_70170_p.field_73010_i)
		{
			if(!player.func_70089_S() || player.func_175149_v())
				continue;
			Vec3d eyes = player.func_174824_e(1F);
			Vec3d to = center.func_178788_d(eyes);
			double dist = center.func_72438_d(eyes);
			if(dist <= range)
				return true;
			if(dist > VIEW_DISTANCE)
				continue;
			PlayerDataTC pd = PlayerDataTC.get(player);
			float fov = pd != null && pd.fieldOfView > 0 ? pd.fieldOfView : DEFAULT_FOV;
			double cos = player.func_70676_i(1F).func_72430_b(to) / dist;
			if(cos >= Math.cos(Math.toRadians(fov)))
				return true;
		}
		return false;
	}
}
