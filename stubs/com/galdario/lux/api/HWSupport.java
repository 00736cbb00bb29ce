// Stand-in for the lux mod: only what the mod uses, written from its calls.
package com.galdario.lux.api;

/**
 * How well the graphics card supports coloured lighting. No graphics context exists here, so no
 * card is known.
 */
public class HWSupport
{
	/**
	 * The graphics card's name; empty when no card is known.
	 */
	public static String getCard()
	{
		return "";
	}
	
	public static EnumGPUCompat getCardCompat(String card)
	{
		return card == null || card.isEmpty() ? EnumGPUCompat.ABSENT : EnumGPUCompat.UNTESTED;
	}
	
	public enum EnumGPUCompat
	{
		FULL("fully supports"),
		PARTIAL("partly supports"),
		GLITCHY("supports with glitches"),
		UNTESTED("has not been tested with"),
		ABSENT("does not support");
		
		private final String verb;
		
		EnumGPUCompat(String verb)
		{
			this.verb = verb;
		}
		
		public String getMessage(String card)
		{
			return card + " " + verb + " coloured lighting.";
		}
	}
}
