/*
 * Draws the cracking overlay for every block in BlockHarvestManager.CLIENT_PROGRESS over the
 * world, and drops entries whose block is out of range. It interpolates the camera position, sets
 * a multiplicative blend with a polygon offset, batches all cracks into one Tessellator draw, then
 * restores the GL state it changed. With no player or world it clears the list and draws nothing.
 */
package tk.galdario.terraria.client.render.td;

import com.galdario.hammercore.client.utils.DestroyStageTexture;
import com.galdario.hammercore.client.utils.UtilsFX;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockEnderChest;
import net.minecraft.block.BlockSign;
import net.minecraft.block.BlockSkull;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestProgress;

public class I3DBlockHarvest
{
	public static void render()
	{
		final Profiler profiler = Minecraft.func_71410_x().field_71424_I;

		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Clearing here keeps progress from a previous world out of the next one.
		if(player == null || player.field_70170_p == null)
		{
			BlockHarvestManager.CLIENT_PROGRESS.clear();
			return;
		}

		profiler.func_76320_a("renderBreak");

		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferBuilder = tessellator.func_178180_c();

		Entity entity = Minecraft.func_71410_x().func_175606_aa();
		float partialTicks = Minecraft.func_71410_x().func_184121_ak();
		// Interpolates between the last tick and this one; a previous X of 10, a current X of 11
		// and partial ticks of 0.25 give 10.25.
		double camX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * (double) partialTicks;
		double camY = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * (double) partialTicks;
		double camZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * (double) partialTicks;

		if(!BlockHarvestManager.CLIENT_PROGRESS.isEmpty())
		{
			UtilsFX.bindTexture(TextureMap.field_110575_b);
			// DST_COLOR by SRC_COLOR multiplies the crack texture into the block already drawn
			// beneath it.
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.SRC_COLOR, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			GlStateManager.func_179147_l();
			GlStateManager.func_179131_c(1f, 1f, 1f, 0.5f);
			// A negative polygon offset pulls the overlay toward the camera so it does not flicker
			// against the block faces.
			GlStateManager.func_179136_a(-3.0f, -3.0f);
			GlStateManager.func_179088_q();
			GlStateManager.func_179092_a(516, 0.1f);
			GlStateManager.func_179141_d();
			GlStateManager.func_179094_E();

			bufferBuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);
			// Shifting the buffer by the negated camera lets block positions be written as
			// absolute coordinates.
			bufferBuilder.func_178969_c(-camX, -camY, -camZ);
			bufferBuilder.func_78914_f();

			entity.field_70170_p.field_73011_w.getDimension();
			
			for(int i = 0; i < BlockHarvestManager.CLIENT_PROGRESS.size(); ++i)
			{
				BlockHarvestProgress progress = BlockHarvestManager.CLIENT_PROGRESS.get(i);
				
				BlockPos pos = progress.getPos();
				progress.getWorld();
				
				double dx = pos.func_177958_n() - camX;
				double dy = pos.func_177956_o() - camY;
				double dz = pos.func_177952_p() - camZ;
				Block block = entity.field_70170_p.func_180495_p(pos).func_177230_c();
				TileEntity te = entity.field_70170_p.func_175625_s(pos);
				// Blocks with their own breaking render are skipped, but their entries stay in the
				// list.
				boolean hasBreak = block instanceof BlockChest || block instanceof BlockEnderChest || block instanceof BlockSign || block instanceof BlockSkull;
				if(!hasBreak)
					hasBreak = te != null && te.canRenderBreaking();

				if(!hasBreak)
					if(dx * dx + dy * dy + dz * dz > 1024d) // 32 blocks
					{
						BlockHarvestManager.CLIENT_PROGRESS.remove(i);
						// Stepping the index back keeps the entry shifted into the removed slot
						// from being skipped.
						--i;
					} else
					{
						IBlockState state = player.field_70170_p.func_180495_p(pos);
						// Air gets no overlay, and no sprite for the progress value means no draw.
						if(state.func_185904_a() != Material.field_151579_a)
						{
							TextureAtlasSprite sprite = DestroyStageTexture.getAsSprite(progress.getProgress());
							BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
							if(sprite != null)
								blockRenderer.func_175020_a(state, pos, sprite, player.field_70170_p);
						}
					}
			}

			// All cracks go out in one draw before the state changed above is restored; the
			// restore only runs when the list was not empty.
			tessellator.func_78381_a();
			bufferBuilder.func_178969_c(0.0D, 0.0D, 0.0D);
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			GlStateManager.func_179118_c();
			GlStateManager.func_179136_a(0.0f, 0.0f);
			GlStateManager.func_179113_r();
			GlStateManager.func_179141_d();
			GlStateManager.func_179132_a(true);
			GlStateManager.func_179121_F();
		}

		profiler.func_76319_b();
	}
}
