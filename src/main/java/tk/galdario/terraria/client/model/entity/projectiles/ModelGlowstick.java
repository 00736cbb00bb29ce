package tk.galdario.terraria.client.model.entity.projectiles;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * The thrown glowstick: a glowing core inside a clear shell, both centred on the pivot.
 */
public class ModelGlowstick extends ModelBase
{
	public final ModelRenderer inner;
	public final ModelRenderer outer;
	
	public ModelGlowstick()
	{
		field_78090_t = 32;
		field_78089_u = 32;
		inner = new ModelRenderer(this, 0, 0);
		inner.func_78793_a(0F, 0F, 0F);
		inner.func_78790_a(-0.5F, -2F, -0.5F, 1, 4, 1, 0F);
		outer = new ModelRenderer(this, 8, 0);
		outer.func_78793_a(0F, 0F, 0F);
		outer.func_78790_a(-1F, -2.5F, -1F, 2, 5, 2, 0F);
	}
}
