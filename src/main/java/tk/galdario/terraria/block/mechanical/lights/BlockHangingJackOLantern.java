/*
 * Defines the "hanging_jack_lantern" block: one fixed shape box, the CUTOUT render layer and a
 * radius-12 coloured light at its block centre.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockHangingJackOLantern extends BlockBaseLantern
{
	public BlockHangingJackOLantern()
	{
		super("hanging_jack_lantern", true);
	}
	
	/**
	 * The bottom is the float literal .1625F widened to double, so it sits at the nearest float to
	 * .1625 rather than exactly .1625. x and z are centred from .28125 to .71875.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .1625F, .28125, .71875, 1, .71875);
	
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
		// Adding .5 to each block coordinate centres the light, with a radius of 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xFFE751, false).radius(12).build();
	}
}
