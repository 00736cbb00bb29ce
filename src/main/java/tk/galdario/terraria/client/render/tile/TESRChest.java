/*
 * Draws a BlockChest tile through the block's renderChest, passing an eased lid progress and a
 * crack texture chosen from the client-side harvest progress at the tile's position. All
 * transforms sit between one opening and one closing state call, so the orientation set here does
 * not carry over to later tiles. A tile whose block is not a BlockChest draws nothing.
 */
package tk.galdario.terraria.client.render.tile;

import com.galdario.hammercore.annotations.AtTESR;
import com.galdario.hammercore.client.render.tesr.TESR;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.block.storage.BlockChest;
import tk.galdario.terraria.block.tiles.storage.TileChest;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

@AtTESR(TileChest.class)
public class TESRChest extends TESR<TileChest>
{
	@Override
	public void renderTileEntityAt(TileChest te, double x, double y, double z, float partialTicks, ResourceLocation destroyStage, float alpha)
	{
		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		if(state.func_177230_c() instanceof BlockChest)
		{
			BlockChest chest = (BlockChest) state.func_177230_c();
			
			// Sine easing: raw progress 0.5 gives sin(π/4) ≈ 0.707, so the lid moves fast at first
			// and slows as it nears fully open.
			float openProgress = (float) Math.sin((te.getOpenProgress(partialTicks) * Math.PI) / 2D);
			
			float harvest = BlockHarvestManager.getCLProgress(te.func_174877_v());
			// The incoming destroyStage is always replaced; with a 10-entry array, harvest 0.5
			// picks index round(4.5) = 5, and no harvest gives null so no cracks are drawn.
			if(harvest > 0F)
				destroyStage = field_178460_a[Math.round(harvest * (field_178460_a.length - 1))];
			else
				destroyStage = null;
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179131_c(1, 1, 1, 1);
			GlStateManager.func_179137_b(x + 0.5, y + 1.5, z + 0.5);
			GlStateManager.func_179114_b(180, 1, 0, 0);
			// South, and any facing not listed, adds no turn; north, east and west each add one.
			EnumFacing facing = state.func_177229_b(IBlockHorizontal.FACING);
			if(facing == EnumFacing.NORTH)
				GlStateManager.func_179114_b(180, 0, 1, 0);
			if(facing == EnumFacing.EAST)
				GlStateManager.func_179114_b(-90, 0, 1, 0);
			if(facing == EnumFacing.WEST)
				GlStateManager.func_179114_b(90, 0, 1, 0);
			chest.renderChest(te, openProgress, destroyStage);
			GlStateManager.func_179121_F();
		}
	}
}
