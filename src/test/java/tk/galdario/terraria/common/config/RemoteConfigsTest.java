/*
 * Checks that a joining player's client takes the server's mod settings, both as
 * RemoteConfigs.REMOTE_CONFIG_FILE and as the values in TerrariaConfigs. The setup keeps the bytes
 * of the server's settings file and deletes any remote file, so a copy left by an earlier run
 * cannot pass a test. The teardown writes the kept bytes back and reloads them, undoing whatever a
 * test changed.
 */
package tk.galdario.terraria.common.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.server.ServerLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.DataLoaderTC;
import tk.galdario.terraria.net.Wire;

public class RemoteConfigsTest
{
	private Path file;
	private byte[] before;
	
	@Before
	public void keep() throws IOException
	{
		TestHost.boot();
		file = TerrariaCraft.CONFIG_FILE.toPath();
		before = Files.readAllBytes(file);
		Files.deleteIfExists(RemoteConfigs.REMOTE_CONFIG_FILE.toPath());
	}
	
	@After
	public void restore() throws IOException
	{
		Files.write(file, before);
		TerrariaConfigs.reload(TerrariaCraft.CONFIG_FILE);
	}
	
	@Test
	public void aJoiningPlayersClientTakesTheServersSettings() throws IOException
	{
		// Changed on the server's disk only; the server itself keeps what it read.
		Files.write(file, new String(before, StandardCharsets.UTF_8).replace("showLoginSplash=true", "showLoginSplash=false").getBytes(StandardCharsets.UTF_8));
		// Joiner connects with a client attached, which receives the settings during the join.
		Wire.withClient(ServerLauncher.profile("Joiner"), () -> ServerLauncher.connectPlayer("Joiner"));
		// The client's copy must match the server's disk file byte for byte, so the edited value
		// reached it.
		assertArrayEquals(Files.readAllBytes(file), Files.readAllBytes(RemoteConfigs.REMOTE_CONFIG_FILE.toPath()));
		assertFalse(TerrariaConfigs.showLoginSplash);
	}
	
	@Test
	public void whenTheServerCannotReadItsFileTheClientTakesTheDefaults() throws IOException
	{
		EntityPlayerMP player = TestHost.player();
		File moved = new File(TerrariaCraft.CONFIG_FILE.getPath() + ".tcmd");
		// With the file moved aside the server has nothing to read; the finally moves it back even
		// if an assertion fails.
		Files.move(file, moved.toPath(), StandardCopyOption.REPLACE_EXISTING);
		try
		{
			// Setting false first shows that the true seen afterwards came from the transfer of
			// defaults.
			TerrariaConfigs.showLoginSplash = false;
			Wire.withClient(player.func_146103_bH(), () -> TestHost.run(() -> DataLoaderTC.transferConfigsTo(player)));
			assertTrue(TerrariaConfigs.showLoginSplash);
			assertTrue(new String(Files.readAllBytes(RemoteConfigs.REMOTE_CONFIG_FILE.toPath()), StandardCharsets.UTF_8).contains("showLoginSplash=true"));
		} finally
		{
			Files.move(moved.toPath(), file, StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
