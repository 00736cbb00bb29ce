package tk.galdario.terraria.block.tiles;

import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

import tk.galdario.terraria.block.base.Block2x1x2;

/**
 * A linked tile whose multiblock is drawn by its tile renderer (an IRenderableMultiblock). offset
 * and horizontalFacing follow the block state, for the renderer.
 */
public class TileRenderableLinkable extends TileLinkable
{
	public boolean offset;
	public EnumFacing horizontalFacing = EnumFacing.NORTH;
	
	/**
	 * The state of the block here; offset and horizontalFacing are taken from it.
	 */
	public IBlockState getState()
	{
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		if(state.func_177227_a().contains(Block2x1x2.OFFSET))
			offset = state.func_177229_b(Block2x1x2.OFFSET);
		if(state.func_177227_a().contains(IBlockHorizontal.FACING))
			horizontalFacing = state.func_177229_b(IBlockHorizontal.FACING);
		return state;
	}
	
	@Override
	public void tick()
	{
		super.tick();
		if(field_145850_b != null)
			getState();
	}
}
