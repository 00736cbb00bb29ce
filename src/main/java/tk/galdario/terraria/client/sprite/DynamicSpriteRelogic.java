package tk.galdario.terraria.client.sprite;

import com.galdario.hammercore.client.utils.DynamicSprite;

import java.awt.image.BufferedImage;
import java.security.SecureRandom;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * A dynamic sprite that shows one of eight logo textures at random and swaps it for another every
 * 15 seconds.
 */
public class DynamicSpriteRelogic extends DynamicSprite
{
	public final SecureRandom rand = new SecureRandom();
	
	long lastUpdate;
	
	public void update()
	{
		// lastUpdate of 0 forces a load on the first call. After that, a reload happens once at
		// least 15000 ms have passed.
		if(lastUpdate == 0 || System.currentTimeMillis() - lastUpdate >= 15000)
		{
			// The timestamp is set before loading, so a failed load also waits 15 seconds before
			// it is tried again.
			lastUpdate = System.currentTimeMillis();
			isMirrored = false;
			
			IResourceManager mgr = Minecraft.func_71410_x().func_110442_L();
			
			// 1 + nextInt(8) picks a number from 1 to 8, so the file loaded is one of logo_1.png
			// to logo_8.png.
			try(IResource resource = mgr.func_110536_a(new ResourceLocation("terraria", "textures/ui/logo/logo_" + (1 + rand.nextInt(8)) + ".png")))
			{
				BufferedImage out = ImageIO.read(resource.func_110527_b());
				// The image is drawn at the top-left of a fixed 1024x1024 ARGB canvas. Any part
				// beyond 1024 is cropped, and any unused area stays transparent.
				BufferedImage finalImage = new BufferedImage(1024, 1024, BufferedImage.TYPE_INT_ARGB);
				finalImage.createGraphics().drawImage(out, 0, 0, null);
				upload(finalImage);
			} catch(Throwable ignored)
			{
			}
		}
	}
}
