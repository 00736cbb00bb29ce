// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.text.translation;

/** Server-side translation. No language files are loaded here, so a key stands for itself, as the game shows a key it has no translation for. */
public class I18n
{
	public static String func_74838_a(String key)
	{
		return key;
	}
}
