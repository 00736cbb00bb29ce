package tk.galdario.terraria.utils;

import net.minecraft.client.resources.I18n;

import tk.galdario.terraria.api.tooltip.I18nTooltipElement;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;

/**
 * Tooltip texts live under "tooltip.terraria:" followed by their key.
 */
public class Translator
{
	public static String tooltip(String key, Object... args)
	{
		return I18n.func_135052_a("tooltip.terraria:" + key, args);
	}
	
	/**
	 * The same text as a tooltip line, translated when it is read.
	 */
	public static StringTooltipElement tooltipE(String key, Object... args)
	{
		return new I18nTooltipElement("tooltip.terraria:" + key, args);
	}
}
