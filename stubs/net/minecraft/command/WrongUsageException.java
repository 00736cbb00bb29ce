// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.command;

public class WrongUsageException extends CommandException
{
	public WrongUsageException(String message, Object... objects)
	{
		super(message, objects);
	}
}
