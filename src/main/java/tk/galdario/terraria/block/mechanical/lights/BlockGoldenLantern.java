/*
 * Defines the "golden_lantern" block: one narrower fixed shape box, the CUTOUT render layer and a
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

public class BlockGoldenLantern extends BlockBaseLantern
{
	public BlockGoldenLantern()
	{
		super("golden_lantern", true);
	}
	
	/**
	 * x and z run .321875 to .684375, which is .3625 wide and narrower than the .4375 of the other
	 * lanterns, and y starts at 3/64 = .046875.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.321875, 3D / 64D, .321875, .684375, 1, .684375);
	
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
		// Adding .5 to each block coordinate places the light at the block centre, with a reach of
		// 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0x87FFF7, false).radius(12).build();
	}
}
