/*
 * Builds three boxes on a 16 by 16 texture and draws them in the same place on each render call,
 * with no movement from the entity values passed in. The bloom spans y -3 to 0, just above the
 * stem at 0 to 3, and the 4-wide leaf bar crosses the stem one pixel down.
 */
package tk.galdario.terraria.client.model.artifacts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The rose worn on the head: a short stem, two leaves and the bloom.
 */
public class ModelNatureGift extends ModelBase
{
	public final ModelRenderer stem;
	public final ModelRenderer leaves;
	public final ModelRenderer bloom;
	
	public ModelNatureGift()
	{
		field_78090_t = 16;
		field_78089_u = 16;
		stem = new ModelRenderer(this, 0, 0);
		stem.func_78790_a(-0.5F, 0F, -0.5F, 1, 3, 1, 0F);
		leaves = new ModelRenderer(this, 4, 0);
		leaves.func_78790_a(-2F, 1F, -0.5F, 4, 1, 1, 0F);
		bloom = new ModelRenderer(this, 0, 4);
		bloom.func_78790_a(-1.5F, -3F, -1.5F, 3, 3, 3, 0F);
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		stem.func_78785_a(scale);
		leaves.func_78785_a(scale);
		bloom.func_78785_a(scale);
	}
}
