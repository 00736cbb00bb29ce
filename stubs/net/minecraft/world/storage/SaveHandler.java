// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The folder of one save, made when missing. Its level.dat keeps the world info (under "Data"),
 * its playerdata folder the players' files.
 */
public class SaveHandler implements ISaveHandler
{
	private final File field_75770_b;
	private final File field_75771_c;
	
	public SaveHandler(File savesDirectory, String directoryName)
	{
		this.field_75770_b = new File(savesDirectory, directoryName);
		this.field_75770_b.mkdirs();
		this.field_75771_c = new File(this.field_75770_b, "playerdata");
		this.field_75771_c.mkdirs();
	}
	
	@Override
	public File func_75765_b()
	{
		return field_75770_b;
	}
	
	@Override
	public File getPlayerDirectory()
	{
		return field_75771_c;
	}
	
	@Override
	@Nullable
	public WorldInfo func_75757_d()
	{
		File file = new File(field_75770_b, "level.dat");
		if(!file.isFile())
			return null;
		// An unreadable level.dat throws here; Minecraft tries level.dat_old instead and then
		// gives null.
		try(InputStream in = new FileInputStream(file))
		{
			return new WorldInfo(CompressedStreamTools.func_74796_a(in).func_74775_l("Data"));
		} catch(IOException e)
		{
			throw new IllegalStateException("Can't read " + file, e);
		}
	}
	
	@Override
	public void func_75761_a(WorldInfo worldInformation)
	{
		NBTTagCompound root = new NBTTagCompound();
		root.func_74782_a("Data", worldInformation.func_76066_a());
		File file = new File(field_75770_b, "level.dat");
		// This stub writes level.dat in place and throws on failure, while Minecraft writes
		// level.dat_new, keeps the old file as level.dat_old and logs failures.
		try(OutputStream out = new FileOutputStream(file))
		{
			CompressedStreamTools.func_74799_a(root, out);
		} catch(IOException e)
		{
			throw new IllegalStateException("Can't write " + file, e);
		}
	}
}
