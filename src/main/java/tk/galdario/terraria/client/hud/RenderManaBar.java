package tk.galdario.terraria.client.hud;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.player.impl.PlayerManaData;

/**
 * The mana bar in a Terraria world: a column of stars at the right edge, one for every
 * PlayerManaData.BASE_MANA points of maximal mana, each filled by the mana the player still has.
 */
@SideOnly(Side.CLIENT)
public class RenderManaBar
{
	public static final ResourceLocation STAR_TEXTURE = new ResourceLocation("terraria", "textures/gui/ui/mana.png");
	public static final int STAR_SIZE = 11;
	
	public static void drawManaBar(ScaledResolution sr)
	{
		Minecraft mc = Minecraft.func_71410_x();
		PlayerDataTC pd = PlayerDataTC.getClientPlayerData();
		if(mc.field_71439_g == null || !pd.isTerrariaWorld)
			return;
		PlayerManaData mana = pd.mana();
		int x = sr.func_78326_a() - STAR_SIZE - 2;
		
		GlStateManager.func_179147_l();
		UtilsFX.bindTexture(STAR_TEXTURE);
		int stars = getStarCount(mana.maxMana);
		for(int i = 0; i < stars; ++i)
		{
			float fill = Math.max(0F, Math.min(1F, (mana.mana - i * PlayerManaData.BASE_MANA) / (float) PlayerManaData.BASE_MANA));
			float size = (STAR_SIZE - 1) * (0.5F + fill / 2F);
			GlStateManager.func_179131_c(1F, 1F, 1F, 0.5F + fill / 2F);
			RenderUtil.drawFullTexturedModalRect(x + (STAR_SIZE - 1 - size) / 2F, 36 + i * STAR_SIZE + (STAR_SIZE - 1 - size) / 2F, size, size);
		}
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
	}
	
	/**
	 * One star per BASE_MANA points, the last one for any rest: 200 gives 10, 210 gives 11.
	 */
	public static int getStarCount(float maxMana)
	{
		return (int) Math.ceil(maxMana / PlayerManaData.BASE_MANA);
	}
}
