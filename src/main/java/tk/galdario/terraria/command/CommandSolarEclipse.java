/*
 * Daytime counterpart of the blood moon command: while WorldDataTC says it is day, it sets the
 * solar eclipse flag for the WorldServer that func_71218_a(0) returns and plays a sound. At night
 * it does nothing.
 */
package tk.galdario.terraria.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.WorldServer;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.SoundsTC;

public class CommandSolarEclipse extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "tc_solareclipse";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "Summons solar eclipse at day";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		WorldServer world = server.func_71218_a(0);
		
		WorldDataTC worldData = WorldDataTC.get(world);
		
		if(worldData.day)
		{
			// markDirty runs only when the flag goes from false to true. Running the command again
			// on the same day only replays the sound.
			boolean wasSolarEclipse = worldData.solarEclipse;
			
			worldData.solarEclipse = true;
			
			if(!wasSolarEclipse)
				worldData.markDirty();
			
			TerrariaCraft.playSound(SoundsTC.MAGIC_TOOL_2, world, sender.func_174791_d(), 128, 1F, SoundCategory.AMBIENT);
		}
	}
}
