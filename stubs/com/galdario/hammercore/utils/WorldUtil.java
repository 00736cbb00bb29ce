// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class WorldUtil
{
	/**
	 * Moves the player to the position in the given dimension; into that dimension's world first
	 * when the player is in another one.
	 */
	public static void teleportPlayer(EntityPlayerMP player, int dimension, double x, double y, double z)
	{
		if(player.field_70170_p.field_73011_w.getDimension() != dimension)
		{
			WorldServer target = player.field_71133_b.func_71218_a(dimension);
			if(target == null)
				return;
			player.field_70170_p.func_72900_e(player);
			player.field_70170_p = target;
			player.func_70107_b(x, y, z);
			target.func_72838_d(player);
		}
		player.func_70634_a(x, y, z);
	}
}
