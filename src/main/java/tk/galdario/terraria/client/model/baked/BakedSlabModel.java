/*
 * Builds the quads for a half-height slab face, reusing the texture of the block state the slab
 * shows. For each non-null side it reads the world and position from a positioned state, lets a
 * sloped tile entity at that position substitute its own state, and asks that state's model for
 * its quads on the side. The sprite comes from the first quad, or from the model's func_177554_e
 * when there are none. One face of the box from (0,0,0) to (16,8,16) is then baked with that
 * sprite, using UVs chosen by the block's connected-texture version.
 */
package tk.galdario.terraria.client.model.baked;

import com.galdario.hammercore.api.inconnect.EnumConnTexVersion;
import com.galdario.hammercore.api.inconnect.IBlockConnectable;
import com.galdario.hammercore.api.inconnect.InConnectAPI;
import com.galdario.hammercore.client.model.mc.BakedConnectModel;
import com.galdario.hammercore.utils.PositionedStateImplementation;
import com.galdario.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelRotation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.util.vector.Vector3f;

import tk.galdario.terraria.api.blocks.tile.ISlopedTile;

public class BakedSlabModel
		implements IBakedModel
{
	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
	{
		// A null side yields no quads, so everything this model draws comes from the per-side
		// faces.
		if(side == null) return Collections.emptyList();
		
		List<BakedQuad> quads = new ArrayList<>();
		// Without a positioned state there is no world or position to read, and the list stays
		// empty.
		if(state instanceof PositionedStateImplementation)
		{
			PositionedStateImplementation pstate = (PositionedStateImplementation) state;
			IBlockAccess world = pstate.getWorld();
			BlockPos pos = pstate.getPos();
			
			ISlopedTile slopedTile = Cast.cast(world.func_175625_s(pos), ISlopedTile.class);
			if(slopedTile != null)
				state = slopedTile.getSlopedState();
			
			IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178125_b(state);
			// The model is queried with an extended positioned state built from the world, the
			// position and the possibly substituted state.
			List<BakedQuad> quadList = model.func_188616_a(InConnectAPI.makeExtendedPositionedState(world, pos, state), side, rand);
			TextureAtlasSprite sprite = quadList.isEmpty() ? model.func_177554_e() : quadList.get(0).func_187508_a();
			
			// Faces on the Y axis cover the full 16x16 area, while side faces use only the lower
			// half of the texture (v from 8 to 16), matching the 8-high box.
			boolean full = side.func_176740_k() == EnumFacing.Axis.Y;
			float[] uv = { 0, full ? 0 : 8, 16, 16 };
			if(state.func_177230_c() instanceof IBlockConnectable)
			{
				IBlockConnectable connectable = (IBlockConnectable) state.func_177230_c();
				// Connected-texture sprites are sampled from a smaller region: V1 uses u 6..10,
				// with v 6..10 on top and bottom or 8..10 on sides; V2 and V3 use u 0..4, with v
				// 0..4 or 2..4 on sides; any other version keeps the defaults.
				if(connectable.getConnectTextureVersion() == EnumConnTexVersion.V1)
				{
					uv[0] = 6;
					uv[1] = full ? 6 : 8;
					uv[2] = 10;
					uv[3] = 10;
				} else if(connectable.getConnectTextureVersion() == EnumConnTexVersion.V2 || connectable.getConnectTextureVersion() == EnumConnTexVersion.V3)
				{
					uv[0] = 0;
					uv[1] = full ? 0 : 2;
					uv[2] = 4;
					uv[3] = 4;
				}
			}
			
			quads.add(BakedConnectModel.FACE_BAKERY.func_178414_a(
					new Vector3f(0, 0, 0),
					new Vector3f(16, 8, 16),
					new BlockPartFace(null, 0, "#0", new BlockFaceUV(uv, 0)),
					sprite,
					side, ModelRotation.X0_Y0, null, false, true));
		}
		return quads;
	}
	
	@Override
	public boolean func_177555_b()
	{
		return false;
	}
	
	@Override
	public boolean func_177556_c()
	{
		return false;
	}
	
	@Override
	public boolean func_188618_c()
	{
		return true;
	}
	
	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return Minecraft.func_71410_x().func_147117_R().func_174944_f();
	}
	
	@Override
	public ItemOverrideList func_188617_f()
	{
		return ItemOverrideList.field_188022_a;
	}
}
