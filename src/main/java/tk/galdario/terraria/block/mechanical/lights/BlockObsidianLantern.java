/*
 * Gives the obsidian lantern a fixed shape box, cutout rendering and a radius-12 light centred on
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

public class BlockObsidianLantern extends BlockBaseLantern
{
	public BlockObsidianLantern()
	{
		super("obsidian_lantern", true);
	}

	/**
	 * The box is 7/16 wide (.28125 to .71875) and runs from 3/16 to the top. This is the same box
	 * the marble lantern uses, and this one instance serves every position.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .1875, .28125, .71875, 1, .71875);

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
		// The light is placed .5 into the block on each axis, so it sits at the centre.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xD7B1FF, false).radius(12).build();
	}
}
