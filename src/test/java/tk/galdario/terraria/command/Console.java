package tk.galdario.terraria.command;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import tk.galdario.terraria.TestHost;

/**
 * Runs a line on the server's console and gives back what the server printed to it.
 */
public class Console
{
	public static String run(String line)
	{
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			TestHost.command(line);
		} finally
		{
			System.setOut(old);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
