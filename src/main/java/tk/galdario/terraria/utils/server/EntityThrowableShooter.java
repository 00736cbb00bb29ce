package tk.galdario.terraria.utils.server;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.EnumHandSide;

public class EntityThrowableShooter
{
	/**
	 * Sends the entity along the player's look, like a throw, but without adding the player's own
	 * motion to it.
	 */
	public static void shootNoThrowerVelocity(EntityThrowable entity, EntityPlayer player, float velocity, float inaccuracy)
	{
		double pitch = Math.toRadians(player.field_70125_A);
		double yaw = Math.toRadians(player.field_70177_z);
		double x = -Math.sin(yaw) * Math.cos(pitch);
		double y = -Math.sin(pitch);
		double z = Math.cos(yaw) * Math.cos(pitch);
		entity.func_70186_c(x, y, z, velocity, inaccuracy);
	}
	
	/**
	 * Moves the entity from the player's eyes by offset blocks along the look and by a quarter of
	 * that toward the given hand, so it leaves from the held item.
	 */
	public static void offsetForPlayer(EntityPlayer player, EntityThrowable entity, EnumHandSide side, float offset)
	{
		double pitch = Math.toRadians(player.field_70125_A);
		double yaw = Math.toRadians(player.field_70177_z);
		double lookX = -Math.sin(yaw) * Math.cos(pitch);
		double lookY = -Math.sin(pitch);
		double lookZ = Math.cos(yaw) * Math.cos(pitch);
		// The right-hand side of a player facing yaw; the left is its opposite.
		double hand = (side == EnumHandSide.LEFT ? -1 : 1) * offset / 4D;
		double rightX = -Math.cos(yaw);
		double rightZ = -Math.sin(yaw);
		entity.func_70107_b(entity.field_70165_t + lookX * offset + rightX * hand, entity.field_70163_u + lookY * offset, entity.field_70161_v + lookZ * offset + rightZ * hand);
	}
}
