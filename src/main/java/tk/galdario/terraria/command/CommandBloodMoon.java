/*
 * Sets the blood moon flag in the WorldDataTC of the WorldServer that server.func_71218_a(0)
 * returns, but only while that data says it is not day. During the day the command does nothing
 * and sends no reply.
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

public class CommandBloodMoon extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "tc_bloodmoon";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "Summons blood moon at night";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		WorldServer world = server.func_71218_a(0);
		
		WorldDataTC worldData = WorldDataTC.get(world);
		
		// Keeping the old flag lets markDirty run only on a real change from false to true, so
		// running the command again on the same night only replays the sound.
		if(!worldData.day)
		{
			boolean wasBloodMoon = worldData.bloodMoon;
			
			worldData.bloodMoon = true;
			
			if(!wasBloodMoon)
				worldData.markDirty();
			
			TerrariaCraft.playSound(SoundsTC.MAGIC_TOOL_2, world, sender.func_174791_d(), 128, 1F, SoundCategory.AMBIENT);
		}
	}
}
