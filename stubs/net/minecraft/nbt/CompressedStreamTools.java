// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	/** Reads a gzip-compressed named root compound and closes the stream. */
	public static NBTTagCompound func_74796_a(InputStream is) throws IOException
	{
		try(DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(is))))
		{
			return func_74794_a(in);
		}
	}

	/** Writes the compound gzip-compressed as the named root tag and closes the stream. */
	public static void func_74799_a(NBTTagCompound compound, OutputStream os) throws IOException
	{
		try(DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(os))))
		{
			func_74800_a(compound, out);
		}
	}

	public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException
	{
		return func_152456_a(in);
	}

	public static NBTTagCompound func_152456_a(DataInput in) throws IOException
	{
		byte id = in.readByte();
		if(id != 10)
			throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (NBTTagCompound) NBTTagCompound.readNBT(id, "", in, 0);
	}

	public static void func_74800_a(NBTTagCompound compound, DataOutput out) throws IOException
	{
		NBTTagCompound.writeEntry("", compound, out);
	}
}
