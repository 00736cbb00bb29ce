// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui;

/**
 * No glyphs here: a string is as wide as its printable characters times a fixed advance, so
 * layouts compute; drawing returns where the text would end.
 */
public class FontRenderer
{
	private static final int CHAR_WIDTH = 6;
	public int field_78288_b = 9;
	
	public int func_78256_a(String text)
	{
		if(text == null)
			return 0;
		int width = 0;
		for(int i = 0; i < text.length(); ++i)
		{
			// A section sign and the code after it are formatting, not glyphs.
			if(text.charAt(i) == '\u00a7' && i + 1 < text.length())
				++i;
			else
				width += CHAR_WIDTH;
		}
		return width;
	}
	
	public int func_78276_b(String text, int x, int y, int color)
	{
		return x + func_78256_a(text);
	}
	
	public int func_175065_a(String text, float x, float y, int color, boolean dropShadow)
	{
		return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
	}
}
