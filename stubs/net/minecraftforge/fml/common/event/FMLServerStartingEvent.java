// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.server.MinecraftServer;

/**
 * Sent when the server starts. The commands that the mod registers here are the ones that the
 * loader puts into the server's command manager.
 */
public class FMLServerStartingEvent extends FMLEvent
{
	private final MinecraftServer server;
	private final List<CommandBase> commands = new ArrayList<>();

	public FMLServerStartingEvent(MinecraftServer server)
	{
		this.server = server;
	}

	public MinecraftServer getServer()
	{
		return server;
	}

	public void registerServerCommand(CommandBase command)
	{
		commands.add(command);
	}

	public List<CommandBase> getCommands()
	{
		return Collections.unmodifiableList(commands);
	}
}
