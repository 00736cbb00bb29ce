/*
 * Draws a sloped block as a wedge, built by hand from quads and triangles instead of the block's
 * baked model. The wedge uses one sprite taken from the model's upward quads, with UVs narrowed
 * for connected-texture blocks. The render method is one fixed sequence: resolve the sprite,
 * facing and light; set up blending and shading; then run the same geometry through up to two
 * passes. The first pass draws the block texture. The second draws a harvest-progress overlay only
 * while this position's client-side progress is above zero. All state changed for the overlay is
 * restored before the outer transform is popped.
 */
package tk.galdario.terraria.client.render.tile;

import com.galdario.hammercore.annotations.AtTESR;
import com.galdario.hammercore.api.inconnect.EnumConnTexVersion;
import com.galdario.hammercore.api.inconnect.IBlockConnectable;
import com.galdario.hammercore.api.inconnect.InConnectAPI;
import com.galdario.hammercore.client.render.tesr.TESR;
import com.galdario.hammercore.client.utils.DestroyStageTexture;
import com.galdario.hammercore.client.utils.RenderBlocks;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.opengl.GL11;

import tk.galdario.terraria.block.tiles.misc.TileSlope;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

@AtTESR(TileSlope.class)
public class TESRSlope extends TESR<TileSlope>
{
	@Override
	public void renderTileEntityAt(@Nonnull TileSlope te, double x, double y, double z, float partialTicks, @Nullable ResourceLocation destroyStage, float alpha)
	{
		// The extended, position-aware state is used both to query quads and, below, to decide
		// whether the block's connected-texture version narrows the UVs.
		IBlockState state = InConnectAPI.makeExtendedPositionedState(te.func_145831_w(), te.func_174877_v(), te.getSlopedState());
		IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178125_b(te.getSlopedState());
		// The last argument is derived from the tile's position, so a given position always yields
		// the same quad selection.
		List<BakedQuad> qs = model.func_188616_a(state, EnumFacing.UP, MathHelper.func_180186_a(te.func_174877_v()));
		// Only the first upward quad's sprite is used for every face of the wedge. With no upward
		// quads, the code falls back to a sprite taken from the model itself.
		TextureAtlasSprite sprite = qs.isEmpty() ? model.func_177554_e() : qs.get(0).func_187508_a();
		// The facing is read from the live world state at this position, not from the sloped
		// state. It picks the side that carries the wedge's high edge.
		EnumFacing face = te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b(IBlockHorizontal.FACING);

		// The packed brightness is split into its two 16-bit halves. For example, 0x00F000A0 gives
		// j = 0xF0 = 240 and k = 0xA0 = 160. Every vertex below receives this same pair, so the
		// whole block is lit uniformly.
		int i = getBrightnessForRB(te, RenderBlocks.getInstance());
		int j = i >> 16 & 0xFFFF;
		int k = i & 0xFFFF;

		RenderHelper.func_74518_a();
		GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		GlStateManager.func_179147_l();
		GlStateManager.func_179129_p();

		// smooth shading with ambient occlusion, flat otherwise
		if(Minecraft.func_71379_u())
			GlStateManager.func_179103_j(7425);
		else
			GlStateManager.func_179103_j(7424);

		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder bb = tess.func_178180_c();

		// Paired with the matching call after the loop, so the translation to x, y, z is confined
		// to this block.
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);

		// Default UVs cover the whole sprite. They are overwritten below for connected-texture
		// blocks, and again in the overlay pass.
		double minU = sprite.func_94209_e();
		double minV = sprite.func_94206_g();
		double maxU = sprite.func_94212_f();
		double maxV = sprite.func_94210_h();

		if(state.func_177230_c() instanceof IBlockConnectable)
		{
			IBlockConnectable c = (IBlockConnectable) state.func_177230_c();
			if(c.getConnectTextureVersion() == EnumConnTexVersion.V1)
			{
				// For version V1, the UVs cover the sprite's interior range from 6 to 10 on each
				// axis, out of its 16 units.
				minU = sprite.func_94214_a(6);
				minV = sprite.func_94207_b(6);
				maxU = sprite.func_94214_a(10);
				maxV = sprite.func_94207_b(10);
			} else if(c.getConnectTextureVersion() == EnumConnTexVersion.V2 || c.getConnectTextureVersion() == EnumConnTexVersion.V3)
			{
				// For versions V2 and V3, the UVs cover the range from 0 to 4 on each axis. Any
				// other version keeps the full sprite.
				minU = sprite.func_94214_a(0);
				minV = sprite.func_94207_b(0);
				maxU = sprite.func_94214_a(4);
				maxV = sprite.func_94207_b(4);
			}
		}

		// first pass draws the block texture, second pass the harvest-progress overlay
		for(int l = 0; l < 2; ++l)
		{
			if(l == 0)
				func_147499_a(TextureMap.field_110575_b);
			else if(l == 1)
			{
				// If progress is zero or negative, the break ends the loop before this branch's
				// setup and before the restore block at the end of the pass. That keeps the two
				// blocks paired.
				float harvest = BlockHarvestManager.getCLProgress(te.func_174877_v());
				if(harvest > 0)
				{
					this.func_147499_a(DestroyStageTexture.getByProgress(harvest));
					// The overlay texture is sampled from 0 to 16/256 = 0.0625 on both axes. These
					// values replace the block UVs for this pass only, since it is the last one.
					minV = 0;
					minU = 0;
					maxV = 16 / 256D;
					maxU = 16 / 256D;
					// With DST_COLOR and SRC_COLOR as factors, the result is 2 × src × dst. An
					// overlay texel of 0.5 leaves the block unchanged, darker texels darken it and
					// lighter ones brighten it.
					GlStateManager.func_187428_a(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.SRC_COLOR, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
					GlStateManager.func_179147_l();
					GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.5F);
					// The negative offsets pull the overlay toward the viewer, so it is not hidden
					// behind the identical geometry from the first pass.
					GlStateManager.func_179136_a(-3.0F, -3.0F);
					GlStateManager.func_179088_q();
					GlStateManager.func_179092_a(516, 0.1F);
					GlStateManager.func_179141_d();
					// This push is popped by the restore block at the end of the overlay pass.
					GlStateManager.func_179094_E();
				} else
					break;
			}

			bb.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181711_k);

			// The base quad at y = 0 spans the whole block footprint and is drawn for every
			// facing.
			bb.func_181662_b(0, 0, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			bb.func_181662_b(1, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			bb.func_181662_b(1, 0, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			bb.func_181662_b(0, 0, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();

			// Each facing adds two quads. One is the slope, running from the low edge on the
			// opposite side up to y = 1 along the facing side. The other is the vertical wall on
			// the facing side. For NORTH, the slope goes from z = 1 at the bottom to z = 0 at the
			// top, and the wall lies in the z = 0 plane. A facing not listed here adds nothing
			// beyond the base quad.
			if(face == EnumFacing.NORTH)
			{
				bb.func_181662_b(0, 0, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 1, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 1, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 1, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 1, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			} else if(face == EnumFacing.SOUTH)
			{
				// For SOUTH, the slope rises toward z = 1 and the wall lies in the z = 1 plane.
				bb.func_181662_b(1, 1, 1).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 1, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();

				bb.func_181662_b(1, 1, 1).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 1, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			} else if(face == EnumFacing.EAST)
			{
				// For EAST, the slope rises toward x = 1 and the wall lies in the x = 1 plane.
				bb.func_181662_b(1, 1, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 1, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();

				bb.func_181662_b(1, 1, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 1, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			} else if(face == EnumFacing.WEST)
			{
				// For WEST, the slope rises toward x = 0 and the wall lies in the x = 0 plane.
				bb.func_181662_b(0, 1, 1).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 1, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();

				bb.func_181662_b(0, 1, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 1, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			}

			// The quad batch must be finished before the triangle batch is begun on the same
			// shared buffer.
			tess.func_78381_a();

			// triangular side faces of the slope
			bb.func_181668_a(4, DefaultVertexFormats.field_181711_k);

			// Six vertices per facing form two triangles that close the open ends of the wedge.
			// For NORTH, these lie in the x = 0 and x = 1 planes, each with its right angle at the
			// bottom of the z = 0 edge.
			if(face == EnumFacing.NORTH)
			{
				bb.func_181662_b(0, 1, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 1, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			} else if(face == EnumFacing.SOUTH)
			{
				bb.func_181662_b(0, 0, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 1, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 1, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			} else if(face == EnumFacing.EAST)
			{
				bb.func_181662_b(1, 1, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 1, 1).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			} else if(face == EnumFacing.WEST)
			{
				bb.func_181662_b(0, 1, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 1, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(0, 0, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
				bb.func_181662_b(1, 0, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
			}

			tess.func_78381_a();

			// This block undoes everything set up at the start of the overlay pass: blend factors
			// back to alpha blending, zero offsets, and the extra push popped. It runs only after
			// an overlay was actually drawn.
			if(l == 1)
			{
				GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
				GlStateManager.func_179118_c();
				GlStateManager.func_179136_a(0, 0);
				GlStateManager.func_179113_r();
				GlStateManager.func_179141_d();
				GlStateManager.func_179132_a(true);
				GlStateManager.func_179121_F();
			}
		}

		// This pop closes the push made before the loop, after any overlay push has already been
		// popped.
		GlStateManager.func_179121_F();
		RenderHelper.func_74519_b();
	}
}
