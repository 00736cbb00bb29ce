// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.text;

/** The colour of a text component. */
public class Style
{
	private TextFormatting field_150247_b;

	public TextFormatting func_150215_a()
	{
		return this.field_150247_b;
	}

	public Style func_150238_a(TextFormatting color)
	{
		this.field_150247_b = color;
		return this;
	}
}
