package tk.galdario.terraria.api.tooltip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * One line of text. A negative outline colour means no outline; the line then gets the usual
 * shadow.
 */
public class StringTooltipElement implements ITooltipElement
{
	protected final String text;
	protected int color = 0xFFFFFF;
	protected int outlineColor = -1;
	protected float width, height;
	
	public StringTooltipElement(String text)
	{
		this.text = text;
	}
	
	public StringTooltipElement(String text, int color)
	{
		this.text = text;
		this.color = color;
	}
	
	public StringTooltipElement setColor(int color)
	{
		this.color = color;
		return this;
	}
	
	public StringTooltipElement setOutlineColor(int outlineColor)
	{
		this.outlineColor = outlineColor;
		return this;
	}
	
	public String getText()
	{
		return text;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void refreshSize()
	{
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		String txt = getText();
		width = font != null && txt != null ? font.func_78256_a(txt) : 0;
		// Nine pixels of glyph height plus one of spacing.
		height = 10;
	}
	
	@Override
	public float getWidth()
	{
		return width;
	}
	
	@Override
	public float getHeight()
	{
		return height;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void renderElement(float x, float y)
	{
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		String txt = getText();
		if(font == null || txt == null)
			return;
		if(outlineColor >= 0)
		{
			// The outline is the text drawn once per direction, one pixel off, under the line.
			font.func_175065_a(txt, x - 1, y, outlineColor, false);
			font.func_175065_a(txt, x + 1, y, outlineColor, false);
			font.func_175065_a(txt, x, y - 1, outlineColor, false);
			font.func_175065_a(txt, x, y + 1, outlineColor, false);
			font.func_175065_a(txt, x, y, color, false);
		} else
			font.func_175065_a(txt, x, y, color, true);
	}
}
