package tk.galdario.terraria.client.render.world;

import com.galdario.hammercore.client.utils.UtilsFX;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import tk.galdario.terraria.client.util.BloodMoonPhaser;

/**
 * The sky of WorldProviderSurfaceTC: the sky colour, then the sun and the moon on their course.
 * The sun drawn is CURRENT_SUN with CURRENT_SUN_OVERLAY over it; HUD picks them for the next frame
 * (the eclipse sun, or the sun with sunglasses), and after each frame they go back to the plain
 * sun.
 */
@SideOnly(Side.CLIENT)
public class RenderHandlerTerrariaSky extends IRenderHandler
{
	public static final ResourceLocation SUN_1 = new ResourceLocation("terraria", "textures/environment/sun_1.png");
	public static final ResourceLocation SUN_1_CUTOUT = new ResourceLocation("terraria", "textures/environment/sun_1_cutout.png");
	public static final ResourceLocation SUN_2 = new ResourceLocation("terraria", "textures/environment/sun_2.png");
	public static final ResourceLocation MOON = new ResourceLocation("terraria", "textures/environment/moon.png");
	
	public static ResourceLocation CURRENT_SUN = SUN_1;
	public static ResourceLocation CURRENT_SUN_OVERLAY;
	
	@Override
	public void render(float partialTicks, WorldClient world, Minecraft mc)
	{
		Vec3d sky = world.func_72833_a(mc.func_175606_aa(), partialTicks);
		
		GlStateManager.func_179132_a(false);
		GlStateManager.func_179090_x();
		quad(null, 16, 512, 0, 0, 1, 1, (float) sky.field_72450_a, (float) sky.field_72448_b, (float) sky.field_72449_c, 1F);
		GlStateManager.func_179098_w();
		
		GlStateManager.func_179147_l();
		GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
		GlStateManager.func_179094_E();
		GlStateManager.func_179114_b(-90F, 0F, 1F, 0F);
		GlStateManager.func_179114_b((float) Math.toDegrees(world.func_72929_e(partialTicks)), 1F, 0F, 0F);
		
		quad(CURRENT_SUN, 100, 30, 0, 0, 1, 1, 1F, 1F, 1F, 1F);
		if(CURRENT_SUN_OVERLAY != null)
		{
			GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			quad(CURRENT_SUN_OVERLAY, 100, 30, 0, 0, 1, 1, 1F, 1F, 1F, 1F);
			GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
		}
		
		// The moon texture holds the eight phases, four to a row; a blood moon tints it red.
		int phase = world.func_72853_d();
		float u = (phase % 4) / 4F, v = (phase / 4 % 2) / 2F;
		float blood = BloodMoonPhaser.getBloodMoonFactor();
		quad(MOON, -100, 20, u, v, u + .25F, v + .5F, 1F, 1F - blood * .8F, 1F - blood * .8F, 1F);
		
		GlStateManager.func_179121_F();
		GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GlStateManager.func_179132_a(true);
		
		CURRENT_SUN = SUN_1;
		CURRENT_SUN_OVERLAY = null;
	}
	
	/**
	 * A square of the given half size, level at height y above (or, for a negative y, below) the
	 * viewer.
	 */
	private static void quad(ResourceLocation texture, float y, float half, float minU, float minV, float maxU, float maxV, float r, float g, float b, float a)
	{
		if(texture != null)
			UtilsFX.bindTexture(texture);
		float sign = y < 0 ? -1F : 1F;
		BufferBuilder buf = Tessellator.func_178181_a().func_178180_c();
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
		buf.func_181662_b(-half, y, -half * sign).func_187315_a(minU, minV).func_181666_a(r, g, b, a).func_181675_d();
		buf.func_181662_b(half, y, -half * sign).func_187315_a(maxU, minV).func_181666_a(r, g, b, a).func_181675_d();
		buf.func_181662_b(half, y, half * sign).func_187315_a(maxU, maxV).func_181666_a(r, g, b, a).func_181675_d();
		buf.func_181662_b(-half, y, half * sign).func_187315_a(minU, maxV).func_181666_a(r, g, b, a).func_181675_d();
		Tessellator.func_178181_a().func_78381_a();
	}
}
