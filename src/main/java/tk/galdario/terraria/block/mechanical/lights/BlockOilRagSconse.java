/*
 * Gives the oil rag sconce a fixed shape box, cutout rendering and a radius-12 light centred on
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

public class BlockOilRagSconse extends BlockBaseLantern
{
	public BlockOilRagSconse()
	{
		super("oil_rag_sconse", true);
	}

	/**
	 * The box is 7/16 wide (.28125 to .71875) on x and z. It starts only 1/32 above the floor
	 * (.03125), so it fills almost the whole height.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .03125, .28125, .71875, 1, .71875);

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
		// Each coordinate from pos gets .5 added, putting the light mid-block.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xB3FF42, false).radius(12).build();
	}
}
