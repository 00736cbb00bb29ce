/*
 * Adapts one file on the local filesystem to IDataProvider, with its path resolved against its
 * owning FileDirectory. Only a regular file counts as existing, and reading and size depend on
 * that. Writing is always offered, and missing parent directories are created first.
 */
package tk.galdario.terraria.client.assets.cfs.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import tk.galdario.terraria.client.assets.cfs.base.IDataDirectory;
import tk.galdario.terraria.client.assets.cfs.base.IDataProvider;

public class FileDataProvider
		implements IDataProvider
{
	final FileDirectory owner;
	final File file;
	
	FileDataProvider(FileDirectory owner, String sub)
	{
		// The sub path is resolved under the owner's absolute path, e.g. owner "/assets" with sub
		// "a/b.png" gives "/assets/a/b.png".
		this(owner, new File(owner.abs(), sub));
	}
	
	FileDataProvider(FileDirectory owner, File file)
	{
		this.owner = owner;
		this.file = file;
	}
	
	@Override
	public boolean isInStreamable()
	{
		return exists();
	}
	
	@Override
	public boolean isOutStreamable()
	{
		// Output is always offered because crOutput creates any missing parent directories before
		// opening the stream.
		return true;
	}
	
	@Override
	public long size()
	{
		try
		{
			// A missing file and an I/O failure both yield 0, so 0 cannot tell an empty file from
			// an absent one.
			return exists() ? Files.size(file.toPath()) : 0L;
		} catch(IOException ioe)
		{
			return 0L;
		}
	}
	
	@Override
	public InputStream crInput()
			throws IOException
	{
		// Returns null instead of throwing when the path is not a regular file, so callers check
		// isInStreamable first.
		return exists() ? new FileInputStream(file) : null;
	}
	
	@Override
	public OutputStream crOutput()
			throws IOException
	{
		if(!exists())
		{
			// Creates the parent directories, then removes the directory made at the file path itself
			file.mkdirs();
			file.delete();
		}
		return new FileOutputStream(file);
	}
	
	@Override
	public IDataDirectory ownerDirectory()
	{
		return owner;
	}
	
	@Override
	public boolean exists()
	{
		// A directory at this path counts as not existing.
		return file.isFile();
	}
	
	@Override
	public String abs()
	{
		return file.getAbsolutePath();
	}
	
	@Override
	public String name()
	{
		return file.getName();
	}
}
