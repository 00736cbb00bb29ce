package tk.galdario.terraria.client.assets.cfs.base;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One entry of an {@link IDataDirectory} that can be read, and written where the place allows it.
 */
public interface IDataProvider
{
	boolean isInStreamable();
	
	boolean isOutStreamable();
	
	long size();
	
	InputStream crInput() throws IOException;
	
	OutputStream crOutput() throws IOException;
	
	IDataDirectory ownerDirectory();
	
	boolean exists();
	
	String abs();
	
	String name();
}
