// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase
{
	public abstract String func_71517_b();

	public abstract String func_71518_a(ICommandSender sender);

	public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

	public int func_82362_a()
	{
		return 4;
	}

	/** Whether the sender's permission level allows this command. */
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		return sender.func_70003_b(this.func_82362_a(), this.func_71517_b());
	}

	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos)
	{
		return Collections.emptyList();
	}

	public static int func_175755_a(String input) throws NumberInvalidException
	{
		try
		{
			return Integer.parseInt(input);
		} catch(NumberFormatException e)
		{
			throw new NumberInvalidException("commands.generic.num.invalid", input);
		}
	}

	public static boolean func_180527_d(String input) throws CommandException
	{
		if("true".equals(input) || "1".equals(input))
			return true;
		if("false".equals(input) || "0".equals(input))
			return false;
		throw new CommandException("commands.generic.boolean.invalid", input);
	}

	/** The candidates that start with the last argument, ignoring case; failing that, resource locations whose path does. */
	public static List<String> func_175762_a(String[] args, Collection<?> candidates)
	{
		String last = args[args.length - 1];
		List<String> matches = new ArrayList<>();
		for(Object o : candidates)
			if(startsWith(last, String.valueOf(o)))
				matches.add(String.valueOf(o));
		if(matches.isEmpty())
			for(Object o : candidates)
				if(o instanceof ResourceLocation && startsWith(last, ((ResourceLocation) o).func_110623_a()))
					matches.add(String.valueOf(o));
		return matches;
	}

	private static boolean startsWith(String prefix, String text)
	{
		return text.regionMatches(true, 0, prefix, 0, prefix.length());
	}
}
