// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/**
 * Holds the commands that run on the client itself. A chat line naming one of them runs it here
 * instead of going to the server.
 */
public class ClientCommandHandler
{
	public static final ClientCommandHandler instance = new ClientCommandHandler();
	
	private final Map<String, CommandBase> commandMap = new HashMap<>();
	
	public CommandBase func_71560_a(CommandBase command)
	{
		this.commandMap.put(command.func_71517_b(), command);
		return command;
	}
	
	/**
	 * Runs the command that the message names (with or without a leading slash). Returns 1 when it
	 * was a client command, whether or not it succeeded, and 0 when it is none, so the message is
	 * for the server.
	 */
	public int func_71556_a(ICommandSender sender, String message)
	{
		message = message.trim();
		if(message.startsWith("/"))
			message = message.substring(1);
		String[] words = message.split(" ");
		CommandBase command = this.commandMap.get(words[0]);
		if(command == null)
			return 0;
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		try
		{
			if(command.func_184882_a(sender.func_184102_h(), sender))
				command.func_184881_a(sender.func_184102_h(), sender, args);
			else
				sender.func_145747_a(red(new TextComponentTranslation("commands.generic.permission")));
		} catch(WrongUsageException e)
		{
			sender.func_145747_a(red(new TextComponentTranslation("commands.generic.usage", new TextComponentTranslation(e.getMessage(), e.func_74844_a()))));
		} catch(CommandException e)
		{
			sender.func_145747_a(red(new TextComponentTranslation(e.getMessage(), e.func_74844_a())));
		}
		return 1;
	}
	
	private static TextComponentTranslation red(TextComponentTranslation text)
	{
		text.func_150256_b().func_150238_a(TextFormatting.RED);
		return text;
	}
}
