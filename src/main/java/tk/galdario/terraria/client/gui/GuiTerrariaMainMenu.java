/*
 * Lays out five buttons under the logo and sends each press to the screen it names, or quits the
 * client. The constants below are both the button ids given at layout and the cases of the click
 * switch, so the two always agree. Drawing is layered: the moving background from draw25D first,
 * then the logo, then the branding lines, and the inherited drawing last so it lies on top of
 * everything else.
 */
package tk.galdario.terraria.client.gui;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiWorldSelection;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.GuiModList;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.gui.api.GuiBaseMainBG;

/**
 * The title screen that HUD shows instead of the game's: the moving landscape behind the logo, the
 * menu buttons and the version lines of TCBranding.
 */
@SideOnly(Side.CLIENT)
public class GuiTerrariaMainMenu extends GuiBaseMainBG
{
	public static final ResourceLocation LOGO = new ResourceLocation("terraria", "textures/gui/mainmenu/logo.png");
	
	/**
	 * Each id must be unique, since the click switch tells the buttons apart only by this number.
	 */
	public static final int SINGLEPLAYER = 0, MULTIPLAYER = 1, MODS = 2, OPTIONS = 3, QUIT = 4;
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Left edge of a 200-pixel button centred on the screen: at width 320 this gives 60, so
		// the button spans 60 to 260.
		int x = field_146294_l / 2 - 100;
		// At height 240 the first button's top is at 108, and the next two follow 24 pixels apart.
		int y = field_146295_m / 4 + 48;
		field_146292_n.add(new GuiButton(SINGLEPLAYER, x, y, I18n.func_135052_a("menu.singleplayer")));
		field_146292_n.add(new GuiButton(MULTIPLAYER, x, y + 24, I18n.func_135052_a("menu.multiplayer")));
		field_146292_n.add(new GuiButton(MODS, x, y + 48, I18n.func_135052_a("fml.menu.mods")));
		// Options and Quit share one row: two 98-wide buttons with a 4-pixel gap (x to x+98, then
		// x+102 to x+200) fill the same 200 pixels as one full button, and the row sits 84 below
		// the first button, leaving a wider gap after Mods.
		field_146292_n.add(new GuiButton(OPTIONS, x, y + 84, 98, 20, I18n.func_135052_a("menu.options")));
		field_146292_n.add(new GuiButton(QUIT, x + 102, y + 84, 98, 20, I18n.func_135052_a("menu.quit")));
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		// A button id with no case here does nothing.
		switch(button.field_146127_k)
		{
		case SINGLEPLAYER:
			// Each screen opened gets this menu as its parent, so backing out of it returns here.
			field_146297_k.func_147108_a(new GuiWorldSelection(this));
			break;
		case MULTIPLAYER:
			field_146297_k.func_147108_a(new GuiMultiplayer(this));
			break;
		case MODS:
			field_146297_k.func_147108_a(new GuiModList(this));
			break;
		case OPTIONS:
			field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y));
			break;
		case QUIT:
			// Shuts down the client directly, with no screen in between.
			field_146297_k.func_71400_g();
			break;
		}
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		draw25D(mouseX, mouseY, partialTicks);
		
		// Resets the colour to opaque white so the logo is not tinted by whatever the background
		// drawing left set.
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		UtilsFX.bindTexture(LOGO);
		// The 256-wide logo is centred: at width 320 it starts at 32.
		RenderUtil.drawFullTexturedModalRect(field_146294_l / 2 - 128, 20, 256, 64);
		
		// The first branding line sits at the bottom, the others above it.
		List<String> brandings = TCBranding.getBrandings();
		for(int i = 0; i < brandings.size(); ++i)
			field_146289_q.func_175065_a(brandings.get(i), 2, field_146295_m - 10 - i * (field_146289_q.field_78288_b + 1), 0xFFFFFF, true);
		
		// Drawn last, so anything the inherited drawing adds sits above the logo and the text.
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
