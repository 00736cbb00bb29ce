package tk.galdario.terraria.common.data.world.wires;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * The wire a ray hit: the block it lies in, the side of it that was hit and the point of the hit.
 */
public class WireTraceResult
{
	public final BlockPos targetPos;
	public final EnumFacing sideHit;
	public final Vec3d hitVec;
	
	public WireTraceResult(BlockPos targetPos, EnumFacing sideHit, Vec3d hitVec)
	{
		this.targetPos = targetPos;
		this.sideHit = sideHit;
		this.hitVec = hitVec;
	}
}
