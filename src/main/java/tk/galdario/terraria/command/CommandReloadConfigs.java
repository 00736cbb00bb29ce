/*
 * Reloads TerrariaConfigs from TerrariaCraft.CONFIG_FILE, tells the sender, then calls
 * DataLoaderTC.transferConfigsToAll.
 */
package tk.galdario.terraria.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.common.config.TerrariaConfigs;
import tk.galdario.terraria.common.data.DataLoaderTC;

public class CommandReloadConfigs extends CommandBase
{
	@Override
	public void func_184881_a(MinecraftServer mcs, ICommandSender cs, String[] args) throws CommandException
	{
		// Reloading first means transferConfigsToAll runs only after the new values have been read
		// from the file.
		TerrariaConfigs.reload(TerrariaCraft.CONFIG_FILE);
		cs.func_145747_a(new TextComponentString("Configs reloaded on server. Sending to clients..."));
		DataLoaderTC.transferConfigsToAll();
	}
	
	@Override
	public int func_82362_a()
	{
		return 4;
	}
	
	@Override
	public String func_71517_b()
	{
		return "tc_reloadcfgs";
	}
	
	@Override
	public String func_71518_a(ICommandSender arg0)
	{
		return "command.terraria:reloadcfgs.usage";
	}
}
