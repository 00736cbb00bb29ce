// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;

/**
 * A screen keeps its size, buttons and handlers; a click on a button runs the screen's action.
 * There is no keyboard, so no modifier key is ever down.
 */
public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	protected RenderItem field_146296_j;
	public int field_146294_l;
	public int field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	protected FontRenderer field_146289_q;
	protected GuiButton field_146290_a;
	
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		this.field_146297_k = mc;
		this.field_146296_j = mc.func_175599_af();
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		this.func_73866_w_();
	}
	
	public void func_73866_w_()
	{
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for(GuiButton button : field_146292_n)
			button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
	}
	
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if(mouseButton != 0)
			return;
		for(GuiButton button : new ArrayList<>(field_146292_n))
			if(button.func_146116_c(field_146297_k, mouseX, mouseY))
			{
				this.field_146290_a = button;
				this.func_146284_a(button);
			}
	}
	
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if(field_146290_a != null && state == 0)
		{
			field_146290_a.func_146118_a(mouseX, mouseY);
			field_146290_a = null;
		}
	}
	
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
	}
	
	public void func_73876_c()
	{
	}
	
	public void func_146281_b()
	{
	}
	
	public static boolean func_146272_n()
	{
		return false;
	}
}
