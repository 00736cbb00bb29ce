package tk.galdario.terraria.client.notificationapi;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Shows the queued notifications, at most MAX_SHOWN at a time, stacked at the top left of the
 * screen; each leaves when its time is up and the next one takes its place.
 */
@SideOnly(Side.CLIENT)
public class NotificationDisplay
{
	public static final int MAX_SHOWN = 3;
	public static final int WIDTH = 160, HEIGHT = 32;
	
	private static final List<Notification> QUEUE = new ArrayList<>();
	
	static void add(Notification notification)
	{
		QUEUE.add(notification);
	}
	
	/**
	 * The notifications on screen now, after dropping the ones whose time is up.
	 */
	public static List<Notification> getShown()
	{
		long now = System.currentTimeMillis();
		QUEUE.removeIf(n -> n.shownAt > 0 && now - n.shownAt >= n.getDurationMillis());
		List<Notification> shown = new ArrayList<>();
		for(int i = 0; i < QUEUE.size() && i < MAX_SHOWN; ++i)
		{
			Notification n = QUEUE.get(i);
			if(n.shownAt == 0)
				n.shownAt = now;
			shown.add(n);
		}
		return shown;
	}
	
	public static void render(ScaledResolution sr)
	{
		List<Notification> shown = getShown();
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		for(int i = 0; i < shown.size(); ++i)
		{
			Notification n = shown.get(i);
			int x = 4, y = 4 + i * (HEIGHT + 2);
			Gui.func_73734_a(x, y, x + WIDTH, y + HEIGHT, 0xC0101030);
			GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
			if(n.icon != null)
			{
				UtilsFX.bindTexture(n.icon.texture);
				RenderUtil.drawTexturedModalRect(x + 4, y + 4, n.icon.x, n.icon.y, 24, 24);
			}
			font.func_175065_a(n.title, x + 32, y + 5, 0xFFFF55, true);
			font.func_175065_a(n.description, x + 32, y + 17, 0xFFFFFF, true);
		}
	}
}
