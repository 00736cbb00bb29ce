package tk.galdario.terraria.client.gui.mc;

import java.io.IOException;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.ClientMoneyDrop;

/**
 * The death screen that HUD shows instead of the game's. The player comes back by themself once
 * the respawn delay the server sent has run out; until then they may only leave to the title
 * screen. HUD adds the lines about the lost money.
 */
@SideOnly(Side.CLIENT)
public class GuiTerrariaGameOver extends GuiScreen
{
	public static final int TITLE_SCREEN = 1;
	
	public final ITextComponent causeOfDeath;
	
	/**
	 * Ticks until the player respawns.
	 */
	private int ticksLeft;
	private boolean respawned;
	
	public GuiTerrariaGameOver(ITextComponent causeOfDeath)
	{
		this.causeOfDeath = causeOfDeath != null ? causeOfDeath : ClientMoneyDrop.getDeathMessage();
		this.ticksLeft = Math.max(0, ClientMoneyDrop.getRespawnDelay());
	}
	
	@Override
	public void func_73866_w_()
	{
		field_146292_n.add(new GuiButton(TITLE_SCREEN, field_146294_l / 2 - 100, field_146295_m / 4 + 96, I18n.func_135052_a("deathScreen.titleScreen")));
	}
	
	@Override
	public void func_73876_c()
	{
		if(ticksLeft > 0)
			--ticksLeft;
		else if(!respawned)
		{
			respawned = true;
			EntityPlayerSP player = field_146297_k.field_71439_g;
			if(player != null)
				player.func_71004_bE();
			field_146297_k.func_147108_a(null);
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		if(button.field_146127_k == TITLE_SCREEN)
		{
			if(field_146297_k.field_71441_e != null)
				field_146297_k.field_71441_e.func_72882_A();
			field_146297_k.func_71403_a(null);
			field_146297_k.func_147108_a(new GuiMainMenu());
		}
	}
	
	/**
	 * Whole seconds until the respawn, rounded up.
	 */
	public int getSecondsLeft()
	{
		return (ticksLeft + 19) / 20;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_73733_a(0, 0, field_146294_l, field_146295_m, 0x60500000, 0xA0803030);
		String title = I18n.func_135052_a("deathScreen.title");
		field_146289_q.func_175065_a(title, (field_146294_l - field_146289_q.func_78256_a(title)) / 2F, 60, 0xFFFFFF, true);
		if(causeOfDeath != null)
		{
			String cause = causeOfDeath.func_150254_d();
			field_146289_q.func_175065_a(cause, (field_146294_l - field_146289_q.func_78256_a(cause)) / 2F, 85, 0xFFFFFF, true);
		}
		String timer = String.valueOf(getSecondsLeft());
		field_146289_q.func_175065_a(timer, (field_146294_l - field_146289_q.func_78256_a(timer)) / 2F, 100, 0xFFFFFF, true);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
