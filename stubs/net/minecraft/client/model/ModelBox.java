// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.model;

/**
 * A box of a model part: keeps its corners and texture offset.
 */
public class ModelBox
{
	public final float field_78252_a;
	public final float field_78250_b;
	public final float field_78251_c;
	public final float field_78248_d;
	public final float field_78249_e;
	public final float field_78246_f;
	private final int texU;
	private final int texV;
	
	public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta)
	{
		this(renderer, texU, texV, x, y, z, dx, dy, dz, delta, renderer.field_78809_i);
	}
	
	public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror)
	{
		this.texU = texU;
		this.texV = texV;
		float x2 = x + (float) dx + delta;
		float y2 = y + (float) dy + delta;
		float z2 = z + (float) dz + delta;
		x -= delta;
		y -= delta;
		z -= delta;
		if(mirror)
		{
			float swap = x2;
			x2 = x;
			x = swap;
		}
		this.field_78252_a = x;
		this.field_78250_b = y;
		this.field_78251_c = z;
		this.field_78248_d = x2;
		this.field_78249_e = y2;
		this.field_78246_f = z2;
	}
}
