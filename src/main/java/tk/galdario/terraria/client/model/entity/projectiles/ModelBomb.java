package tk.galdario.terraria.client.model.entity.projectiles;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * The thrown bomb: a cube six pixels across that rests on the ground.
 */
public class ModelBomb extends ModelBase
{
	public final ModelRenderer bone;
	
	public ModelBomb()
	{
		field_78090_t = 32;
		field_78089_u = 32;
		bone = new ModelRenderer(this, 0, 0);
		// Centred on the pivot, so the spin the renderer gives it turns it in place.
		bone.func_78793_a(0F, 21F, 0F);
		bone.func_78790_a(-3F, -3F, -3F, 6, 6, 6, 0F);
	}
}
