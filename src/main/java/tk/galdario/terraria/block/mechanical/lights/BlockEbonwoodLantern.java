/*
 * Defines the "ebonwood_lantern" block: a crafting recipe, one fixed shape box, the CUTOUT render
 * layer and a radius-12 coloured light centred in its block.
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

public class BlockEbonwoodLantern extends BlockBaseLantern
{
	public BlockEbonwoodLantern()
	{
		super("ebonwood_lantern", true);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// The first argument is the output stack(); six WOOD_CORRUPTED and one TORCH are the
		// ingredients.
		c.addCraftingRecipe(stack(), BlocksTC.WOOD_CORRUPTED.stack(6), BlocksTC.TORCH.stack());
	}
	
	/**
	 * One box for every state: x and z run .28125 to .71875 (.4375 wide, centred on .5), and y
	 * runs from 1/16 = .0625 up to the full top at 1.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, 1D / 16D, .28125, .71875, 1, .71875);
	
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
		// Adding .5 to each block coordinate centres the light, e.g. pos (10, 64, -3) gives (10.5,
		// 64.5, -2.5).
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0x9864E5, false).radius(12).build();
	}
}
