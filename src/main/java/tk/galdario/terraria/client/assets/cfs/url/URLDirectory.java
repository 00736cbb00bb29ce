/*
 * Treats a URL prefix as a directory that cannot be listed, created or checked, so its job is to
 * build child URLs and providers. subDirectory extends the address, and asProvider turns the
 * current address into a readable URLDataProvider.
 */
package tk.galdario.terraria.client.assets.cfs.url;

import java.net.MalformedURLException;
import java.net.URL;

import tk.galdario.terraria.client.assets.cfs.base.IDataDirectory;
import tk.galdario.terraria.client.assets.cfs.base.IDataProvider;

public class URLDirectory
		implements IDataDirectory
{
	private final String url;
	private final URL u;
	private final URLDirectory parent;
	
	public static URLDirectory create(String url)
	{
		return new URLDirectory(null, url);
	}
	
	URLDirectory(URLDirectory parent, String url)
	{
		this.parent = parent;
		try
		{
			u = new URL(url);
		} catch(MalformedURLException e)
		{
			throw new RuntimeException(e.getMessage());
		}
		this.url = url;
	}
	
	@Override
	public IDataDirectory subDirectory(String sub)
	{
		return new URLDirectory(this, url + "/" + sub);
	}
	
	@Override
	public IDataProvider asProvider()
	{
		// A root has no parent, so it names itself as the provider's owner.
		return new URLDataProvider(parent != null ? parent : this, url);
	}
	
	@Override
	public boolean exists()
	{
		// Remote directories are never probed, so this is always false, and listSubs likewise
		// returns an empty array.
		return false;
	}
	
	@Override
	public boolean mkdirs()
	{
		return false;
	}
	
	@Override
	public String abs()
	{
		return url;
	}
	
	@Override
	public IDataDirectory[] listSubs()
	{
		return new IDataDirectory[0];
	}
	
	@Override
	public String name()
	{
		return u.getFile();
	}
}
