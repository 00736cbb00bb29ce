package tk.galdario.terraria.client.model.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A plate fourteen pixels square and one pixel high, lying on the floor of the block the renderer
 * has turned upside down.
 */
public class ModelPressurePlate extends ModelBase
{
	public final ModelRenderer plate;
	
	public ModelPressurePlate()
	{
		field_78090_t = 64;
		field_78089_u = 32;
		plate = new ModelRenderer(this, 0, 0);
		plate.func_78790_a(-7F, 23F, -7F, 14, 1, 14, 0F);
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		plate.func_78785_a(scale);
	}
}
