/*
 * A fluid that registers under the given id through the base constructor, updates every 10 and
 * yields no block on collision.
 */
package tk.galdario.terraria.fluids;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.common.data.world.cube.impl.CubeFluidData;

public class FluidWater extends FluidBase
{
	public FluidWater(ResourceLocation id)
	{
		super(id);
	}
	
	@Override
	public int getTickRate()
	{
		return 10;
	}
	
	@Nullable
	@Override
	public IBlockState getCollissionResult(CubeFluidData.FluidInfo otherFluid)
	{
		otherFluid.getFluid();
		return null;
	}
}
