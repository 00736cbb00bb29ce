package tk.galdario.terraria.client.sprite.wings;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import tk.galdario.terraria.TerrariaCraft;

/**
 * Reads wing textures: a column of animation frames, described by the "wings" section of the
 * texture's .mcmeta file. Wings are drawn as a frame of the texture given thickness.
 */
@SideOnly(Side.CLIENT)
public class WingModelBakery
{
	private static final Map<ResourceLocation, WingTxInf> TEXTURES = new HashMap<>();
	
	/**
	 * What was read for the texture, or null while it is not (or could not be) read.
	 */
	public static WingTxInf getTx(ResourceLocation texture)
	{
		return TEXTURES.get(texture);
	}
	
	/**
	 * Reads the texture and its wing section again. A texture without the section is one frame.
	 */
	public static void resetTx(ResourceLocation texture)
	{
		TEXTURES.remove(texture);
		try(IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(texture))
		{
			BufferedImage image = ImageIO.read(res.func_110527_b());
			if(image == null)
				return;
			WingMetadataSection meta = res.func_110526_a("wings");
			if(meta == null)
				meta = new WingMetadataSection(image.getHeight(), 0, 0);
			TEXTURES.put(texture, new WingTxInf(image.getWidth(), image.getHeight(), meta));
		} catch(Throwable err)
		{
			TerrariaCraft.LOG.debug("Could not read wing texture " + texture + ": " + err);
		}
	}
	
	/**
	 * Draws the part of the bound texture between the given coordinates as a plate of
	 * width x height pixels in a unit square, thickness deep, with an edge for every pixel
	 * column and row so that its outline shows from the side.
	 */
	public static void renderTextureIn3D(float maxU, float minV, float minU, float maxV, int width, int height, float thickness)
	{
		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder buf = tess.func_178180_c();
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
		
		vertex(buf, 0, 0, 0, maxU, maxV);
		vertex(buf, 1, 0, 0, minU, maxV);
		vertex(buf, 1, 1, 0, minU, minV);
		vertex(buf, 0, 1, 0, maxU, minV);
		
		vertex(buf, 0, 1, -thickness, maxU, minV);
		vertex(buf, 1, 1, -thickness, minU, minV);
		vertex(buf, 1, 0, -thickness, minU, maxV);
		vertex(buf, 0, 0, -thickness, maxU, maxV);
		
		float halfU = 0.5F * (maxU - minU) / width;
		for(int i = 0; i < width; ++i)
		{
			float f = i / (float) width;
			float u = maxU + (minU - maxU) * f - halfU;
			vertex(buf, f, 0, -thickness, u, maxV);
			vertex(buf, f, 0, 0, u, maxV);
			vertex(buf, f, 1, 0, u, minV);
			vertex(buf, f, 1, -thickness, u, minV);
			
			float e = f + 1F / width;
			vertex(buf, e, 1, -thickness, u, minV);
			vertex(buf, e, 1, 0, u, minV);
			vertex(buf, e, 0, 0, u, maxV);
			vertex(buf, e, 0, -thickness, u, maxV);
		}
		
		float halfV = 0.5F * (maxV - minV) / height;
		for(int j = 0; j < height; ++j)
		{
			float f = j / (float) height;
			float v = maxV + (minV - maxV) * f - halfV;
			float e = f + 1F / height;
			vertex(buf, 0, e, 0, maxU, v);
			vertex(buf, 1, e, 0, minU, v);
			vertex(buf, 1, e, -thickness, minU, v);
			vertex(buf, 0, e, -thickness, maxU, v);
			
			vertex(buf, 1, f, 0, minU, v);
			vertex(buf, 0, f, 0, maxU, v);
			vertex(buf, 0, f, -thickness, maxU, v);
			vertex(buf, 1, f, -thickness, minU, v);
		}
		tess.func_78381_a();
	}
	
	private static void vertex(BufferBuilder buf, double x, double y, double z, double u, double v)
	{
		buf.func_181662_b(x, y, z).func_187315_a(u, v).func_181666_a(1F, 1F, 1F, 1F).func_181675_d();
	}
	
	public static class WingTxInf
	{
		public final int width, height, frameHeight, frames;
		public final WingMetadataSection meta;
		
		public WingTxInf(int width, int height, WingMetadataSection meta)
		{
			this.width = width;
			this.height = height;
			this.meta = meta;
			this.frameHeight = meta.getFrameHeight() > 0 ? Math.min(meta.getFrameHeight(), height) : height;
			this.frames = Math.max(1, height / frameHeight);
		}
		
		/**
		 * The top of frame i as a fraction of the texture's height.
		 */
		public double getFrameMinV(int frame)
		{
			return frame * frameHeight / (double) height;
		}
		
		public double getFrameMaxV(int frame)
		{
			return (frame + 1) * frameHeight / (double) height;
		}
	}
}
