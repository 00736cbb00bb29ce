// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A growable big-endian byte buffer: writes append at the end, reads consume from the front and
 * fail past the written end.
 */
public class PacketBuffer
{
	private byte[] data = new byte[64];
	private int readerIndex;
	private int writerIndex;

	private void ensureWritable(int n)
	{
		if(this.writerIndex + n > this.data.length)
			this.data = Arrays.copyOf(this.data, Math.max(this.data.length * 2, this.writerIndex + n));
	}

	private int take(int n)
	{
		if(this.readerIndex + n > this.writerIndex)
			throw new IndexOutOfBoundsException("readerIndex(" + this.readerIndex + ") + length(" + n + ") exceeds writerIndex(" + this.writerIndex + ")");
		int at = this.readerIndex;
		this.readerIndex += n;
		return at;
	}

	public int readableBytes()
	{
		return this.writerIndex - this.readerIndex;
	}

	public PacketBuffer writeByte(int value)
	{
		ensureWritable(1);
		this.data[this.writerIndex++] = (byte) value;
		return this;
	}

	public byte readByte()
	{
		return this.data[take(1)];
	}

	public PacketBuffer writeBytes(byte[] bytes)
	{
		ensureWritable(bytes.length);
		System.arraycopy(bytes, 0, this.data, this.writerIndex, bytes.length);
		this.writerIndex += bytes.length;
		return this;
	}

	public PacketBuffer writeBoolean(boolean value)
	{
		return writeByte(value ? 1 : 0);
	}

	public boolean readBoolean()
	{
		return readByte() != 0;
	}

	public PacketBuffer writeInt(int value)
	{
		writeByte(value >>> 24);
		writeByte(value >>> 16);
		writeByte(value >>> 8);
		return writeByte(value);
	}

	public int readInt()
	{
		int at = take(4);
		return (this.data[at] & 0xFF) << 24 | (this.data[at + 1] & 0xFF) << 16 | (this.data[at + 2] & 0xFF) << 8 | this.data[at + 3] & 0xFF;
	}

	public PacketBuffer writeLong(long value)
	{
		writeInt((int) (value >>> 32));
		return writeInt((int) value);
	}

	public long readLong()
	{
		return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL;
	}

	public PacketBuffer writeFloat(float value)
	{
		return writeInt(Float.floatToRawIntBits(value));
	}

	public float readFloat()
	{
		return Float.intBitsToFloat(readInt());
	}

	public PacketBuffer writeDouble(double value)
	{
		return writeLong(Double.doubleToRawLongBits(value));
	}

	public double readDouble()
	{
		return Double.longBitsToDouble(readLong());
	}

	public PacketBuffer func_150787_b(int value)
	{
		while((value & -128) != 0)
		{
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		return writeByte(value);
	}

	public int func_150792_a()
	{
		int value = 0;
		int shift = 0;
		byte b;
		do
		{
			b = readByte();
			value |= (b & 127) << shift;
			shift += 7;
			if(shift > 35)
				throw new RuntimeException("VarInt too big");
		}
		while((b & 128) == 128);
		return value;
	}

	public PacketBuffer func_180714_a(String text)
	{
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		// Too long a string throws a plain RuntimeException here, where Minecraft throws Netty's
		// EncoderException.
		if(bytes.length > 32767)
			throw new RuntimeException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
		func_150787_b(bytes.length);
		return writeBytes(bytes);
	}

	public String func_150789_c(int maxLength)
	{
		int n = func_150792_a();
		// This check and the two below throw plain RuntimeException here, where Minecraft throws
		// Netty's DecoderException with the same messages.
		if(n > maxLength * 4)
			throw new RuntimeException("The received encoded string buffer length is longer than maximum allowed (" + n + " > " + maxLength * 4 + ")");
		if(n < 0)
			throw new RuntimeException("The received encoded string buffer length is less than zero! Weird string!");
		String s = new String(this.data, take(n), n, StandardCharsets.UTF_8);
		if(s.length() > maxLength)
			throw new RuntimeException("The received string length is longer than maximum allowed (" + n + " > " + maxLength + ")");
		return s;
	}

	public PacketBuffer func_179252_a(UUID uuid)
	{
		writeLong(uuid.getMostSignificantBits());
		return writeLong(uuid.getLeastSignificantBits());
	}

	public UUID func_179253_g()
	{
		return new UUID(readLong(), readLong());
	}

	/** Writes the compound uncompressed, or a single end byte for null. */
	public PacketBuffer func_150786_a(NBTTagCompound nbt)
	{
		if(nbt == null)
			return writeByte(0);
		try
		{
			CompressedStreamTools.func_74800_a(nbt, new DataOutputStream(new OutputStream()
			{
				@Override
				public void write(int b)
				{
					writeByte(b);
				}
			}));
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		return this;
	}

	public NBTTagCompound func_150793_b() throws IOException
	{
		if(readableBytes() > 0 && this.data[this.readerIndex] == 0)
		{
			readByte();
			return null;
		}
		ByteArrayInputStream in = new ByteArrayInputStream(this.data, this.readerIndex, readableBytes());
		// Reads with no size tracker, so the 2 MiB cap Minecraft puts on a received compound is
		// absent, and a read failure escapes as IOException instead of being wrapped in Netty's
		// EncoderException.
		NBTTagCompound nbt = CompressedStreamTools.func_152456_a(new DataInputStream(in));
		this.readerIndex = this.writerIndex - in.available();
		return nbt;
	}
}
