/*
 * The empty init() only forces class loading, which builds ON_CRAFT.
 */
package tk.galdario.terraria.compat.mccue;

public class McCueContent
{
	public static final IRgbTrigger ON_CRAFT = IRgbTrigger.create("crafting");
	
	static void init()
	{
	}
}
