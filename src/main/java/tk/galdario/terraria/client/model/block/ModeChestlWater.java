/*
 * Describes a chest as a body part and a separately posed lid part, drawn either closed or opened
 * by a given amount. The constructor builds both parts from boxes. func_78088_a renders them with
 * the lid angle reset to zero, while renderProgressive sets the lid angle from the opening
 * progress before rendering both.
 */
package tk.galdario.terraria.client.model.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.tiles.storage.TileChest;

public class ModeChestlWater extends ModelBase implements IProgressiveModel<TileChest>
{
	private final ModelRenderer bone;
	private final ModelRenderer bone2;
	
	public ModeChestlWater()
	{
		field_78090_t = 64;
		field_78089_u = 64;
		
		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 24.0F, 0.0F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -7.0F, -10.0F, -6.0F, 14, 10, 12, 0.0F, false));
		bone2 = new ModelRenderer(this);
		// bone2 sits at the back top edge of the body (y 14, z 6), and its boxes extend forward
		// into negative z, so the lid hangs forward from that edge.
		bone2.func_78793_a(0.0F, 14.0F, 6.0F);
		bone2.field_78804_l.add(new ModelBox(bone2, 0, 22, -7.0F, -2.0F, -12.0F, 14, 2, 12, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 0, 36, -7.0F, -3.0F, -11.5F, 14, 1, 11, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 0, 48, -6.5F, -4.0F, -10.5F, 13, 1, 9, 0.0F, false));
		// Small 2x3x1 box at the front of the lid, placed just past its front face.
		bone2.field_78804_l.add(new ModelBox(bone2, 0, 0, -1.0F, -1.4665F, -12.875F, 2, 3, 1, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Reset so a plain render always shows the lid closed, even after a progressive render
		// left an angle set.
		bone2.field_78795_f = 0F;
		bone.func_78785_a(scale);
		bone2.func_78785_a(scale);
	}
	
	@Override
	public void renderProgressive(TileChest chest, float openProgress, float scale)
	{
		// Progress scales linearly to at most 70 degrees, is negated and then converted to
		// radians; for example 0.5 gives -35 degrees, about -0.611.
		bone2.field_78795_f = (float) Math.toRadians(-openProgress * 70F);
		bone.func_78785_a(scale);
		bone2.func_78785_a(scale);
	}
}
