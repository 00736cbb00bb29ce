package tk.galdario.terraria.block.tiles;

import net.minecraft.util.math.Vec3d;

/**
 * The firefly inside a bottle: it wanders towards random points of the bottle, each axis from 0 to
 * 1.
 */
public class TileFireflyBottle extends TileLinkable
{
	private Vec3d prevFlyPos = new Vec3d(.5, .5, .5);
	private Vec3d flyPos = prevFlyPos;
	private Vec3d target = prevFlyPos;
	
	@Override
	public void tick()
	{
		super.tick();
		prevFlyPos = flyPos;
		// A new point once the fly is there, or every two seconds.
		if(flyPos.func_72438_d(target) < .05 || atTickRate(40))
			target = new Vec3d(getRNG().nextDouble(), getRNG().nextDouble(), getRNG().nextDouble());
		flyPos = flyPos.func_178787_e(target.func_178788_d(flyPos).func_186678_a(.1));
	}
	
	/**
	 * Where the fly is at the partial tick, each axis from 0 to 1.
	 */
	public Vec3d getFlyPos(float partialTicks)
	{
		return prevFlyPos.func_178787_e(flyPos.func_178788_d(prevFlyPos).func_186678_a(partialTicks));
	}
}
