// Stand-in for Forge (Minecraft Forge for 1.12.2): the dedicated server's command manager, for the loader.
package net.minecraftforge.fml.server;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * The server's commands by name. A line is split at spaces into the command's name (a leading
 * slash dropped) and its arguments; the command runs if the sender's permission level allows it,
 * and what goes wrong is sent back to the sender.
 */
public class ServerCommands
{
	private static final Logger LOG = LogManager.getLogger("ServerCommands");
	
	private final Map<String, CommandBase> commands = new TreeMap<>();
	
	public void register(CommandBase command)
	{
		commands.put(command.func_71517_b(), command);
	}
	
	/**
	 * Runs the line; 1 when the command ran through, else 0.
	 */
	public int execute(MinecraftServer server, ICommandSender sender, String line)
	{
		line = line.trim();
		if(line.startsWith("/"))
			line = line.substring(1);
		String[] parts = line.split(" ");
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		CommandBase command = commands.get(parts[0]);
		if(command == null)
		{
			sender.func_145747_a(new TextComponentString("Unknown command. Try /help for a list of commands"));
			return 0;
		}
		if(!command.func_184882_a(server, sender))
		{
			sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
			return 0;
		}
		try
		{
			command.func_184881_a(server, sender, args);
			return 1;
		} catch(WrongUsageException e)
		{
			sender.func_145747_a(new TextComponentString("Usage: " + new TextComponentTranslation(e.getMessage(), e.func_74844_a()).func_150260_c()));
		} catch(CommandException e)
		{
			sender.func_145747_a(new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
		} catch(Throwable t)
		{
			sender.func_145747_a(new TextComponentString("An unknown error occurred while attempting to perform this command"));
			LOG.error("Couldn't process command: " + line, t);
		}
		return 0;
	}
}
