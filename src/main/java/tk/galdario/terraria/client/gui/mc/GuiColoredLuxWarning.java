/*
 * Shows the card's name in the colour chosen by the caller, the message in white below it, and one
 * proceed button. Pressing it writes two entries into the Warnings category of the client
 * settings, saves them, and then opens the game's own main menu. The card name it records comes
 * from HWSupport.getCard(), not from the gpu field shown on screen.
 */
package tk.galdario.terraria.client.gui.mc;

import com.galdario.lux.api.HWSupport;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.ClientConfigFile;
import tk.galdario.terraria.client.ClientProxy;

/**
 * Tells the player how well their graphics card does coloured lighting. Going on records in the
 * client settings that the warning was shown for this card, so it is not shown again for it.
 */
@SideOnly(Side.CLIENT)
public class GuiColoredLuxWarning extends GuiScreen
{
	public static final int CONTINUE = 0;
	
	/**
	 * Text only; it is drawn centred but not compared with anything.
	 */
	public final String gpu;
	public final String message;
	public final int color;
	
	public GuiColoredLuxWarning(String gpu, String message, int color)
	{
		this.gpu = gpu;
		this.message = message;
		this.color = color;
	}
	
	@Override
	public void func_73866_w_()
	{
		// The button is centred across and sits 40 pixels below the middle, under both text lines.
		field_146292_n.add(new GuiButton(CONTINUE, field_146294_l / 2 - 100, field_146295_m / 2 + 40, I18n.func_135052_a("gui.proceed")));
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		if(button.field_146127_k == CONTINUE)
		{
			// The flag and the card name are written together and saved before the screen changes,
			// so both persist even if the game closes at once.
			ClientConfigFile.Category warnings = ClientProxy.clientCfg.getCategory("Warnings");
			warnings.getBooleanEntry("DisplayedColoredLuxWarning", false).setValue(true);
			warnings.getStringEntry("DisplayedColoredLuxWarning_GPU", "").setValue(HWSupport.getCard());
			ClientProxy.clientCfg.save();
			// Goes to the game's own main menu rather than back to a previous screen.
			field_146297_k.func_147108_a(new GuiMainMenu());
		}
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// Darkens the whole screen behind the text with a near-black gradient.
		func_73733_a(0, 0, field_146294_l, field_146295_m, 0xC0101010, 0xD0101010);
		// The text is centred by subtracting its drawn width from the screen width and halving:
		// width 320 and text width 100 give x = 110.
		field_146289_q.func_175065_a(gpu, (field_146294_l - field_146289_q.func_78256_a(gpu)) / 2F, field_146295_m / 2 - 30, color, true);
		field_146289_q.func_175065_a(message, (field_146294_l - field_146289_q.func_78256_a(message)) / 2F, field_146295_m / 2 - 10, 0xFFFFFF, true);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
