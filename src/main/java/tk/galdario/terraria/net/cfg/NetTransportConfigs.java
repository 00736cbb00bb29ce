/*
 * Receives a streamed config payload, passes it to RemoteConfigs in chunks of up to 1024 bytes
 * between beginStream and endStream, then reloads the remote configs.
 */
package tk.galdario.terraria.net.cfg;

import com.galdario.hammercore.net.transport.ITransportAcceptor;

import java.io.IOException;
import java.io.InputStream;

import tk.galdario.terraria.common.config.RemoteConfigs;

public class NetTransportConfigs implements ITransportAcceptor
{
	@Override
	public void read(InputStream readable, int length)
	{
		byte[] buf = new byte[1024];
		int r;
		RemoteConfigs.beginStream();
		try
		{
			// The loop ends when read returns -1 at end of stream.
			while((r = readable.read(buf)) > 0)
				RemoteConfigs.append(buf, 0, r);
		} catch(IOException e)
		{
			e.printStackTrace();
		}
		// Runs even after a read throws IOException, so the stream is closed and reloaded with
		// whatever bytes arrived.
		RemoteConfigs.endStream();
		RemoteConfigs.reload();
	}
}
