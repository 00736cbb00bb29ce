/*
 * Gives the pumpkin lantern a fixed shape box, cutout rendering and a radius-12 light centred on
 * its cell, on top of BlockBaseLantern.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockPumpkinLantern extends BlockBaseLantern
{
	public BlockPumpkinLantern()
	{
		super("pumpkin_lantern", true);
	}
	
	/**
	 * On x and z the box spans .28125 to .75, which is .46875 of a block. Vertically it runs from
	 * .1 up to the top face, and the one instance serves every position.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .1, .28125, .75, 1, .75);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// The light is set .5 into the block on each of the three coordinates read from pos.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xFFEE82, false).radius(12).build();
	}
}
