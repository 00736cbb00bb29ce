/*
 * Draws the block state stored in a workbench tile on top of the table surface, plus a damage
 * overlay from the client-side harvest progress when one is returned. Rendering happens only when
 * the block at the tile's position casts to a workbench and the tile holds a state. Blocks are
 * emitted into the shared buffer with an offset that cancels the block position, and that offset
 * is reset afterwards.
 */
package tk.galdario.terraria.client.render.tile;

import com.galdario.hammercore.annotations.AtTESR;
import com.galdario.hammercore.client.render.tesr.TESR;
import com.galdario.hammercore.client.utils.DestroyStageTexture;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.utils.base.Cast;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import tk.galdario.terraria.block.stations.BlockWorkbench;
import tk.galdario.terraria.block.tiles.furniture.TileWorkbench;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

@SideOnly(Side.CLIENT)
@AtTESR(TileWorkbench.class)
public class TESRWorkbench extends TESR<TileWorkbench>
{
	@Override
	public void renderTileEntityAt(@Nonnull TileWorkbench te, double x, double y, double z, float partialTicks, @Nullable ResourceLocation destroyStage, float alpha)
	{
		BlockPos pos = te.func_174877_v();
		BlockWorkbench wb = Cast.cast(te.func_145831_w().func_180495_p(pos).func_177230_c(), BlockWorkbench.class);
		IBlockState bottle = te.subState.get();
		// Rendering needs both values: the table height comes from the workbench block, and the
		// geometry comes from the stored state.
		if(wb != null && bottle != null)
		{
			UtilsFX.bindTexture(TextureMap.field_110575_b);
			TextureAtlasSprite spr = DestroyStageTexture.getAsSprite(BlockHarvestManager.getCLProgress(te.func_174877_v()));
			GlStateManager.func_179094_E();
			GlStateManager.func_179147_l();
			BufferBuilder bb = Tessellator.func_178181_a().func_178180_c();
			// render the placed state on top of the table surface
			GlStateManager.func_179137_b(x, y + wb.tableHeightPx / 16F, z);
			// The block render emits vertices at world coordinates for the position. Subtracting
			// the position leaves them relative to the translated origin.
			bb.func_178969_c(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
			bb.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);
			Minecraft.func_71410_x().func_175602_ab().func_175018_a(bottle, te.func_174877_v(), te.func_145831_w(), bb);
			if(spr != null)
				Minecraft.func_71410_x().func_175602_ab().func_175020_a(bottle, te.func_174877_v(), spr, te.func_145831_w());
			Tessellator.func_178181_a().func_78381_a();
			// The offset is reset so that later users of the shared buffer do not inherit this
			// block's negative position.
			bb.func_178969_c(0, 0, 0);
			GlStateManager.func_179084_k();
			GlStateManager.func_179121_F();
		}
	}
}
