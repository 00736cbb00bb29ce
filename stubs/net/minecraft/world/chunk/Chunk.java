// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world.chunk;

import net.minecraft.world.World;

/**
 * A 16 x 16 column of a world; here it holds only the biome ids of its columns.
 */
public class Chunk
{
	private final World field_76637_e;
	public final int field_76635_g;
	public final int field_76647_h;
	private final byte[] field_76651_r = new byte[256];
	
	public Chunk(World worldIn, int x, int z)
	{
		this.field_76637_e = worldIn;
		this.field_76635_g = x;
		this.field_76647_h = z;
	}
	
	public byte[] func_76605_m()
	{
		return field_76651_r;
	}
}
