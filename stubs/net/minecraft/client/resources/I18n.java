// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

/**
 * Client translation. No language files are loaded here, so a key stands for itself and the
 * arguments are formatted into it, as the game does for a key it has no translation for.
 */
public class I18n
{
	public static String func_135052_a(String translateKey, Object... parameters)
	{
		try
		{
			return String.format(translateKey, parameters);
		} catch(IllegalFormatException e)
		{
			return "Format error: " + translateKey;
		}
	}
}
