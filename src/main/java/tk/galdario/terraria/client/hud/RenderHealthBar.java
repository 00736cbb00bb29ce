package tk.galdario.terraria.client.hud;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.player.impl.PlayerHealthData;

/**
 * The life bar in a Terraria world: PlayerHealthData.HEARTS hearts in rows of ten at the top
 * right, each standing for an equal share of the maximal health and filled by the share the
 * player still has.
 */
@SideOnly(Side.CLIENT)
public class RenderHealthBar
{
	public static final int HEART_SIZE = 11;
	public static final int PER_ROW = 10;
	
	public static void drawHPBar(ScaledResolution sr)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		if(player == null || !PlayerDataTC.getClientPlayerData().isTerrariaWorld)
			return;
		float hp = player.func_110143_aJ();
		float max = player.func_110138_aP();
		int left = sr.func_78326_a() - PER_ROW * HEART_SIZE - 4;
		
		FontRenderer font = mc.field_71466_p;
		String text = Math.round(Math.max(0, hp)) + "/" + Math.round(max);
		font.func_175065_a(text, left + (PER_ROW * HEART_SIZE - font.func_78256_a(text)) / 2F, 2, 0xFFFFFF, true);
		
		GlStateManager.func_179147_l();
		UtilsFX.bindTexture(PlayerHealthData.HEART_TEXTURE);
		for(int i = 0; i < PlayerHealthData.HEARTS; ++i)
		{
			float fill = getHeartFill(i, hp, max);
			if(fill <= 0F)
				continue;
			int x = left + (i % PER_ROW) * HEART_SIZE;
			int y = 12 + (i / PER_ROW) * HEART_SIZE;
			// A part-filled heart shrinks about its centre.
			float size = (HEART_SIZE - 1) * (0.5F + fill / 2F);
			GlStateManager.func_179131_c(1F, 1F, 1F, 0.5F + fill / 2F);
			RenderUtil.drawFullTexturedModalRect(x + (HEART_SIZE - 1 - size) / 2F, y + (HEART_SIZE - 1 - size) / 2F, size, size);
		}
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
	}
	
	/**
	 * How full heart i is (0 to 1) at hp of max; e.g. at 150 of 200 hearts 0-14 are full and 15-19
	 * empty.
	 */
	public static float getHeartFill(int i, float hp, float max)
	{
		float perHeart = max / PlayerHealthData.HEARTS;
		if(perHeart <= 0F)
			return 0F;
		return Math.max(0F, Math.min(1F, (hp - i * perHeart) / perHeart));
	}
}
