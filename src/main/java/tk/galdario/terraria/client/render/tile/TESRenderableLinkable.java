/*
 * Positions and draws multiblock renderers for linkable tiles. The renderer saves the current
 * matrix state and calls translate to move to the tile's corner and turn the model toward its
 * horizontal facing. It then hands off to the block's renderMultiblock and restores the matrix
 * state afterwards. translate saves its arguments in static fields, so restoreLastTranslation can
 * apply the same placement again later.
 */
package tk.galdario.terraria.client.render.tile;

import com.galdario.hammercore.annotations.AtTESR;
import com.galdario.hammercore.client.render.tesr.TESR;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.blocks.IRenderableMultiblock;
import tk.galdario.terraria.block.tiles.TileRenderableLinkable;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

@AtTESR(TileRenderableLinkable.class)
public class TESRenderableLinkable extends TESR<TileRenderableLinkable>
{
	/**
	 * Hold the arguments of the most recent translate call; these are shared by every caller on
	 * the class.
	 */
	static double x, y, z;
	static EnumFacing facing;
	
	public static void translate(double x, double y, double z, EnumFacing facing)
	{
		TESRenderableLinkable.x = x;
		TESRenderableLinkable.y = y;
		TESRenderableLinkable.z = z;
		TESRenderableLinkable.facing = facing;
		
		GlStateManager.func_179137_b(x, y, z);
		
		// NORTH needs no extra step. Each other facing shifts by one block along x and/or z before
		// turning by 180, 90 or 270 degrees about (0,1,0), so the turned model still covers the
		// same block.
		if(facing == EnumFacing.NORTH)
		{// ^
			
		} else if(facing == EnumFacing.SOUTH)
		{// v
			GlStateManager.func_179109_b(1.0F, 0.0F, 1.0F);
			GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
		} else if(facing == EnumFacing.WEST)
		{// <
			GlStateManager.func_179109_b(0.0F, 0.0F, 1.0F);
			GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
		} else if(facing == EnumFacing.EAST)
		{// >
			GlStateManager.func_179109_b(1.0F, 0.0F, 0.0F);
			GlStateManager.func_179114_b(270.0F, 0.0F, 1.0F, 0.0F);
		}
	}
	
	public static void restoreLastTranslation()
	{
		// facing stays null until translate has run with a non-null facing, so before then this
		// does nothing.
		if(facing != null)
			translate(x, y, z, facing);
	}
	
	@Override
	public void renderTileEntityAt(@Nonnull TileRenderableLinkable te, double x, double y, double z, float partialTicks, @Nullable ResourceLocation destroyStage, float alpha)
	{
		// Only the tile whose linked value equals its own func_174877_v() draws, so a multiblock
		// is drawn once and not once per member tile.
		if(Objects.equals(te.linked, te.func_174877_v()))
		{
			IBlockState state = te.getState();
			if(!te.offset && state.func_177230_c() instanceof IRenderableMultiblock)
			{
				float harvest = BlockHarvestManager.getCLProgress(te.func_174877_v());
				
				// Harvest progress picks the destroy-stage texture: with a ten-entry array, 0.5
				// gives round(0.5 * 9) = round(4.5) = 5. Zero or less means no crack overlay.
				if(harvest > 0)
					destroyStage = field_178460_a[Math.round(harvest * (field_178460_a.length - 1))];
				else
					destroyStage = null;
				
				GlStateManager.func_179094_E();
				
				translate(x, y, z, te.horizontalFacing);
				
				((IRenderableMultiblock) state.func_177230_c()).renderMultiblock(te, partialTicks, destroyStage);
				
				// Pairs with the state save above, so the offset and turn do not affect later tile
				// renders.
				GlStateManager.func_179121_F();
			}
		}
	}
}
