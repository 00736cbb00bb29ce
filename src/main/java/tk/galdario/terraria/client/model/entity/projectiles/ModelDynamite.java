package tk.galdario.terraria.client.model.entity.projectiles;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * The thrown stick of dynamite, two pixels thick and six long.
 */
public class ModelDynamite extends ModelBase
{
	public final ModelRenderer bone;
	
	public ModelDynamite()
	{
		field_78090_t = 32;
		field_78089_u = 32;
		bone = new ModelRenderer(this, 0, 0);
		// Centred on the pivot, so the spin the renderer gives it turns it in place.
		bone.func_78793_a(0F, 17F, 0F);
		bone.func_78790_a(-1F, -3F, -1F, 2, 6, 2, 0F);
	}
}
