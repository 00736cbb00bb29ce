// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block.material;

/**
 * The colour a block shows on a map. Maps are not drawn here, so it only holds its value.
 */
public class MapColor
{
	public final int field_76291_p;
	
	MapColor(int colorValue)
	{
		this.field_76291_p = colorValue;
	}
}
