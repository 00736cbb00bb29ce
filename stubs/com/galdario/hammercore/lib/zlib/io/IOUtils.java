// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.lib.zlib.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils
{
	/**
	 * Copies everything left in the input to the output. Neither stream is closed.
	 */
	public static void pipeData(InputStream in, OutputStream out) throws IOException
	{
		byte[] buf = new byte[4096];
		int read;
		while((read = in.read(buf)) > 0)
			out.write(buf, 0, read);
	}
}
