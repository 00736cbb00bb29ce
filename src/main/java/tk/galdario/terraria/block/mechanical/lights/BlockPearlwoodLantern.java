/*
 * Builds the pearlwood lantern on BlockBaseLantern. It adds a crafting recipe from pearlwood and a
 * torch, and returns a fixed box for every state. It renders in the cutout layer and emits a
 * radius-12 light at the block's centre.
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

public class BlockPearlwoodLantern extends BlockBaseLantern
{
	public BlockPearlwoodLantern()
	{
		super("pearlwood_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// The output stack comes first, followed by six pearlwood and a torch.
		c.addCraftingRecipe(stack(), BlocksTC.WOOD_PEARL.stack(6), BlocksTC.TORCH.stack());
	}

	/**
	 * The box is 6/16 wide (.3125 to .6875, centred on .5) on both horizontal axes and runs from
	 * 1/16 to the top face.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.3125, .0625, .3125, .6875, 1, .6875);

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
		// Each coordinate from pos is offset by .5, which centres the light in the cell.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0x72FFBB, false).radius(12).build();
	}
}
