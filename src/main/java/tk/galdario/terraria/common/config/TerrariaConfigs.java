package tk.galdario.terraria.common.config;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import tk.galdario.terraria.TerrariaCraft;

/**
 * The mod's settings, kept in a text file of key=value lines (# starts a comment). A key the file
 * lacks takes its default and is written into the file.
 */
public class TerrariaConfigs
{
	/**
	 * Replaces the save's icon with the picture of the world's curse.
	 */
	public static boolean replaceWorldIcon = true;
	
	/**
	 * Stops players from sprinting.
	 */
	public static boolean disableSprint = true;
	
	/**
	 * Shows the health of the living entities in view.
	 */
	public static boolean damageIndicator = true;
	
	/**
	 * Shows the mod's screen while a world is being joined.
	 */
	public static boolean showLoginSplash = true;
	
	public static void reload(File file)
	{
		Properties props = new Properties();
		if(file.isFile())
			try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8))
			{
				props.load(reader);
			} catch(IOException | IllegalArgumentException e)
			{
				TerrariaCraft.LOG.error("Failed to read configs from " + file, e);
			}
		
		int size = props.size();
		replaceWorldIcon = get(props, "replaceWorldIcon", true);
		disableSprint = get(props, "disableSprint", true);
		damageIndicator = get(props, "damageIndicator", true);
		showLoginSplash = get(props, "showLoginSplash", true);
		
		// Written when a key was added: the first time, or after a new setting appeared.
		if(props.size() != size || !file.isFile())
			try
			{
				if(file.getParentFile() != null)
					file.getParentFile().mkdirs();
				try(Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8))
				{
					props.store(writer, "Settings of the mod: key=value, values true or false");
				}
			} catch(IOException e)
			{
				TerrariaCraft.LOG.error("Failed to write configs to " + file, e);
			}
	}
	
	private static boolean get(Properties props, String key, boolean def)
	{
		if(!props.containsKey(key))
			props.setProperty(key, Boolean.toString(def));
		return Boolean.parseBoolean(props.getProperty(key).trim());
	}
}
