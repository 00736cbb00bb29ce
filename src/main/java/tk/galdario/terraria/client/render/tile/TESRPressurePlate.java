/*
 * Draws a pressure plate that sinks when powered and rises when released, animated over 100 ms.
 * Each frame reads POWERED, and on a change it stores the new direction and the current time in
 * the tile, so the timing lives on the tile. The model is built on first use and shared by all
 * plates. A crack overlay is drawn in a second pass when the position has harvest progress. Errors
 * are swallowed, so a failed step skips only that part.
 */
package tk.galdario.terraria.client.render.tile;

import com.galdario.hammercore.client.render.shader.GlShaderStack;
import com.galdario.hammercore.client.render.tesr.TESR;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

import tk.galdario.terraria.block.mechanical.BlockTerrariaPressurePlate;
import tk.galdario.terraria.block.tiles.TilePressurePlate;
import tk.galdario.terraria.client.model.block.ModelPressurePlate;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

public class TESRPressurePlate extends TESR<TilePressurePlate>
{
	public static ModelPressurePlate model = null;
	
	@Override
	public void renderTileEntityAt(TilePressurePlate te, double x, double y, double z, float partialTicks, ResourceLocation destroyStage, float alpha)
	{
		try
		{
			int prev = te.animateDirection;
			// Direction 0 means powered (pressing down); 1 means released.
			te.animateDirection = (boolean) te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b(BlockTerrariaPressurePlate.POWERED) ? 0 : 1;
			if(prev != te.animateDirection)
				te.sinceChangedState = System.currentTimeMillis();
		} catch(Throwable err)
		{
		}
		
		// A zero timestamp means no change has been recorded yet, so the clock starts at the first
		// render.
		if(te.sinceChangedState == 0L)
			te.sinceChangedState = System.currentTimeMillis();
		
		if(model == null)
			model = new ModelPressurePlate();
		
		// Press/release animation runs over 100 ms after the state changes
		double size = 0;
		
		long elapsed = System.currentTimeMillis() - te.sinceChangedState;
		
		// At 50 ms e is 0.5: pressing and releasing both give 0.495. After 100 ms the size holds
		// at 0.99 or 0.
		if(elapsed <= 100)
		{
			double e = elapsed / 100D;
			if(te.animateDirection == 0)
				size = e * .99;
			if(te.animateDirection == 1)
				size = .99 - e * .99;
		} else
		{
			if(te.animateDirection == 0)
				size = .99;
			if(te.animateDirection == 1)
				size = 0;
		}
		
		// Negated so the plate moves down: at full press, 0.99 times 0.0625 lowers it by about
		// 0.062 of a block.
		size = -size;
		
		GL11.glPushMatrix();
		{
			GL11.glTranslated(x + .5, y + 1.5 + size * .0625, z + .5);
			try
			{
				GL11.glPushMatrix();
				GL11.glRotatef(180, 0, 0, 1);
				GL11.glRotatef(0, 0, 1, 0);
				
				func_147499_a(new ResourceLocation(te.plateModel));
				model.func_78088_a(null, 0, 0, -.1f, 0, 0, 0.0625F);
				GL11.glPopMatrix();
			} catch(Throwable modelError)
			{
			}
			
			float harvest = BlockHarvestManager.getCLProgress(te.func_174877_v());
			if(harvest > 0F)
				try(GlShaderStack.IShaderStack shader = GlShaderStack.glsPushShader())
				{
					// The overlay pass runs with no shader program, and try-with-resources closes
					// the pushed shader stack even if drawing throws.
					GL20.glUseProgram(0);
					GL11.glPushMatrix();
					GL11.glRotatef(180, 0, 0, 1);
					GL11.glRotatef(0, 0, 1, 0);
					
					// Blending uses destination color for the crack texture, then switches to
					// source alpha for both factors once the model is drawn.
					GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.DST_COLOR);
					func_147499_a(field_178460_a[Math.round(harvest * (field_178460_a.length - 1))]);
					model.func_78088_a(null, 0, 0, -.1f, 0, 0, 0.0625F);
					GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.SRC_ALPHA);
					
					GL11.glPopMatrix();
				} catch(Throwable breakingError)
				{
				}
		}
		GL11.glPopMatrix();
	}
}
