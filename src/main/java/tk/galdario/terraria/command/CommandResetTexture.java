/*
 * Removes one entry, named by the first argument as a ResourceLocation, from the field_110585_a
 * map of the client Minecraft's func_110434_K object. If that entry had a positive id, its OpenGL
 * texture is deleted too. Tab completion lists every key of that same map.
 */
package tk.galdario.terraria.command;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

import org.lwjgl.opengl.GL11;

public class CommandResetTexture extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "tc_reset_tex";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "DEBUG only! Resets the currently loaded texture! DO NOT USE UNLESS YOU KNOW WHAT YOU ARE DOING";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		if (args.length > 0)
		{
			ITextureObject tex = Minecraft.func_71410_x().func_110434_K().field_110585_a.remove(new ResourceLocation(args[0]));
			// A value of -1 stands for no removed entry, and only ids above zero are deleted, so a
			// missing key or an id of 0 skips glDeleteTextures. The delete runs in a lambda handed
			// to func_152344_a rather than inline.
			int tex_id = tex != null ? tex.func_110552_b() : -1;
			if (tex_id > 0)
				Minecraft.func_71410_x().func_152344_a(() -> GL11.glDeleteTextures(tex_id));
			// The cleared message is sent even when no entry existed under that name.
			sender.func_145747_a(new TextComponentString("Texture " + new ResourceLocation(args[0]) + " cleared."));
		} else
			sender.func_145747_a(new TextComponentString("Please provide texture to unload!"));
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		return func_175762_a(args, Minecraft.func_71410_x().func_110434_K().field_110585_a.keySet().stream().map(ResourceLocation::toString).collect(Collectors.toList()));
	}

}
