// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world;

import java.util.Map;
import java.util.TreeMap;

/**
 * Game rules by name, as strings.
 */
public class GameRules
{
	private final Map<String, String> rules = new TreeMap<>();
	
	public GameRules()
	{
		func_82764_b("doDaylightCycle", "true");
		func_82764_b("keepInventory", "false");
		func_82764_b("randomTickSpeed", "3");
	}
	
	public void func_82764_b(String key, String ruleValue)
	{
		rules.put(key, ruleValue);
	}
	
	/**
	 * True when the rule holds "true"; false for an unknown rule.
	 */
	public boolean func_82766_b(String name)
	{
		return Boolean.parseBoolean(rules.get(name));
	}
	
	/**
	 * The rule as a number; 0 for an unknown rule or one that is no number.
	 */
	public int func_180263_c(String name)
	{
		try
		{
			return Integer.parseInt(rules.get(name));
		} catch(NumberFormatException e)
		{
			return 0;
		}
	}
}
