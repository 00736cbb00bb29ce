// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.common.model;

import javax.vecmath.Matrix4f;

import net.minecraft.client.renderer.block.model.ItemTransformVec3f;

/**
 * A model transformation as a matrix. Models are not drawn here, so an item transform reads as
 * the identity.
 */
public final class TRSRTransformation
{
	private static final TRSRTransformation IDENTITY;

	static
	{
		Matrix4f m = new Matrix4f();
		m.setIdentity();
		IDENTITY = new TRSRTransformation(m);
	}

	private final Matrix4f matrix;

	public TRSRTransformation(Matrix4f matrix)
	{
		this.matrix = new Matrix4f(matrix);
	}

	public static TRSRTransformation from(ItemTransformVec3f transform)
	{
		return IDENTITY;
	}

	public boolean isIdentity()
	{
		return this.equals(IDENTITY) || matrix.equals(IDENTITY.matrix);
	}

	public Matrix4f getMatrix()
	{
		return new Matrix4f(matrix);
	}
}
