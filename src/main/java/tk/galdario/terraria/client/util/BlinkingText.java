/*
 * Draws text whose brightness pulses over a 600 ms cycle. The int overload splits a packed RGB
 * value and calls the float overload. The float overload computes a pulse factor, moves to the
 * text position with optional centering and scale, and draws it.
 */
package tk.galdario.terraria.client.util;

import com.galdario.hammercore.utils.color.ColorHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;

public class BlinkingText
{
	/**
	 * Read once, when the class first loads.
	 */
	public static FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
	
	public static void renderText(double x, double y, String text, int rgb, boolean shadow, boolean center, float range, float scale)
	{
		renderText(x, y, text, ColorHelper.getRed(rgb), ColorHelper.getGreen(rgb), ColorHelper.getBlue(rgb), shadow, center, range, scale);
	}
	
	public static void renderText(double x, double y, String text, float red, float green, float blue, boolean shadow, boolean center, float range, float scale)
	{
		// progress goes from 0 to 2 over 600 ms. Folding values above 1 turns it into a triangle
		// wave, 0 to 1 and back to 0.
		float progress = (System.currentTimeMillis() % 600L) / 300F;
		if(progress > 1)
			progress = 2 - progress;
		// range sets the depth of the pulse: with range 0.4, the factor moves between 0.6 and 1.0.
		float alpha = 1 - range + progress * range;
		
		GlStateManager.func_179094_E();
		// The centering offset is multiplied by scale because scaling is applied afterwards. A
		// 40-wide text at scale 2 shifts by -40.
		GlStateManager.func_179137_b(x + (center ? -fontRenderer.func_78256_a(text) / 2 : 0) * scale, y, 0.0);
		if(scale != 1)
			GlStateManager.func_179152_a(scale, scale, scale);
		// The pulse multiplies the color channels while alpha stays at 1, so the text darkens
		// rather than turning transparent.
		fontRenderer.func_175065_a(text, 0.0F, 0.0F, ColorHelper.packARGB(1F, red * alpha, green * alpha, blue * alpha), shadow);
		GlStateManager.func_179121_F();
	}
}
