// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.block.model;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;

public class BlockPartFace
{
	public final EnumFacing field_178244_b;
	public final int field_178245_c;
	public final String field_178242_d;
	public final BlockFaceUV field_178243_e;
	
	public BlockPartFace(@Nullable EnumFacing cullFaceIn, int tintIndexIn, String textureIn, BlockFaceUV blockFaceUVIn)
	{
		this.field_178244_b = cullFaceIn;
		this.field_178245_c = tintIndexIn;
		this.field_178242_d = textureIn;
		this.field_178243_e = blockFaceUVIn;
	}
}
