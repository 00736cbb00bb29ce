/*
 * Wraps a filesystem directory as IDataDirectory. create makes a root with no parent, while
 * subDirectory and listSubs make children linked to this instance as their parent. asProvider
 * views the same path as a file provider.
 */
package tk.galdario.terraria.client.assets.cfs.file;

import java.io.File;

import tk.galdario.terraria.client.assets.cfs.base.IDataDirectory;
import tk.galdario.terraria.client.assets.cfs.base.IDataProvider;

public class FileDirectory
		implements IDataDirectory
{
	final File dir;
	final FileDirectory parent;
	
	public static FileDirectory create(File directory)
	{
		return new FileDirectory(null, directory);
	}
	
	FileDirectory(FileDirectory parent, File dir)
	{
		this.parent = parent;
		this.dir = dir;
	}
	
	@Override
	public IDataDirectory subDirectory(String sub)
	{
		return new FileDirectory(this, new File(dir, sub));
	}
	
	@Override
	public IDataProvider asProvider()
	{
		// A root has no parent, so it names itself as the owner; otherwise the owner is the
		// parent, just as a file's owner is its containing directory.
		return new FileDataProvider(parent != null ? parent : this, dir);
	}
	
	@Override
	public boolean exists()
	{
		// Only an actual directory counts; a regular file at this path gives false.
		return dir.isDirectory();
	}
	
	@Override
	public boolean mkdirs()
	{
		return dir.mkdirs();
	}
	
	@Override
	public String abs()
	{
		return dir.getAbsolutePath();
	}
	
	@Override
	public IDataDirectory[] listSubs()
	{
		File[] subs = dir.listFiles();
		IDataDirectory[] dirs = new IDataDirectory[subs.length];
		for(int i = 0; i < dirs.length; ++i)
			dirs[i] = new FileDirectory(this, subs[i]);
		return dirs;
	}
	
	@Override
	public String name()
	{
		return dir.getName();
	}
}
