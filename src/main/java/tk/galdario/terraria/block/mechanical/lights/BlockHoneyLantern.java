/*
 * Defines the "honey_lantern" block: a honey dispenser recipe, one fixed shape box, the CUTOUT
 * render layer and a radius-12 coloured light centred in its block.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.init.BlocksTC;

public class BlockHoneyLantern extends BlockBaseLantern
{
	public BlockHoneyLantern()
	{
		super("honey_lantern", true);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// stack() is the output, and six HONEY_BLOCK plus one TORCH are the ingredients, made
		// through the honey dispenser recipe.
		c.addHoneyDispenserRecipe(stack(), BlocksTC.HONEY_BLOCK.stack(6), BlocksTC.TORCH.stack());
	}
	
	/**
	 * x and z are centred from .28125 to .71875, while y starts at 6/16 = .375, the highest bottom
	 * of these lanterns.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, 6D / 16D, .28125, .71875, 1, .71875);
	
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
		// Adding .5 to each coordinate centres the light, e.g. pos (4, 40, 9) gives (4.5, 40.5,
		// 9.5).
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xFFF426, false).radius(12).build();
	}
}
