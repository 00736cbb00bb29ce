/*
 * Base renderer for projectiles; each subclass supplies only the texture that func_180548_c binds.
 * The method interpolates the facing, turns and scales the matrix, and draws two crossed quads. It
 * pops the matrix before handing over to the parent renderer.
 */
package tk.galdario.terraria.client.render.entity.projectile;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * Draws a projectile as its texture on two crossed planes along its flight, as arrows are drawn.
 * scaleXYZ is the length in pixels (16 is one block).
 */
public abstract class RenderEntityCross<T extends Entity> extends Render<T>
{
	public float scaleXYZ = 16;
	
	protected RenderEntityCross(RenderManager renderManager)
	{
		super(renderManager);
	}
	
	@Override
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// Yaw and pitch are blended between the last tick and this one by partialTicks. For
		// example, a previous yaw of 10, a current yaw of 30 and partialTicks of 0.25 give 15.
		float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks;
		float pitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		// The quad's x axis is turned to point along the flight, and the pitch then tilts it up or
		// down.
		GlStateManager.func_179114_b(yaw - 90F, 0F, 1F, 0F);
		GlStateManager.func_179114_b(pitch, 0F, 0F, 1F);
		// Each quad spans -1 to 1, which is 2 units, so scaleXYZ/32 makes it scaleXYZ/16 blocks
		// long. The default 16 gives a scale of 0.5 and one block; 8 gives half a block.
		float half = scaleXYZ / 32F;
		GlStateManager.func_179152_a(half, half, half);
		GlStateManager.func_179147_l();
		func_180548_c(entity);
		
		// Two planes turned 90 degrees apart about the flight line, each drawn from both sides.
		for(int i = 0; i < 2; ++i)
		{
			// The turns add up, so the planes end at 90 and 180 degrees, square to each other.
			GlStateManager.func_179114_b(90F, 1F, 0F, 0F);
			BufferBuilder buf = Tessellator.func_178181_a().func_178180_c();
			buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
			buf.func_181662_b(-1, -1, 0).func_187315_a(0, 1).func_181666_a(1F, 1F, 1F, 1F).func_181675_d();
			buf.func_181662_b(1, -1, 0).func_187315_a(1, 1).func_181666_a(1F, 1F, 1F, 1F).func_181675_d();
			buf.func_181662_b(1, 1, 0).func_187315_a(1, 0).func_181666_a(1F, 1F, 1F, 1F).func_181675_d();
			buf.func_181662_b(-1, 1, 0).func_187315_a(0, 0).func_181666_a(1F, 1F, 1F, 1F).func_181675_d();
			// The same four corners are given again in reverse order so the back face shows even
			// with face culling on.
			buf.func_181662_b(-1, 1, 0).func_187315_a(0, 0).func_181666_a(1F, 1F, 1F, 1F).func_181675_d();
			buf.func_181662_b(1, 1, 0).func_187315_a(1, 0).func_181666_a(1F, 1F, 1F, 1F).func_181675_d();
			buf.func_181662_b(1, -1, 0).func_187315_a(1, 1).func_181666_a(1F, 1F, 1F, 1F).func_181675_d();
			buf.func_181662_b(-1, -1, 0).func_187315_a(0, 1).func_181666_a(1F, 1F, 1F, 1F).func_181675_d();
			Tessellator.func_178181_a().func_78381_a();
		}
		
		GlStateManager.func_179121_F();
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
}
