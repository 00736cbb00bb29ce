/*
 * Checks how TerrariaConfigs reads a settings file: the mod's own file at start, a file missing
 * keys, and a file with every key. The later tests use a scratch file in the working directory;
 * the teardown deletes it and reloads the mod's file so the static settings are the mod's again.
 */
package tk.galdario.terraria.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.TestHost;

public class TerrariaConfigsTest
{
	private final File file = new File("tcmd-configs.cfg");
	
	@After
	public void restore()
	{
		file.delete();
		TerrariaConfigs.reload(TerrariaCraft.CONFIG_FILE);
	}
	
	private static Properties read(File file) throws IOException
	{
		Properties props = new Properties();
		try(Reader reader = new FileReader(file))
		{
			props.load(reader);
		}
		return props;
	}
	
	@Test
	public void theModWritesItsSettingsFileAtStart() throws IOException
	{
		TestHost.boot();
		assertEquals(new File(TerrariaCraft.MOD_FOLDER, "ModConfigs.cfg"), TerrariaCraft.CONFIG_FILE);
		Properties props = read(TerrariaCraft.CONFIG_FILE);
		// Each of the four keys is expected to be true.
		for(String key : new String[] { "replaceWorldIcon", "disableSprint", "damageIndicator", "showLoginSplash" })
			assertEquals(key, "true", props.getProperty(key));
	}
	
	@Test
	public void aValueInTheFileIsTakenAndTheMissingKeysAreWrittenWithTheirDefaults() throws IOException
	{
		Files.write(file.toPath(), "damageIndicator = false\n".getBytes(StandardCharsets.UTF_8));
		TerrariaConfigs.reload(file);
		assertFalse(TerrariaConfigs.damageIndicator);
		// disableSprint was not in the file, so it keeps its default of true.
		assertTrue(TerrariaConfigs.disableSprint);
		Properties props = read(file);
		assertEquals("false", props.getProperty("damageIndicator"));
		assertEquals("true", props.getProperty("showLoginSplash"));
		// The one given key plus the three written defaults make four.
		assertEquals(4, props.size());
	}
	
	@Test
	public void aFileWithEveryKeyIsLeftAsItIs() throws IOException
	{
		String text = "# mine\nreplaceWorldIcon=false\ndisableSprint=false\ndamageIndicator=true\nshowLoginSplash=true\n";
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		TerrariaConfigs.reload(file);
		assertFalse(TerrariaConfigs.replaceWorldIcon);
		// With every key present nothing is rewritten, so even the comment line survives.
		assertEquals(text, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}
}
