/*
 * Draws a dark backdrop, the guide's name in yellow and his help text, both centred, above a
 * single Done button. Pressing Done closes the screen through the player rather than by just
 * switching screens.
 */
package tk.galdario.terraria.client.gui.old;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The guide's talk screen, opened with GuiManager.EnumGuiID.GUI_NPC_GUIDE: his advice and a
 * button that closes it.
 */
@SideOnly(Side.CLIENT)
public class GuiGuide extends GuiScreen
{
	public static final int CLOSE = 0;
	
	@Override
	public void func_73866_w_()
	{
		// The button is centred and sits 40 pixels below the middle, under the name and the help
		// text.
		field_146292_n.add(new GuiButton(CLOSE, field_146294_l / 2 - 100, field_146295_m / 2 + 40, I18n.func_135052_a("gui.done")));
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		// Closing through the player also closes the container the server opened with the screen.
		if(button.field_146127_k == CLOSE && field_146297_k.field_71439_g != null)
			field_146297_k.field_71439_g.func_71053_j();
	}
	
	/**
	 * Each line is centred by halving the space its drawn width leaves, with the name 20 pixels
	 * above the help text.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_73733_a(0, 0, field_146294_l, field_146295_m, 0xC0101010, 0xD0101010);
		String name = I18n.func_135052_a("entity.terraria:guide.name");
		String text = I18n.func_135052_a("gui.terraria:guide.help");
		field_146289_q.func_175065_a(name, (field_146294_l - field_146289_q.func_78256_a(name)) / 2F, field_146295_m / 2 - 40, 0xFFFF55, true);
		field_146289_q.func_175065_a(text, (field_146294_l - field_146289_q.func_78256_a(text)) / 2F, field_146295_m / 2 - 20, 0xFFFFFF, true);
		// Drawn last, so the button lies on top of the backdrop.
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
