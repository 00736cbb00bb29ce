/*
 * Builds a five-box worm whose boxes spread and flatten as it crawls. All five sub-parts share one
 * pivot and are registered with bone through func_78792_a. func_78088_a picks a progress value
 * from 0 to 1 and turns it into offsets on field_82907_q and field_82908_p for each sub-part. It
 * then sets bone's X angle and calls func_78785_a only on bone.
 */
package tk.galdario.terraria.client.model.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import tk.galdario.terraria.entity.creatures.EntityWorm;

public class ModelWorm extends ModelBase
{
	public final ModelRenderer bone;
	public final ModelRenderer struct_0_1;
	public final ModelRenderer struct_0_2;
	public final ModelRenderer struct_1_1;
	public final ModelRenderer struct_1_2;
	public final ModelRenderer struct_2;

	public ModelWorm()
	{
		field_78090_t = 16;
		field_78089_u = 16;

		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 23.0F, 0.0F);

		struct_0_1 = new ModelRenderer(this);
		struct_0_1.func_78793_a(0.0F, 1.0F, 0.0F);
		bone.func_78792_a(struct_0_1);
		struct_0_1.field_78804_l.add(new ModelBox(struct_0_1, 0, 3, -0.5F, -1.0F, -4.0F, 1, 1, 2, 0.0F, false));

		struct_0_2 = new ModelRenderer(this);
		struct_0_2.func_78793_a(0.0F, 1.0F, 0.0F);
		bone.func_78792_a(struct_0_2);
		struct_0_2.field_78804_l.add(new ModelBox(struct_0_2, 0, 0, -0.5F, -1.0F, 2.0F, 1, 1, 2, 0.0F, false));

		struct_1_1 = new ModelRenderer(this);
		struct_1_1.func_78793_a(0.0F, 1.0F, 0.0F);
		bone.func_78792_a(struct_1_1);
		struct_1_1.field_78804_l.add(new ModelBox(struct_1_1, 4, 0, -0.5F, -2.0F, -2.0F, 1, 1, 1, 0.0F, false));

		struct_1_2 = new ModelRenderer(this);
		struct_1_2.func_78793_a(0.0F, 1.0F, 0.0F);
		bone.func_78792_a(struct_1_2);
		struct_1_2.field_78804_l.add(new ModelBox(struct_1_2, 5, 2, -0.5F, -2.0F, 1.0F, 1, 1, 1, 0.0F, false));

		struct_2 = new ModelRenderer(this);
		struct_2.func_78793_a(0.0F, 1.0F, 0.0F);
		bone.func_78792_a(struct_2);
		struct_2.field_78804_l.add(new ModelBox(struct_2, 4, 4, -0.5F, -3.0F, -1.0F, 1, 1, 2, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Stays 0 for any entity that is not an EntityWorm.
		float progress = 0F;
		
		if(entityIn instanceof EntityWorm)
		{
			EntityWorm worm = (EntityWorm) entityIn;
			
			// When field_70122_E is true, progress follows (sin(ageInTicks / 3) + 1) / 2, e.g. 0.5
			// at tick 0 and 1 when the sine peaks; otherwise it holds at 0.5.
			progress = worm.field_70122_E ? 
					(float)(Math.sin(ageInTicks / 3F) + 1) / 2F : 
					0.5F;
		}
		
		// The two end boxes move apart along z by 1/32 each at progress 1 and meet at their
		// modelled places at 0.
		struct_0_1.field_82907_q = 0.03125F * progress;
		struct_0_2.field_82907_q = -0.03125F * progress;
		
		// The middle pair moves by half as much along z, 1/64. Its field_82908_p offset goes the
		// other way: 1/16 at progress 0 and 0 at progress 1.
		struct_1_1.field_82907_q = 0.015625F * progress;
		struct_1_1.field_82908_p = (1F - progress) * 1F / 16F;
		
		struct_1_2.field_82907_q = -0.015625F * progress;
		struct_1_2.field_82908_p = (1F - progress) * 1F / 16F;
		
		// The top box gets twice the middle pair's offset, e.g. 2/16 at progress 0 and 1/16 at
		// progress 0.5.
		struct_2.field_82908_p = (1F - progress) * 2F / 16F;
		
		// field_70122_E is read from any entity, not only an EntityWorm. When it is false, bone
		// spins through 0 to 360 degrees, e.g. ageInTicks 3 gives (150 % 720) / 2 = 75 degrees;
		// when it is true, the angle is 0.
		bone.field_78795_f = !entityIn.field_70122_E ? (float) Math.toRadians((ageInTicks * 50F % 720F) / 2D) : 0F;
		
		bone.func_78785_a(scale);
	}
}
