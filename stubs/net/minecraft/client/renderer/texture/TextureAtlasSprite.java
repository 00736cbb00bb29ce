// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.texture;

/**
 * A named region of an atlas: keeps its size and UV bounds.
 */
public class TextureAtlasSprite
{
	private final String iconName;
	protected int field_130223_c;
	protected int field_130224_d;
	private float minU;
	private float maxU;
	private float minV;
	private float maxV;
	
	protected TextureAtlasSprite(String spriteName)
	{
		this.iconName = spriteName;
	}
	
	public void func_110971_a(int inX, int inY, int originInX, int originInY, boolean rotatedIn)
	{
		this.minU = (float) originInX / (float) inX;
		this.maxU = (float) (originInX + field_130223_c) / (float) inX;
		this.minV = (float) originInY / (float) inY;
		this.maxV = (float) (originInY + field_130224_d) / (float) inY;
	}
	
	public float func_94209_e()
	{
		return minU;
	}
	
	public float func_94212_f()
	{
		return maxU;
	}
	
	public float func_94214_a(double u)
	{
		return minU + (maxU - minU) * (float) u / 16.0F;
	}
	
	public float func_94206_g()
	{
		return minV;
	}
	
	public float func_94210_h()
	{
		return maxV;
	}
	
	public float func_94207_b(double v)
	{
		return minV + (maxV - minV) * (float) v / 16.0F;
	}
}
