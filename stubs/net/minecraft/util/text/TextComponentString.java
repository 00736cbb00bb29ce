// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase
{
	private final String field_150267_b;

	public TextComponentString(String text)
	{
		this.field_150267_b = text;
	}

	@Override
	public String func_150261_e()
	{
		return this.field_150267_b;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof TextComponentString && this.field_150267_b.equals(((TextComponentString) o).field_150267_b) && super.equals(o);
	}

	@Override
	public int hashCode()
	{
		return 31 * super.hashCode() + this.field_150267_b.hashCode();
	}

	@Override
	public String toString()
	{
		// Shows only the colour and no siblings, where the game shows the siblings and the whole
		// style.
		return "TextComponent{text='" + this.field_150267_b + "', style=" + this.func_150256_b().func_150215_a() + '}';
	}
}
