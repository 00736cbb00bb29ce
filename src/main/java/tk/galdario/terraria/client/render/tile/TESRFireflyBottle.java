/*
 * Draws the firefly inside a bottle as a small cube, tinted with the bottle block's RGB color and
 * placed at the tile's fly position for this frame. Nothing is drawn when there is no fly position
 * or when the tile's block is not a BlockFireflyInBottle.
 */
package tk.galdario.terraria.client.render.tile;

import com.galdario.hammercore.annotations.AtTESR;
import com.galdario.hammercore.client.render.tesr.TESR;
import com.galdario.hammercore.utils.base.Cast;
import com.galdario.hammercore.utils.color.ColorHelper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import tk.galdario.terraria.block.mechanical.lights.BlockFireflyInBottle;
import tk.galdario.terraria.block.tiles.TileFireflyBottle;
import tk.galdario.terraria.client.model.ModelCube;

@AtTESR(TileFireflyBottle.class)
public class TESRFireflyBottle extends TESR<TileFireflyBottle>
{
	/**
	 * One cube model per renderer, reused for every bottle.
	 */
	public final ModelCube cube = new ModelCube();
	
	@Override
	public void renderTileEntityAt(@Nonnull TileFireflyBottle te, double x, double y, double z, float partialTicks, @Nullable ResourceLocation destroyStage, float alpha)
	{
		Vec3d pos = te.getFlyPos(partialTicks);
		
		BlockFireflyInBottle bottle = Cast.cast(te.func_145838_q(), BlockFireflyInBottle.class);
		
		if(pos != null && bottle != null)
		{
			double dx = pos.field_72450_a;
			double dy = pos.field_72448_b;
			double dz = pos.field_72449_c;
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179131_c(ColorHelper.getRed(bottle.RGB), ColorHelper.getGreen(bottle.RGB), ColorHelper.getBlue(bottle.RGB), 1F);
			
			// Maps the fly position into the bottle in sixteenths of a block: dx 0 gives x + 5/16
			// and dx 1 gives x + 10/16, while dy 0 gives y − 23/16 and dy 1 gives y − 18/16.
			GlStateManager.func_179137_b(x + 5 * (1 + dx) / 16D, y - (23 - (5 * dy)) / 16D, z + 5 * (1 + dz) / 16D);
			cube.bind();
			cube.render();
			// Reset to white before leaving so the tint does not carry into later draws.
			GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
			GlStateManager.func_179121_F();
		}
	}
}
