// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.text;

import java.util.Objects;

public abstract class TextComponentBase implements ITextComponent
{
	private final Style field_150263_b = new Style();

	@Override
	public Style func_150256_b()
	{
		return this.field_150263_b;
	}

	@Override
	public final String func_150260_c()
	{
		// No siblings are kept, so this returns only this component's text, unlike the game, which
		// appends its siblings' text too.
		return this.func_150261_e();
	}

	@Override
	public final String func_150254_d()
	{
		String text = this.func_150261_e();
		TextFormatting color = this.field_150263_b.func_150215_a();
		return text.isEmpty() ? "" : (color != null ? color.toString() : "") + text + TextFormatting.RESET;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof TextComponentBase && Objects.equals(this.field_150263_b.func_150215_a(), ((TextComponentBase) o).field_150263_b.func_150215_a());
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(this.field_150263_b.func_150215_a());
	}
}
