// Stand-in for LWJGL 2's mouse (org.lwjgl.input.Mouse): only what the mod uses. It is built ahead
// of the LWJGL jar, whose Mouse needs native libraries and a window that don't exist here.
package org.lwjgl.input;

/**
 * There is no mouse here: its wheel never turns.
 */
public class Mouse
{
	public static int getDWheel()
	{
		return 0;
	}
}
