package tk.galdario.terraria.client.assets.cfs.base;

/**
 * A folder of data, on disk or at an address; its entries are found by name.
 */
public interface IDataDirectory
{
	IDataDirectory subDirectory(String sub);
	
	/**
	 * The same path read as one entry rather than as a folder.
	 */
	IDataProvider asProvider();
	
	boolean exists();
	
	boolean mkdirs();
	
	String abs();
	
	IDataDirectory[] listSubs();
	
	String name();
}
