// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

/**
 * A model made of fixed quads; with none given it is the missing model.
 */
public class SimpleBakedModel implements IBakedModel
{
	protected final List<BakedQuad> field_177563_a;
	protected final boolean field_177562_c;
	protected final boolean field_177559_d;
	protected final TextureAtlasSprite field_177560_e;
	
	public SimpleBakedModel(List<BakedQuad> generalQuadsIn, boolean ambientOcclusionIn, boolean gui3dIn, TextureAtlasSprite textureIn)
	{
		this.field_177563_a = generalQuadsIn;
		this.field_177562_c = ambientOcclusionIn;
		this.field_177559_d = gui3dIn;
		this.field_177560_e = textureIn;
	}
	
	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
	{
		// Minecraft keeps separate quad lists for each culling side and returns that list for a
		// side; here a side gets the general quads facing it, so those quads also come back when
		// side is null.
		if(side == null)
			return field_177563_a;
		List<BakedQuad> quads = new ArrayList<>();
		for(BakedQuad quad : field_177563_a)
			if(quad.func_178210_d() == side)
				quads.add(quad);
		return quads;
	}
	
	@Override
	public boolean func_177555_b()
	{
		return field_177562_c;
	}
	
	@Override
	public boolean func_177556_c()
	{
		return field_177559_d;
	}
	
	@Override
	public boolean func_188618_c()
	{
		return false;
	}
	
	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return field_177560_e;
	}
	
	@Override
	public ItemOverrideList func_188617_f()
	{
		return ItemOverrideList.field_188022_a;
	}
}
