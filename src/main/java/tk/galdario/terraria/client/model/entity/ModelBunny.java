/*
 * Builds a box model of a bunny from a root part with six sub-parts, and poses it each frame
 * before drawing. The constructor registers each sub-part with bunny through func_78792_a and
 * fills its box list. For an EntityBunny only, func_78088_a derives a rear-paw kick angle from the
 * entity's jump time and sets a head yaw. It then turns the GL matrix 180 degrees about Y and
 * calls func_78785_a on bunny alone.
 */
package tk.galdario.terraria.client.model.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import tk.galdario.terraria.entity.creatures.EntityBunny;

public class ModelBunny extends ModelBase
{
	private final ModelRenderer bunny;
	private final ModelRenderer rear_left_paw;
	private final ModelRenderer rear_right_paw;
	private final ModelRenderer front_right_paw;
	private final ModelRenderer front_left_paw;
	private final ModelRenderer head;
	private final ModelRenderer body;

	public ModelBunny()
	{
		field_78090_t = 64;
		field_78089_u = 64;

		bunny = new ModelRenderer(this);
		bunny.func_78793_a(0.0F, 24.0F, 2.0F);

		rear_left_paw = new ModelRenderer(this);
		rear_left_paw.func_78793_a(-3.0F, -3.0F, -6.0F);
		bunny.func_78792_a(rear_left_paw);
		// This thigh box and the matching rear_right_paw one mirror each other about their pivots:
		// this spans x from -0.01 to 0.99, the other from -0.99 to 0.01.
		rear_left_paw.field_78804_l.add(new ModelBox(rear_left_paw, 0, 0, -0.01F, -1.0F, -1.0F, 1, 3, 3, 0.0F, false));
		rear_left_paw.field_78804_l.add(new ModelBox(rear_left_paw, 17, 0, -1.0F, 1.0F, 0.0F, 2, 2, 5, 0.0F, false));
		rear_left_paw.field_78804_l.add(new ModelBox(rear_left_paw, 12, 20, -1.0F, 0.0F, 0.0F, 2, 1, 3, 0.0F, false));

		rear_right_paw = new ModelRenderer(this);
		rear_right_paw.func_78793_a(3.0F, -3.0F, -6.0F);
		bunny.func_78792_a(rear_right_paw);
		rear_right_paw.field_78804_l.add(new ModelBox(rear_right_paw, 0, 11, -0.99F, -1.0F, -1.0F, 1, 3, 3, 0.0F, false));
		rear_right_paw.field_78804_l.add(new ModelBox(rear_right_paw, 0, 25, -1.0F, 0.0F, 0.0F, 2, 1, 3, 0.0F, false));
		rear_right_paw.field_78804_l.add(new ModelBox(rear_right_paw, 19, 19, -1.0F, 1.0F, 0.0F, 2, 2, 5, 0.0F, false));

		front_right_paw = new ModelRenderer(this);
		front_right_paw.func_78793_a(-2.0F, -1.5F, 2.0F);
		// 0.2618 rad is about 15 degrees around X. func_78088_a never rewrites the front paws, so
		// this tilt stays for the model's life.
		setRotationAngle(front_right_paw, 0.2618F, 0.0000F, 0.0000F);
		bunny.func_78792_a(front_right_paw);
		front_right_paw.field_78804_l.add(new ModelBox(front_right_paw, 10, 25, 3.0F, -1.5F, -1.0F, 2, 3, 2, 0.0F, false));

		front_left_paw = new ModelRenderer(this);
		// Both front paws share one pivot; their boxes set them apart sideways, x 3 to 5 for
		// front_right_paw and -1 to 1 here.
		front_left_paw.func_78793_a(-2.0F, -1.5F, 2.0F);
		setRotationAngle(front_left_paw, 0.2618F, 0.0000F, 0.0000F);
		bunny.func_78792_a(front_left_paw);
		front_left_paw.field_78804_l.add(new ModelBox(front_left_paw, 18, 26, -1.0F, -1.5F, -1.0F, 2, 3, 2, 0.0F, false));

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -7.0F, 2.0F);
		bunny.func_78792_a(head);
		head.field_78804_l.add(new ModelBox(head, 16, 11, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 26, 0, -2.5F, -5.25F, -2.5F, 2, 4, 1, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 28, 7, 0.5F, -5.25F, -2.5F, 2, 4, 1, 0.0F, false));

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);
		bunny.func_78792_a(body);
		body.field_78804_l.add(new ModelBox(body, 0, 0, -2.0F, -4.0F, -7.0F, 4, 2, 9, 0.0F, false));
		body.field_78804_l.add(new ModelBox(body, 0, 11, -2.0F, -5.0F, -6.0F, 4, 1, 8, 0.0F, false));
		body.field_78804_l.add(new ModelBox(body, 26, 26, -1.0F, -6.0F, -8.0F, 2, 2, 2, 0.0F, false));
		body.field_78804_l.add(new ModelBox(body, 0, 20, -2.0F, -6.0F, -4.0F, 4, 1, 4, 0.0F, false));
		body.field_78804_l.add(new ModelBox(body, 17, 7, -2.0F, -5.0F, 2.0F, 4, 1, 1, 0.0F, false));
		body.field_78804_l.add(new ModelBox(body, 0, 6, -1.0F, -7.0F, -2.0F, 2, 1, 2, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		if(entity instanceof EntityBunny)
		{
			// Rear paws kick out over the first 8 ticks after a jump
			float time = ageInTicks - ((EntityBunny) entity).getJumpTime();
			// Half a sine over ticks 0 to 8. At time 4 it is sin(90°) * 35 = 35 degrees, at 0 and
			// 8 it is 0, and above 8 it is 0.
			double pawDegree = time <= 8 ? Math.sin(Math.toRadians(time / 8F * 180F)) * 35D : 0D;
			// Both rear paws get the same negated angle, so they swing together.
			this.rear_left_paw.field_78795_f = this.rear_right_paw.field_78795_f = -(float) Math.toRadians(pawDegree);
			
			// netHeadYaw arrives in degrees and is stored in radians in the field that
			// setRotationAngle fills from y.
			head.field_78796_g = (float) Math.toRadians(netHeadYaw);
		}
		// Runs for every entity, so a non-bunny entity is also turned and is drawn with whatever
		// paw and head angles the last bunny left in these fields.
		GlStateManager.func_179114_b(180F, 0F, 1F, 0F);
		bunny.func_78785_a(scale);
	}

	/**
	 * Writes x, y and z to the three angle fields of modelRenderer, in that order.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
