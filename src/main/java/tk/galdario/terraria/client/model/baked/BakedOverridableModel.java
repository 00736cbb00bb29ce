/*
 * Wraps another baked model and forwards almost every query to it, but lets item overrides replace
 * the whole model for one camera perspective. The override list given at construction is returned
 * by func_188617_f. handlePerspective scans that list for overrides that carry a "vperp"
 * predicate. A match sends perspective handling to the model looked up for that override's
 * location; otherwise the wrapped model is returned with its own transform for that perspective.
 */
package tk.galdario.terraria.client.model.baked;

import java.util.List;

import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverride;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.model.TRSRTransformation;

import org.apache.commons.lang3.tuple.Pair;

public class BakedOverridableModel implements IBakedModel
{
	/**
	 * Predicate key whose float value picks a transform type; it is compared with the type's
	 * ordinal.
	 */
	static final ResourceLocation VPERP = new ResourceLocation("vperp");
	
	final IBakedModel main;
	final ItemOverrideList overrideList;
	
	/**
	 * The second argument becomes main, the fallback for every delegated query and for
	 * handlePerspective.
	 */
	public BakedOverridableModel(ItemOverrideList overrideList, IBakedModel missing)
	{
		this.overrideList = overrideList;
		main = missing;
	}
	
	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
	{
		return main.func_188616_a(state, side, rand);
	}
	
	@Override
	public boolean func_177555_b()
	{
		return main.func_177555_b();
	}
	
	@Override
	public boolean func_177556_c()
	{
		return main.func_177556_c();
	}
	
	@Override
	public boolean func_188618_c()
	{
		return main.func_188618_c();
	}
	
	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return main.func_177554_e();
	}
	
	@Override
	public ItemOverrideList func_188617_f()
	{
		return overrideList;
	}
	
	@Override
	public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType type)
	{
		IBakedModel override = main;
		
		// The ordinal is held as a float so it can be compared directly with the predicate's float
		// value, e.g. a type with ordinal 3 matches an override whose vperp is 3.0.
		float tval = type.ordinal();
		
		// Overrides whose "vperp" predicate equals the transform type's ordinal replace the model for that perspective
		for(ItemOverride itemOverride : func_188617_f().getOverrides())
			if(itemOverride.field_188029_b.containsKey(VPERP) && itemOverride.field_188029_b.get(VPERP).floatValue() == tval)
				override = Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178083_a().func_174953_a(ModelLoader.getInventoryVariant(itemOverride.func_188026_a().toString()));
		
		// An override that resolves back to this wrapper would make the delegation below call this
		// method again without end, so it falls back to main.
		if(override == this)
			override = main;
		
		// A lookup that yields null also falls back to main's own perspective handling.
		if(override == null)
			return main.handlePerspective(type);
		else if(override != main)
			return override.handlePerspective(type);
		
		// Reached only when no override applies; main is returned as is with its transform for
		// this type, and an identity transform gives a null matrix instead of an identity matrix.
		TRSRTransformation tr = TRSRTransformation.from(override.func_177552_f().func_181688_b(type));
		Matrix4f mat = null;
		if(!tr.isIdentity())
			mat = tr.getMatrix();
		return Pair.of(override, mat);
	}
	
	@Override
	public boolean isAmbientOcclusion(IBlockState state)
	{
		return main.isAmbientOcclusion(state);
	}
	
	@Override
	public ItemCameraTransforms func_177552_f()
	{
		return main.func_177552_f();
	}
}
