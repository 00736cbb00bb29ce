/*
 * Draws text with the game's font renderer, not a textured square. The constructor gives it a
 * fixed upward speed and no gravity. doRenderParticle turns the text toward the camera, scales it
 * down to world size and lowers its alpha with age.
 */
package tk.galdario.terraria.client.fx;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.client.fx.core.FX;
import tk.galdario.terraria.client.fx.core.FXGroupRenderer;

/**
 * A line of text, such as a damage number, that rises from a point and fades over age ticks.
 */
public class ParticleText extends FX
{
	public final String text;
	public final int color;
	
	public ParticleText(World world, Vec3d pos, int color, String text, int age)
	{
		super(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		this.text = text;
		this.color = color;
		// An age below 1 becomes 1, so the division made when drawing never divides by zero.
		this.field_70547_e = Math.max(1, age);
		this.field_70545_g = 0F;
		this.field_187129_i = this.field_187131_k = 0;
		this.field_187130_j = 0.05;
	}
	
	@Override
	public int func_189214_a(float partialTick)
	{
		return 0xF000F0;
	}
	
	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
		float life = Math.min(1F, (field_70546_d + partialTicks) / field_70547_e);
		// The alpha goes from 255 down to a floor of 4; at half life it is 128. The font renderer
		// draws an alpha below 4 as fully opaque, so the floor keeps faded text from showing
		// again.
		int alpha = Math.max(4, Math.round(255 * (1F - life)));
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		// The camera's yaw and pitch are turned back so that the text faces the viewer.
		GlStateManager.func_179114_b(-manager.field_78735_i, 0, 1, 0);
		GlStateManager.func_179114_b(manager.field_78732_j, 1, 0, 0);
		// The negative x and y flip the font's downward screen axis into the world's, and 0.025
		// makes one font pixel a fortieth of a block.
		GlStateManager.func_179152_a(-0.025F, -0.025F, 0.025F);
		GlStateManager.func_179147_l();
		// The text is centred by half its width; the alpha fills the top byte, and the colour's
		// own top byte is dropped.
		font.func_78276_b(text, -font.func_78256_a(text) / 2, 0, (alpha << 24) | (color & 0xFFFFFF));
		GlStateManager.func_179121_F();
	}
	
	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.DEFAULT_GROUP;
	}
}
