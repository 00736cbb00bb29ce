/*
 * Builds a one-part, stepped slime model and draws it tinted by the entity's colour. The
 * constructor stacks boxes from 4 to 11 units wide on bone around one pivot. func_78088_a calls
 * GlStateManager.func_179147_l and then passes four floats to func_179131_c. For an ITintedEntity
 * these are the tint's red, green and blue channels from ColorHelper plus 1F; for any other entity
 * they are all 1F. Only after that does it call func_78785_a on bone.
 */
package tk.galdario.terraria.client.model.entity;

import com.galdario.hammercore.utils.color.ColorHelper;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import tk.galdario.terraria.api.entity.ITintedEntity;

public class ModelSlime extends ModelBase
{
	public ModelRenderer bone;

	public ModelSlime()
	{
		field_78090_t = 64;
		field_78089_u = 64;

		bone = new ModelRenderer(this);
		// The fractional pivot pairs with the box offsets so edges land on round values, e.g.
		// 19.5357 + 3.4643 = 23 for the bottom layer, which spans 23 to 24.
		bone.func_78793_a(0.0F, 19.5357F, 0.0F);
		bone.field_78804_l.add(new ModelBox(bone, 1, 41, -4.5F, 3.4643F, -4.5F, 9, 1, 9, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 26, -5.0F, 2.9643F, -5.0F, 10, 1, 10, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 14, -5.0F, -1.5357F, -5.0F, 10, 2, 10, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 26, -4.0F, -2.5357F, -4.0F, 8, 1, 8, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 33, 0, -3.0F, -3.5357F, -3.0F, 6, 1, 6, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 36, 36, -2.0F, -4.0357F, -2.0F, 4, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -5.5F, 0.2143F, -5.5F, 11, 3, 11, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
	    GlStateManager.func_179147_l();
		if(entityIn instanceof ITintedEntity)
		{
			ITintedEntity tinted = (ITintedEntity) entityIn;
			int tintColor = tinted.getTintColor();
			// The tint's alpha is never read; the fourth value is always 1F.
			GlStateManager.func_179131_c(ColorHelper.getRed(tintColor), ColorHelper.getGreen(tintColor), ColorHelper.getBlue(tintColor), 1F);
		} else
			GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		bone.func_78785_a(scale);
	}
	
	/**
	 * Writes x, y and z to the three angle fields of model, in that order.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z) 
	{
		model.field_78795_f = x;
	    model.field_78796_g = y;
	    model.field_78808_h = z;
	}
}
