/*
 * Builds a one-part model of an eye with trailing strands and tilts it by head pitch when drawn.
 * The constructor puts every box on bone: a 7-unit cube centred on the pivot, a thin plate against
 * each of its six faces, a small stack on the -Z face and eleven 1x1x4 strands reaching toward +Z.
 * func_78088_a sets bone's X angle from headPitch and calls func_78785_a on it, whatever the
 * entity type.
 */
package tk.galdario.terraria.client.model.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelDemonEye extends ModelBase
{
	private final ModelRenderer bone;

	public ModelDemonEye()
	{
		field_78090_t = 64;
		field_78089_u = 64;

		bone = new ModelRenderer(this);
		bone.func_78793_a(-0.5F, 18.5F, -2.5F);
		// The central cube runs from -3.5 to 3.5 on each axis, so the plates after it sit just
		// outside its faces.
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -3.5F, -3.5F, -3.5F, 7, 7, 7, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 28, 28, -3.0F, -3.0F, -4.5F, 6, 6, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 14, 25, 3.3F, -3.0F, -3.1F, 1, 6, 6, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 21, -4.3F, -3.0F, -3.1F, 1, 6, 6, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 14, -2.9F, 3.3F, -3.1F, 6, 1, 6, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 18, 18, -3.1F, -4.4F, -3.0F, 6, 1, 6, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 21, 0, -3.0F, -3.0F, 3.5F, 6, 6, 1, 0.0F, false));
		// Two boxes stacked on the -Z face, reaching out to z -5.5.
		bone.field_78804_l.add(new ModelBox(bone, 30, 35, -1.5F, -1.5F, -5.3F, 3, 3, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -0.5F, -0.5F, -5.5F, 1, 1, 1, 0.0F, false));
		// The strands start near the +Z face, about z 3.4 to 4.5, and reach out to about z 12.15.
		bone.field_78804_l.add(new ModelBox(bone, 36, 5, 1.5F, -2.5F, 4.5F, 1, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 35, 0, 2.3F, -2.7F, 7.5F, 1, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 34, 35, -1.2F, -2.9F, 4.5F, 1, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 24, 35, -0.9F, -3.75F, 6.5F, 1, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 6, 34, 1.3F, 0.5F, 4.5F, 1, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 6, 34, -0.2F, -0.75F, 4.5F, 1, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 33, 2.05F, 1.15F, 8.15F, 1, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 12, -2.6F, -1.2F, 3.4F, 1, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 7, -3.25F, -1.5F, 6.6F, 1, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 24, 10, -1.6F, 0.7F, 4.5F, 1, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 8, 21, -2.0F, 1.35F, 6.8F, 1, 1, 4, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// headPitch is offset and scaled before conversion: pitch 30 gives 0, pitch 0 gives (0 -
		// 30) / 1.2 = -25 degrees, and pitch 90 gives 50 degrees.
		bone.field_78795_f = (float) Math.toRadians((headPitch - 30F) / 1.2F);
		bone.func_78785_a(scale);
	}
}
