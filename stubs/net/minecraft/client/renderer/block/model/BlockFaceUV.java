// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV
{
	public float[] field_178351_a;
	public final int field_178350_b;
	
	public BlockFaceUV(float[] uvsIn, int rotationIn)
	{
		this.field_178351_a = uvsIn;
		this.field_178350_b = rotationIn;
	}
}
