// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.command;

public class NumberInvalidException extends CommandException
{
	public NumberInvalidException(String message, Object... objects)
	{
		super(message, objects);
	}
}
