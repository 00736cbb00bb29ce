package tk.galdario.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;

/**
 * The door leaf: one block wide, two blocks high and thicknessPx pixels deep, turning about its
 * hinge edge by up to 90 degrees as it opens. The doors differ only in texture (bound by the
 * block) and thickness, so the other door models are this one with their thickness.
 */
public class ModelWoodDoor extends ModelBase implements IProgressiveModel<TileDoor>
{
	public final ModelRenderer leaf;
	
	public ModelWoodDoor()
	{
		this(3);
	}
	
	protected ModelWoodDoor(int thicknessPx)
	{
		field_78090_t = 64;
		field_78089_u = 64;
		leaf = new ModelRenderer(this, 0, 0);
		// The hinge is at the corner of the block; the leaf hangs from y -8 down to the floor at 24.
		leaf.func_78793_a(-8F, 0F, -8F);
		leaf.func_78790_a(0F, -8F, 0F, 16, 32, thicknessPx, 0F);
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		leaf.field_78796_g = 0F;
		leaf.func_78785_a(scale);
	}
	
	@Override
	public void renderProgressive(TileDoor door, float openProgress, float scale)
	{
		leaf.field_78796_g = (float) (openProgress * Math.PI / 2D);
		leaf.func_78785_a(scale);
	}
}
