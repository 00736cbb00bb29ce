/*
 * Draws a door tile through BlockDoor.renderDoor, with the same eased open progress, harvest crack
 * texture and facing turns as the chest renderer. Only the state whose OFFSET is false is drawn,
 * so a door that spans several blocks is drawn once rather than once per block. A mirrored door
 * gets an extra turn and an inverted progress before its facing turn.
 */
package tk.galdario.terraria.client.render.tile;

import com.galdario.hammercore.annotations.AtTESR;
import com.galdario.hammercore.client.render.tesr.TESR;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.block.base.Block2x1x2;
import tk.galdario.terraria.block.furniture.BlockDoor;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

@AtTESR(TileDoor.class)
public class TESRDoor extends TESR<TileDoor>
{
	@Override
	public void renderTileEntityAt(TileDoor te, double x, double y, double z, float partialTicks, ResourceLocation destroyStage, float alpha)
	{
		IBlockState state = te.func_145831_w().func_180495_p(te.func_174877_v());
		if(state.func_177230_c() instanceof BlockDoor && !state.func_177229_b(Block2x1x2.OFFSET))
		{
			BlockDoor door = (BlockDoor) state.func_177230_c();
			
			// Eased as sin(progress·π/2): 0 stays 0, 1 stays 1, and 0.5 becomes about 0.707.
			float openProgress = (float) Math.sin((te.getOpenProgress(partialTicks) * Math.PI) / 2D);
			
			float harvest = BlockHarvestManager.getCLProgress(te.func_174877_v());
			if(harvest > 0F)
				destroyStage = field_178460_a[Math.round(harvest * (field_178460_a.length - 1))];
			else
				destroyStage = null;
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179131_c(1, 1, 1, 1);
			GlStateManager.func_179137_b(x + 0.5, y + 1.5, z + 0.5);
			GlStateManager.func_179114_b(180, 1, 0, 0);
			
			if(te.mirrored.get())
			{
				GlStateManager.func_179114_b(270, 0, 1, 0);
				// Inverting keeps the mirrored model's swing in step: an eased 0.707 becomes
				// 0.293, and a closed door (0) is passed as 1.
				openProgress = 1 - openProgress;
			}
			
			// South, and any facing not listed, adds no turn.
			EnumFacing facing = state.func_177229_b(IBlockHorizontal.FACING);
			if(facing == EnumFacing.NORTH)
				GlStateManager.func_179114_b(180, 0, 1, 0);
			if(facing == EnumFacing.EAST)
				GlStateManager.func_179114_b(-90, 0, 1, 0);
			if(facing == EnumFacing.WEST)
				GlStateManager.func_179114_b(90, 0, 1, 0);
			door.renderDoor(te, openProgress, destroyStage);
			GlStateManager.func_179121_F();
		}
	}
}
