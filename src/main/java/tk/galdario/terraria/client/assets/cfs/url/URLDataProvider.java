/*
 * Read-only IDataProvider for a resource fetched over HTTP. Existence is assumed without
 * contacting the server, size is reported as 0, and no output is offered. Only crInput does
 * network work.
 */
package tk.galdario.terraria.client.assets.cfs.url;

import com.galdario.hammercore.lib.zlib.web.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import tk.galdario.terraria.client.assets.cfs.base.IDataDirectory;
import tk.galdario.terraria.client.assets.cfs.base.IDataProvider;

public class URLDataProvider
		implements IDataProvider
{
	final URL u;
	final String url;
	final URLDirectory parent;
	
	URLDataProvider(URLDirectory parent, String url)
	{
		this.parent = parent;
		try
		{
			// A malformed address is rethrown unchecked with just its message, so construction
			// fails at once rather than on the first read.
			u = new URL(url);
		} catch(MalformedURLException e)
		{
			throw new RuntimeException(e.getMessage());
		}
		this.url = url;
	}
	
	@Override
	public boolean isInStreamable()
	{
		return exists();
	}
	
	@Override
	public boolean isOutStreamable()
	{
		return false;
	}
	
	@Override
	public long size()
	{
		return 0;
	}
	
	@Override
	public InputStream crInput()
			throws IOException
	{
		// Each call sends a fresh GET with fixed User-Agent and Connection headers and returns the
		// response body as a stream.
		return HttpRequest.get(url).header("User-Agent", "Chrome like Gecko").header("Connection", "Keep-Alive").stream();
	}
	
	@Override
	public OutputStream crOutput()
			throws IOException
	{
		return null;
	}
	
	@Override
	public IDataDirectory ownerDirectory()
	{
		return parent;
	}
	
	@Override
	public boolean exists()
	{
		return true;
	}
	
	@Override
	public String abs()
	{
		return url;
	}
	
	@Override
	public String name()
	{
		return u.getFile();
	}
}
