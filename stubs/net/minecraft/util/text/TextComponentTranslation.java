// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.text;

import java.util.Arrays;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase
{
	private final String field_150276_d;
	private final Object[] field_150277_e;

	public TextComponentTranslation(String key, Object... args)
	{
		this.field_150276_d = key;
		this.field_150277_e = args;
	}

	/** The translation of the key with each %s (or %n$s) replaced by its argument and %% by %. */
	@Override
	public String func_150261_e()
	{
		String format = I18n.func_74838_a(this.field_150276_d);
		StringBuilder sb = new StringBuilder();
		int next = 0;
		for(int i = 0; i < format.length(); ++i)
		{
			char c = format.charAt(i);
			if(c != '%' || i + 1 >= format.length())
			{
				sb.append(c);
				continue;
			}
			int j = i + 1;
			while(j < format.length() && Character.isDigit(format.charAt(j)))
				++j;
			if(format.charAt(i + 1) == '%')
			{
				sb.append('%');
				++i;
			}
			else if(j > i + 1 && j + 1 < format.length() && format.charAt(j) == '$' && format.charAt(j + 1) == 's')
			{
				sb.append(arg(Integer.parseInt(format.substring(i + 1, j)) - 1));
				i = j + 1;
			}
			else if(format.charAt(i + 1) == 's')
			{
				sb.append(arg(next++));
				++i;
			}
			else
				sb.append(c);
		}
		return sb.toString();
	}

	private String arg(int index)
	{
		// A missing argument gives an empty string here, where the game throws a format exception
		// instead.
		if(index < 0 || index >= this.field_150277_e.length)
			return "";
		Object arg = this.field_150277_e[index];
		// A component argument becomes plain text here, so its style is lost from the formatted
		// text, unlike the game, which keeps it as a styled child.
		return arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : String.valueOf(arg);
	}

	public String func_150268_i()
	{
		return this.field_150276_d;
	}

	public Object[] func_150271_j()
	{
		return this.field_150277_e;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof TextComponentTranslation && this.field_150276_d.equals(((TextComponentTranslation) o).field_150276_d) && Arrays.equals(this.field_150277_e, ((TextComponentTranslation) o).field_150277_e) && super.equals(o);
	}

	@Override
	public int hashCode()
	{
		return 31 * (31 * super.hashCode() + this.field_150276_d.hashCode()) + Arrays.hashCode(this.field_150277_e);
	}

	@Override
	public String toString()
	{
		return "TranslatableComponent{key='" + this.field_150276_d + "', args=" + Arrays.toString(this.field_150277_e) + ", style=" + this.func_150256_b().func_150215_a() + '}';
	}
}
