package tk.galdario.terraria.utils;

import java.io.PrintStream;

/**
 * Short access to the standard streams, read when first used.
 */
public class Java
{
	public static final PrintStream out = System.out;
}
