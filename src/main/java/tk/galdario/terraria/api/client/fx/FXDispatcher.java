package tk.galdario.terraria.api.client.fx;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.api.client.fx.defs.DustParticleConfig;

/**
 * Starts particle configs. Each config only spawns its particle when spawn is called on the
 * client.
 */
public class FXDispatcher
{
	public static final FXDispatcher INSTANCE = new FXDispatcher();
	
	/**
	 * Dust with a numbered sprite, such as 50.
	 */
	public DustParticleConfig createDust(World world, Vec3d pos, int idx)
	{
		return new DustParticleConfig(world).setPosition(pos).setIdx(idx);
	}
	
	/**
	 * Dust with a named sprite, such as "blood_1".
	 */
	public DustParticleConfig createDust(World world, Vec3d pos, String idx)
	{
		return new DustParticleConfig(world).setPosition(pos).setIdxS(idx);
	}
}
