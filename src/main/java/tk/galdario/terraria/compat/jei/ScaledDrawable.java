/*
 * Draws a texture region, from (tmx,tmy) to (txx,txy), stretched to fill a fixed w×h box for JEI.
 * draw(mc, x, y) shifts the origin, then draw(mc) binds the texture, scales the region into the
 * box and draws it. Blend state is put back afterwards.
 */
package tk.galdario.terraria.compat.jei;

import com.galdario.hammercore.client.utils.RenderUtil;

import mezz.jei.api.gui.IDrawable;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ScaledDrawable implements IDrawable
{
	public final int w, h;
	public final ResourceLocation texture;
	public final double tmx, tmy, txx, txy;

	public ScaledDrawable(int width, int height, ResourceLocation texture, double tmx, double tmy, double txx, double txy)
	{
		this.w = width;
		this.h = height;
		this.texture = texture;
		this.tmx = tmx;
		this.tmy = tmy;
		this.txx = txx;
		this.txy = txy;
	}

	@Override
	public int getWidth()
	{
		return w;
	}

	@Override
	public int getHeight()
	{
		return h;
	}

	@Override
	public void draw(Minecraft mc)
	{
		mc.func_110434_K().func_110577_a(texture);
		// Blend is disabled again only if it was off on entry, so the caller's state is kept.
		boolean isBlend = GL11.glIsEnabled(GL11.GL_BLEND);
		if(!isBlend)
			GL11.glEnable(GL11.GL_BLEND);
		
		GL11.glPushMatrix();
		// Maps the region size onto the box: a 32-wide region drawn into w=16 gives an x scale of
		// 0.5. The Z scale is 0, so the drawing is flattened.
		GL11.glScaled(w / (txx - tmx), h / (txy - tmy), 0);
		RenderUtil.drawTexturedModalRect(0, 0, tmx, tmy, txx - tmx, txy - tmy);
		GL11.glPopMatrix();
		
		if(!isBlend)
			GL11.glDisable(GL11.GL_BLEND);
	}

	@Override
	public void draw(Minecraft mc, int x, int y)
	{
		// The translation is undone by hand afterwards, not with a matrix push.
		GL11.glTranslated(x, y, 0);
		draw(mc);
		GL11.glTranslated(-x, -y, 0);
	}
}
