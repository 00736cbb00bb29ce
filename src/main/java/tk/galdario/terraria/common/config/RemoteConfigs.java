package tk.galdario.terraria.common.config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tk.galdario.terraria.TerrariaCraft;

/**
 * The server's settings as a client receives them: the bytes of the server's config file are
 * gathered, stored in REMOTE_CONFIG_FILE and applied in place of the local ones.
 */
public class RemoteConfigs
{
	public static File REMOTE_CONFIG_FILE;
	
	private static ByteArrayOutputStream stream;
	
	public static void beginStream()
	{
		stream = new ByteArrayOutputStream();
	}
	
	public static void append(byte[] buf, int off, int len)
	{
		if(stream == null)
			beginStream();
		stream.write(buf, off, len);
	}
	
	/**
	 * Writes what arrived to REMOTE_CONFIG_FILE.
	 */
	public static void endStream()
	{
		if(stream == null)
			return;
		byte[] data = stream.toByteArray();
		stream = null;
		try(FileOutputStream fos = new FileOutputStream(REMOTE_CONFIG_FILE))
		{
			fos.write(data);
		} catch(IOException e)
		{
			TerrariaCraft.LOG.error("Failed to store the server's configs in " + REMOTE_CONFIG_FILE, e);
		}
	}
	
	public static void reload()
	{
		TerrariaConfigs.reload(REMOTE_CONFIG_FILE);
	}
}
