package tk.galdario.terraria.api.blocks.tile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A tile that stands for a sloped block: the block in the world is the slope, and the tile holds
 * the state that is sloped.
 */
public interface ISlopedTile
{
	IBlockState getSlopedState();
	
	void setSlopedState(IBlockState state);
	
	/**
	 * The sloped state at pos, or the plain block state where there is no sloped tile.
	 */
	static IBlockState get(World world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		if(tile instanceof ISlopedTile)
			return ((ISlopedTile) tile).getSlopedState();
		return world.func_180495_p(pos);
	}
	
	/**
	 * Replaces the sloped state at pos, so the slope stays; where there is no sloped tile the block
	 * itself is set.
	 */
	static void set(World world, BlockPos pos, IBlockState state)
	{
		TileEntity tile = world.func_175625_s(pos);
		if(tile instanceof ISlopedTile)
			((ISlopedTile) tile).setSlopedState(state);
		else
			world.func_175656_a(pos, state);
	}
}
