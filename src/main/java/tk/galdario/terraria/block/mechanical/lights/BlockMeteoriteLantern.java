/*
 * Builds the meteorite lantern on BlockBaseLantern. It registers a crafting recipe and returns one
 * fixed box for every state. It renders in the cutout layer and emits a radius-12 light, rebuilt
 * at the centre of the block each time one is asked for.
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

public class BlockMeteoriteLantern extends BlockBaseLantern
{
	public BlockMeteoriteLantern()
	{
		super("meteorite_lantern", true);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Six meteorite bricks plus a torch make this lantern's stack, which is passed first as
		// the output.
		c.addCraftingRecipe(stack(), BlocksTC.METEORITE_BRICKS.stack(6), BlocksTC.TORCH.stack());
	}

	/**
	 * The box is 5/16 wide (.34375 to .65625) around the horizontal centre and starts 1/8 above
	 * the floor.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.34375, .125, .34375, .65625, 1, .65625);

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
		// The three coordinates from pos each get .5 added, which centres the light in the block.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xFFFA7F, false).radius(12).build();
	}
}
