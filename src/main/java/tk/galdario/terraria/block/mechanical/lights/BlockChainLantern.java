/*
 * Defines a hanging lantern whose box and light values match BlockBaseLantern's own. It does not
 * override the render layer, so the parent's layer applies.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockChainLantern
		extends BlockBaseLantern
{
	public BlockChainLantern()
	{
		super("chain_lantern", true);
	}

	/**
	 * This box has the same bounds as the base's, from 0.03125 to the top face and 0.4375 wide.
	 * This field still hides the base field, and the override below returns it.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .03125, .28125, .71875, 1, .71875);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Reached only while ENABLED is true. It uses the same colour and radius 12 as the base
		// default.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFD682, false).radius(12).build();
	}
}
