// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped
{
	public ModelRenderer field_178734_a;
	public ModelRenderer field_178732_b;
	public ModelRenderer field_178733_c;
	public ModelRenderer field_178731_d;
	public ModelRenderer field_178730_v;
	
	public ModelPlayer(float modelSize, boolean smallArmsIn)
	{
		super(modelSize, 0.0F, 64, 64);
		// Small arms only narrow the sleeves here; Minecraft also moves both sleeve pivots to y
		// 2.5 and starts the right sleeve at x -2.
		int armWidth = smallArmsIn ? 3 : 4;
		this.field_178734_a = new ModelRenderer(this, 48, 48);
		this.field_178734_a.func_78790_a(-1.0F, -2.0F, -2.0F, armWidth, 12, 4, modelSize + 0.25F);
		this.field_178734_a.func_78793_a(5.0F, 2.0F, 0.0F);
		this.field_178732_b = new ModelRenderer(this, 40, 32);
		this.field_178732_b.func_78790_a(-3.0F, -2.0F, -2.0F, armWidth, 12, 4, modelSize + 0.25F);
		this.field_178732_b.func_78793_a(-5.0F, 2.0F, 10.0F);
		this.field_178733_c = new ModelRenderer(this, 0, 48);
		this.field_178733_c.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
		this.field_178733_c.func_78793_a(1.9F, 12.0F, 0.0F);
		this.field_178731_d = new ModelRenderer(this, 0, 32);
		this.field_178731_d.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
		this.field_178731_d.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.field_178730_v = new ModelRenderer(this, 16, 32);
		this.field_178730_v.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize + 0.25F);
		this.field_178730_v.func_78793_a(0.0F, 0.0F, 0.0F);
	}
}
