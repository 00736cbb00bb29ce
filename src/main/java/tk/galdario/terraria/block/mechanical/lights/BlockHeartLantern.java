/*
 * Defines the "heart_lantern" block with a TileHeartLantern tile entity and a hand recipe. It has
 * a fixed shape box and the CUTOUT layer, and its coloured light is weaker than the other
 * lanterns: radius 10, and level 9 when the fallback level is used.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.block.tiles.TileHeartLantern;
import tk.galdario.terraria.init.BlocksTC;

public class BlockHeartLantern extends BlockBaseLantern implements ITileBlock<TileHeartLantern>
{
	public BlockHeartLantern()
	{
		super("heart_lantern", true);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// stack() is the output, made by hand from four CHAIN and one LIFE_CRYSTAL, with no torch
		// among the ingredients.
		c.addHandRecipe(stack(), BlocksTC.CHAIN.stack(4), BlocksTC.LIFE_CRYSTAL.stack());
	}
	
	/**
	 * x and z run .28125 to .71875 (.4375 wide, centred), while y starts at 3/16 = .1875 and
	 * reaches 1.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, 3D / 16D, .28125, .71875, 1, .71875);
	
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
		// Centred like the other lights via +.5 per coordinate, but with radius 10 instead of 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(0xFF1E44, false).radius(10).build();
	}
	
	@Override
	protected int getVanillaLightLevel()
	{
		// Replaces the inherited fallback level with 9, so the block is dimmer when coloured
		// lighting is off.
		return 9;
	}
	
	@Override
	public Class<TileHeartLantern> getTileClass()
	{
		return TileHeartLantern.class;
	}
}
