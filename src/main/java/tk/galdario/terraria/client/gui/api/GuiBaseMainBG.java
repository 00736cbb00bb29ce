/*
 * Draws a layered, scrolling backdrop: a solid fill, two tiled bands scrolling at different
 * speeds, drifting clouds, and a faster front band. Cloud state lives in a static list of int
 * arrays shared by every instance. Setup fills that list to 16 clouds, each tick moves the clouds
 * and may spawn one, and draw25D interpolates their positions between ticks. panoramaTime counts
 * ticks and drives the band scrolling.
 */
package tk.galdario.terraria.client.gui.api;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class GuiBaseMainBG extends GuiScreen
{
	protected static final Random RNG = new Random();
	public static final ResourceLocation[] CLOUDS = { new ResourceLocation("terraria", "textures/gui/mainmenu/clouds/0.png"), new ResourceLocation("terraria", "textures/gui/mainmenu/clouds/1.png"), new ResourceLocation("terraria", "textures/gui/mainmenu/clouds/2.png"), new ResourceLocation("terraria", "textures/gui/mainmenu/clouds/3.png"), new ResourceLocation("terraria", "textures/gui/mainmenu/clouds/4.png"), new ResourceLocation("terraria", "textures/gui/mainmenu/clouds/5.png"), new ResourceLocation("terraria", "textures/gui/mainmenu/clouds/6.png"),
	        new ResourceLocation("terraria", "textures/gui/mainmenu/clouds/7.png"), };
	/**
	 * Rows match CLOUDS by index and hold {width, height}; a cloud's cl[0] picks both its texture
	 * and its size.
	 */
	public static final int[][] CLOUD_SIZES = { { 128, 52 }, { 89, 32 }, { 81, 39 }, { 37, 26 }, { 104, 37 }, { 100, 40 }, { 93, 33 }, { 71, 28 }, };
	public int panoramaTime;
	/**
	 * Because the list is static, clouds carry over from one screen instance to the next.
	 */
	public static final List<int[]> cloudList = new ArrayList<>();
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Spawning is random, so this may take several calls, and each call also moves the clouds
		// that already exist.
		while(cloudList.size() < 16)
			tickClouds();
	}
	
	public void tickClouds()
	{
		// Spawn chance is 1 - n/32 + 0.1: with 0 clouds it is 1.1, so a cloud always spawns; 16
		// clouds give 0.6, 31 give about 0.13, and 32 is a hard cap.
		if(cloudList.size() < 32 && RNG.nextFloat() <= 1 - cloudList.size() / 32F + 0.1F)
		{
			// cloud layout: { texture index, x, y, speed, alpha }
			int[] cl = new int[] { RNG.nextInt(CLOUDS.length), 0, RNG.nextInt(40), 1 + RNG.nextInt(3), 56 + RNG.nextInt(200) };
			// The start x becomes minus the texture width, so the cloud begins just off the left
			// edge; texture 0 starts at -128.
			cl[1] -= CLOUD_SIZES[cl[0]][0];
			cloudList.add(cl);
		}
		for(int i = 0; i < cloudList.size(); ++i)
		{
			int[] cl = cloudList.get(i);
			// Malformed entries are removed, and i steps back so the element that shifts into this
			// index is not skipped.
			if(cl.length < 5)
			{
				cloudList.remove(i);
				--i;
			} else
			{
				cl[1] += cl[3];
				// A cloud is dropped only once its x reaches field_146294_l plus its width.
				if(cl[1] >= this.field_146294_l + CLOUD_SIZES[cl[0]][0])
				{
					cloudList.remove(i);
					--i;
				}
			}
		}
	}
	
	@Override
	public void func_73876_c()
	{
		this.panoramaTime++;
		tickClouds();
	}
	
	protected void draw25D(int mouseX, int mouseY, float partialTicks)
	{
		// The partialTicks argument is ignored and replaced with the value read from the Minecraft
		// instance.
		partialTicks = Minecraft.func_71410_x().func_184121_ak();
		float time = panoramaTime + partialTicks;
		GlStateManager.func_179141_d();
		func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, 0xFF3C3AF4, 0xFF3C3AF4);
		GlStateManager.func_179147_l();
		GlStateManager.func_179131_c(1, 1, 1, 1);
		UtilsFX.bindTexture("terraria", "textures/gui/mainmenu/backday.png");
		GlStateManager.func_179094_E();
		// Worked example: time 900 gives 900/6 = 150, 150 % 256 = 150, so offset is -150; tiles
		// are drawn at -150, 106, 362 and so on until offset reaches field_146294_l.
		float offset = -(time / 6 % 256);
		GlStateManager.func_179109_b(0, -100, 0);
		while(offset + 256 >= 0 && offset < this.field_146294_l)
		{
			RenderUtil.drawFullTexturedModalRect(offset, 0, 256, 256);
			offset += 256;
		}
		GlStateManager.func_179121_F();
		UtilsFX.bindTexture("terraria", "textures/gui/mainmenu/midday.png");
		GlStateManager.func_179094_E();
		offset = -(time / 4 % 256);
		GlStateManager.func_179109_b(0, 25, -2);
		while(offset + 256 >= 0 && offset < this.field_146294_l)
		{
			RenderUtil.drawFullTexturedModalRect(offset, 0, 256, 256);
			offset += 256;
		}
		GlStateManager.func_179121_F();
		for(int[] cloud : cloudList)
		{
			UtilsFX.bindTexture(CLOUDS[cloud[0]]);
			int[] s = CLOUD_SIZES[cloud[0]];
			GlStateManager.func_179094_E();
			// Stored alpha ranges from 56 to 255, which maps to about 0.22 to 1.0.
			GlStateManager.func_179131_c(1, 1, 1, cloud[4] / 256F);
			// The x position adds speed times partialTicks for smooth motion, then subtracts the
			// width again; the cloud is then drawn at half scale.
			GlStateManager.func_179109_b(cloud[1] + cloud[3] * partialTicks - s[0], cloud[2], -2);
			GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
			RenderUtil.drawFullTexturedModalRect(0, 0, s[0], s[1]);
			GlStateManager.func_179121_F();
		}
		// The colour is reset so the last cloud's alpha does not carry into the front band.
		GlStateManager.func_179131_c(1, 1, 1, 1);
		UtilsFX.bindTexture("terraria", "textures/gui/mainmenu/frontday.png");
		GlStateManager.func_179094_E();
		// Dividing time by 3 makes this band scroll faster than the others, and it uses a 512
		// tile.
		offset = -(time / 3 % 512);
		GlStateManager.func_179109_b(0, 35, -1);
		while(offset + 512 >= 0 && offset < this.field_146294_l)
		{
			RenderUtil.drawFullTexturedModalRect(offset, 0, 512, 512);
			offset += 512;
		}
		GlStateManager.func_179121_F();
	}
}
