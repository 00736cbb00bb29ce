/*
 * Defines the "flesh_lantern" block: one fixed shape box, the CUTOUT render layer and a radius-12
 * coloured light at the centre of its block.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFleshLantern extends BlockBaseLantern
{
	public BlockFleshLantern()
	{
		super("flesh_lantern", true);
	}
	
	/**
	 * x and z are centred from .28125 to .71875, while y starts at 1/20 = .05 and reaches the top
	 * at 1.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, 1D / 20D, .28125, .71875, 1, .71875);
	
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
		// Adding .5 to each coordinate puts the light at the block centre, and radius 12 sets how
		// far it reaches.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xD4FF00, false).radius(12).build();
	}
}
