/*
 * Flips disableSprint in the config file and deletes the remote config file. It then runs
 * tc_reloadcfgs with a client attached for the player's profile. The server must hold the new
 * value, and the remote file must equal the edited config byte for byte. The finally writes the
 * old bytes back and reloads them.
 */
package tk.galdario.terraria.command;

import net.minecraft.entity.player.EntityPlayerMP;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.config.RemoteConfigs;
import tk.galdario.terraria.common.config.TerrariaConfigs;
import tk.galdario.terraria.net.Wire;

public class ReloadConfigsTest
{
	@Test
	public void theServerRereadsItsFileAndSendsItToThePlayers() throws IOException
	{
		EntityPlayerMP player = TestHost.player();
		Path file = TerrariaCraft.CONFIG_FILE.toPath();
		byte[] before = Files.readAllBytes(file);
		Files.write(file, new String(before, StandardCharsets.UTF_8).replace("disableSprint=true", "disableSprint=false").getBytes(StandardCharsets.UTF_8));
		// Deleting the remote file first means the file compared below can only come from this
		// reload.
		Files.deleteIfExists(RemoteConfigs.REMOTE_CONFIG_FILE.toPath());
		try
		{
			// A one-element array lets the lambda hand the console output back.
			String[] out = new String[1];
			Wire.withClient(player.func_146103_bH(), () -> out[0] = Console.run("tc_reloadcfgs"));
			assertTrue(out[0], out[0].contains("Configs reloaded on server. Sending to clients..."));
			assertFalse(TerrariaConfigs.disableSprint);
			assertArrayEquals(Files.readAllBytes(file), Files.readAllBytes(RemoteConfigs.REMOTE_CONFIG_FILE.toPath()));
		} finally
		{
			Files.write(file, before);
			TerrariaConfigs.reload(TerrariaCraft.CONFIG_FILE);
		}
	}
}
