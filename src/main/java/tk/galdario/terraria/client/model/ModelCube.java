package tk.galdario.terraria.client.model;

import com.galdario.hammercore.client.utils.UtilsFX;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * A cube one pixel across with its corner at the origin, tinted by the current colour.
 */
public class ModelCube extends ModelBase
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("terraria", "textures/models/cube.png");
	
	public final ModelRenderer cube;
	
	public ModelCube()
	{
		field_78090_t = 16;
		field_78089_u = 16;
		cube = new ModelRenderer(this, 0, 0);
		cube.func_78790_a(0F, 0F, 0F, 1, 1, 1, 0F);
	}
	
	public void bind()
	{
		UtilsFX.bindTexture(TEXTURE);
	}
	
	public void render()
	{
		cube.func_78785_a(1F / 16F);
	}
}
