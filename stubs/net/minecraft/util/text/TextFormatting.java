// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.text;

public enum TextFormatting
{
	BLACK('0'),
	DARK_BLUE('1'),
	DARK_GREEN('2'),
	DARK_AQUA('3'),
	DARK_RED('4'),
	DARK_PURPLE('5'),
	GOLD('6'),
	GRAY('7'),
	DARK_GRAY('8'),
	BLUE('9'),
	GREEN('a'),
	AQUA('b'),
	RED('c'),
	LIGHT_PURPLE('d'),
	YELLOW('e'),
	WHITE('f'),
	OBFUSCATED('k'),
	BOLD('l'),
	STRIKETHROUGH('m'),
	UNDERLINE('n'),
	ITALIC('o'),
	RESET('r');

	private final String field_96304_B;

	TextFormatting(char code)
	{
		this.field_96304_B = "\u00a7" + code;
	}

	public String func_96297_d()
	{
		return name().toLowerCase(java.util.Locale.ROOT);
	}

	/** The constant whose lower-case name is the given one, or null. */
	public static TextFormatting func_96300_b(String name)
	{
		for(TextFormatting f : values())
			if(f.func_96297_d().equals(name))
				return f;
		return null;
	}

	@Override
	public String toString()
	{
		return this.field_96304_B;
	}
}
