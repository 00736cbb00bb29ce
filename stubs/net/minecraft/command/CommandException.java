// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.command;

/** A command failure; the message is a translation key and the objects its arguments. */
public class CommandException extends Exception
{
	private final Object[] field_74845_a;

	public CommandException(String message, Object... objects)
	{
		super(message);
		this.field_74845_a = objects;
	}

	public Object[] func_74844_a()
	{
		return this.field_74845_a;
	}
}
