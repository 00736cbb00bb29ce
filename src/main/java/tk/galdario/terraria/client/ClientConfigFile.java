package tk.galdario.terraria.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

import tk.galdario.terraria.TerrariaCraft;

/**
 * The settings that only the client keeps, such as which warnings were already shown. They are
 * stored as "Category.Name=value" lines in one file.
 */
public class ClientConfigFile
{
	private final File file;
	private final Properties values = new Properties();
	private final Map<String, Category> categories = new HashMap<>();
	
	public ClientConfigFile(File file)
	{
		this.file = file;
		if(file.isFile())
			try(InputStream in = new FileInputStream(file))
			{
				values.load(in);
			} catch(IOException e)
			{
				TerrariaCraft.LOG.warn("Could not read " + file + ": " + e);
			}
	}
	
	public Category getCategory(String name)
	{
		return categories.computeIfAbsent(name, Category::new);
	}
	
	public void save()
	{
		File dir = file.getAbsoluteFile().getParentFile();
		if(dir != null && !dir.isDirectory())
			dir.mkdirs();
		try(OutputStream out = new FileOutputStream(file))
		{
			values.store(out, "Client settings of the mod");
		} catch(IOException e)
		{
			TerrariaCraft.LOG.warn("Could not write " + file + ": " + e);
		}
	}
	
	public class Category
	{
		public final String name;
		
		Category(String name)
		{
			this.name = name;
		}
		
		/**
		 * The entry of that name; an entry not in the file yet holds the default.
		 */
		public Entry<Boolean> getBooleanEntry(String entry, boolean def)
		{
			return new Entry<>(name + "." + entry, def, Boolean::valueOf);
		}
		
		public Entry<String> getStringEntry(String entry, String def)
		{
			return new Entry<>(name + "." + entry, def, Function.identity());
		}
	}
	
	public class Entry<T>
	{
		final String key;
		final T def;
		final Function<String, T> parser;
		
		Entry(String key, T def, Function<String, T> parser)
		{
			this.key = key;
			this.def = def;
			this.parser = parser;
		}
		
		public T getValue()
		{
			String value = values.getProperty(key);
			return value != null ? parser.apply(value) : def;
		}
		
		/**
		 * Changes the value; save writes it to the file.
		 */
		public void setValue(T value)
		{
			values.setProperty(key, String.valueOf(value));
		}
	}
}
