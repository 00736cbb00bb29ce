/*
 * Client-side world overlay that, on each render call, draws block-breaking cracks, a tinted
 * see-through preview of the block the selected item would place, and, while a wire-highlighting
 * item is held, the wire layer of nearby cubes plus wire cutter and wrench previews. The
 * constructor registers the instance on the Forge event bus, so update runs on client ticks and
 * advances I3DSpelunker. render first delegates to I3DBlockHarvest, then draws the placement
 * preview, then the wires. The preview and the wire layer each push a matrix and translate by the
 * negated TileEntityRendererDispatcher static offsets, so world coordinates can be drawn directly.
 * The static shouldRender flag is recomputed on every render call.
 */
package tk.galdario.terraria.client.render.td;

import com.galdario.hammercore.client.render.shader.GlShaderStack;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.utils.color.ColorHelper;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.model.pipeline.LightUtil;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

import tk.galdario.terraria.api.blocks.IPlacePreviewBlock;
import tk.galdario.terraria.api.items.IWireHighlightItem;
import tk.galdario.terraria.client.model.ModelWire;
import tk.galdario.terraria.client.render.td.base.I3DRenderEvent;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.cube.impl.CubeWireData;
import tk.galdario.terraria.common.data.world.wires.WireBundle;
import tk.galdario.terraria.common.data.world.wires.WorldWireManager;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ItemWrench;

public class I3DAuxRender implements I3DRenderEvent
{
	public I3DAuxRender()
	{
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	public static final ResourceLocation wire = new ResourceLocation("terraria", "textures/models/wire.png");
	
	/**
	 * Static and rewritten on every render call from the items in hand, so any reader sees the
	 * outcome of the latest frame.
	 */
	public static boolean shouldRender = false;
	
	int ltick;
	
	@SubscribeEvent
	public void update(TickEvent.ClientTickEvent e)
	{
		// Only the END phase gets past this check, so the spelunker update runs once per tick.
		if(e.phase == TickEvent.Phase.START)
			return;
		
		getRenderedWorld();
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		
		try
		{
			// Any throwable from the spelunker update is swallowed so it cannot break the client
			// tick.
			I3DSpelunker.update();
		} catch(Throwable t)
		{
		}
	}
	
	@Override
	public World getRenderedWorld()
	{
		return Minecraft.func_71410_x().field_71441_e;
	}
	
	@Override
	public BlockPos renderPos()
	{
		// The block origin; this render is not tied to a block position.
		return BlockPos.field_177992_a;
	}
	
	@Override
	public void render(double x, double y, double z)
	{
		try
		{
			I3DBlockHarvest.render();
		} catch(Throwable err)
		{
			System.out.println("FAILED TO PERFORM RENDER OF BLOCK HARVEST");
			err.printStackTrace();
			try
			{
				// Ends the shared Tessellator batch in case the failure left one open, which would
				// otherwise make the next begin call throw; any error from this is ignored.
				Tessellator.func_178181_a().func_78381_a();
			} catch(Throwable t)
			{
			}
		}
		final Profiler profiler = Minecraft.func_71410_x().field_71424_I;
		
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// The placement preview and the wrench preview read the item selected in PlayerDataTC,
		// while the wire toggles below read the main and off hands.
		ItemStack stack = PlayerDataTC.get(player).getSelectedItem();
		
		// Render actual model of placed block //
		{
			GlStateManager.func_179094_E();
			{
				GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
				GlStateManager.func_179147_l();
				GlStateManager.func_179141_d();
				// Undoing the camera offset here lets the later translation use absolute block
				// coordinates.
				GlStateManager.func_179137_b(-TileEntityRendererDispatcher.field_147554_b, -TileEntityRendererDispatcher.field_147555_c, -TileEntityRendererDispatcher.field_147552_d);
				{
					IPlacePreviewBlock preview = IPlacePreviewBlock.get(stack);
					// A preview needs both a placement-preview item and a crosshair resting on a
					// block.
					if(preview != null && Minecraft.func_71410_x().field_71476_x != null && Minecraft.func_71410_x().field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK)
					{
						RayTraceResult res = Minecraft.func_71410_x().field_71476_x;
						
						BlockPos placePos = res.func_178782_a();
						// When the hit block cannot be replaced, the block would go next to it,
						// one step along the side that was hit.
						if(!player.field_70170_p.func_180495_p(placePos).func_177230_c().func_176200_f(player.field_70170_p, placePos))
							placePos = placePos.func_177972_a(res.field_178784_b);
						boolean placeable = preview.canBePlacedByPlayer(player, player.field_70170_p, placePos, res);
						IBlockState previewState = preview.getPlacePreviewState(player, player.field_70170_p, placePos, res);
						Vec3d offset = preview.getPreviewOffset(player, player.field_70170_p, placePos, res);
						
						// The shader stack restores the previous program when the try block
						// closes; program 0 draws this preview with the fixed pipeline.
						try(GlShaderStack.IShaderStack shader = GlShaderStack.glsPushShader())
						{
							GL20.glUseProgram(0);
							double targetX = placePos.func_177958_n() + offset.field_72450_a;
							double targetY = placePos.func_177956_o() + offset.field_72448_b;
							double targetZ = placePos.func_177952_p() + offset.field_72449_c;
							
							GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
							
							GlStateManager.func_179137_b(targetX, targetY, targetZ);
							// Only states drawn as baked models get a preview; other render types
							// draw nothing.
							if(previewState.func_185901_i() == EnumBlockRenderType.MODEL)
							{
								int blockColor = Minecraft.func_71410_x().func_184125_al().func_189991_a(previewState, player.field_70170_p, placePos);
								
								float r = ColorHelper.getRed(blockColor);
								// Unplaceable targets keep red but lose two thirds of green and
								// blue: a block color of 1, 1, 1 becomes 1, 0.333, 0.333, shown as
								// a red tint with the fixed alpha.
								float g = ColorHelper.getGreen(blockColor) * (!placeable ? 0.33333334F : 1F);
								float b = ColorHelper.getBlue(blockColor) * (!placeable ? 0.33333334F : 1F);
								float a = 0.53333336F;
								
								blockColor = ColorHelper.packARGB(a, r, g, b);
								
								BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
								buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181712_l);
								
								IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_184389_a(previewState);
								
								// Quads without a cull face come first, then the quads of each
								// face, all seeded from the position so randomised models match
								// what would be placed.
								for(BakedQuad quad : model.func_188616_a(previewState, null, MathHelper.func_180186_a(placePos)))
									LightUtil.renderQuadColor(buffer, quad, blockColor);
								for(EnumFacing face : EnumFacing.field_82609_l)
									for(BakedQuad quad : model.func_188616_a(previewState, face, MathHelper.func_180186_a(placePos)))
										LightUtil.renderQuadColor(buffer, quad, blockColor);
								
								// Sorts the buffered quads for translucent drawing relative to the
								// given point, which is derived from the target's offset to the
								// camera.
								buffer.func_181674_a((float) -(targetX - TileEntityRendererDispatcher.field_147554_b), (float) -(targetY - TileEntityRendererDispatcher.field_147555_c - 1.62F), (float) -(targetZ - TileEntityRendererDispatcher.field_147552_d));
								
								Tessellator.func_178181_a().func_78381_a();
							}
						}
					}
				}
			}
			GlStateManager.func_179121_F();
		}
		
		// Render wires //
		{
			int cubeX = Coords.getCubeXForEntity(player);
			int cubeY = Coords.getCubeYForEntity(player);
			int cubeZ = Coords.getCubeZForEntity(player);
			
			// Cube count per axis is the render distance setting plus one.
			final int dist = Minecraft.func_71410_x().field_71474_y.field_151451_c;
			final int chunkAmt = dist + 1;
			final int chunkAmtSq = chunkAmt * chunkAmt;
			final int chunkAmtCb = chunkAmtSq * chunkAmt;
			
			profiler.func_76320_a("renderFluids");
			
			profiler.func_76318_c("renderWireLayer");
			ItemStack mainhand = player.func_184614_ca();
			ItemStack offhand = player.func_184592_cb();
			boolean prevShouldRender = shouldRender;
			shouldRender = mainhand.func_77973_b() instanceof IWireHighlightItem && ((IWireHighlightItem) mainhand.func_77973_b()).showWiresFor(player) || mainhand.func_77973_b() instanceof ItemBlock && ((ItemBlock) mainhand.func_77973_b()).func_179223_d() instanceof IWireHighlightItem && ((IWireHighlightItem) ((ItemBlock) mainhand.func_77973_b()).func_179223_d()).showWiresFor(player);
			if(!shouldRender)
				shouldRender = offhand.func_77973_b() instanceof IWireHighlightItem && ((IWireHighlightItem) offhand.func_77973_b()).showWiresFor(player);
			
			if(shouldRender)
			{
				World world = getRenderedWorld();
				if(world == null)
				{
					// Ends the renderWireLayer section before leaving early so the profiler stack
					// stays balanced.
					profiler.func_76319_b();
					return;
				}
				
				UtilsFX.bindTexture(wire);
				GlStateManager.func_179094_E();
				GlStateManager.func_179147_l();
				GlStateManager.func_179137_b(-TileEntityRendererDispatcher.field_147554_b, -TileEntityRendererDispatcher.field_147555_c, -TileEntityRendererDispatcher.field_147552_d);
				{
					try(GlShaderStack.IShaderStack stack0 = GlShaderStack.glsPushShader())
					{
						GL20.glUseProgram(0);
						// Each index splits into x, y and z offsets. With a distance of 8, 9 cubes
						// per axis give 729 cubes; index 0 maps to -4, -4, -4 and index 728 to 4,
						// 4, 4. An odd distance such as 5 gives offsets from -2 to 3.
						for(int i = 0; i < chunkAmtCb; ++i)
						{
							int xOff = (i % chunkAmt - (dist / 2));
							int yOff = ((i / chunkAmt) % chunkAmt - (dist / 2));
							int zOff = ((i / chunkAmtSq - (dist / 2)));
							
							int cx = cubeX + xOff;
							int cy = cubeY + yOff;
							int cz = cubeZ + zOff;
							
							CubeWireData cube = WorldWireManager.getCube(getRenderedWorld(), cx, cy, cz);
							// The manager may hand back a cube other than the one asked for; only
							// an exact coordinate match is rendered.
							if(cube.data.cube.getX() != cx | cube.data.cube.getY() != cy | cube.data.cube.getZ() != cz)
								continue;
							cube.getRenderer().render();
						}
					}
				}
				GlStateManager.func_179121_F();
				
				BlockPos modPos = null;
				// 1 means the main hand holds the wire cutter, 2 the off hand; the main hand wins
				// when both do.
				int hand = mainhand.func_77973_b() == ItemsTC.WIRE_CUTTER ? 1 : (offhand.func_77973_b() == ItemsTC.WIRE_CUTTER ? 2 : 0);
				if(hand > 0)
				{
					NBTTagCompound nbt = (hand == 2 ? offhand : mainhand).func_77978_p();
					// Pos is a packed long turned back into a BlockPos; a stack without a tag or
					// without Pos marks nothing.
					if(nbt != null && nbt.func_74764_b("Pos"))
						modPos = BlockPos.func_177969_a(nbt.func_74763_f("Pos"));
				}
				
				if(modPos != null)
				{
					GL11.glPushMatrix();
					{
						GL11.glTranslated(modPos.func_177958_n() - TileEntityRendererDispatcher.field_147554_b, modPos.func_177956_o() - TileEntityRendererDispatcher.field_147555_c, modPos.func_177952_p() - TileEntityRendererDispatcher.field_147552_d);
						try
						{
							ModelWire.renderWire(modPos, 1, 0, -0.1F, 0F, 0F, 0.0625F, WorldWireManager.getWireBundle(world, modPos));
						} catch(Throwable err)
						{
							err.printStackTrace();
						}
						// Resets the color so the wire's tint does not carry into later drawing.
						GL11.glColor4f(1F, 1F, 1F, 1F);
					}
					GL11.glPopMatrix();
				}
				
				UtilsFX.bindTexture(wire);
				
				// Needs both Pos and Face tags on the selected wrench.
				if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemWrench && stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("Pos") && stack.func_77978_p().func_74764_b("Face"))
				{
					int id = ((ItemWrench) stack.func_77973_b()).wireID.get();
					BlockPos pos = BlockPos.func_177969_a(stack.func_77978_p().func_74763_f("Pos"));
					// A negative Face means no side was stored, so the stored position is used as
					// is.
					EnumFacing face = stack.func_77978_p().func_74762_e("Face") < 0 ? null : EnumFacing.values()[stack.func_77978_p().func_74762_e("Face")];
					
					if(face != null)
						pos = pos.func_177972_a(face);
					
					// The method's own x, y, z parameters are reused for the target's offset from
					// the camera.
					x = pos.func_177958_n() - TileEntityRendererDispatcher.field_147554_b;
					y = pos.func_177956_o() - TileEntityRendererDispatcher.field_147555_c;
					z = pos.func_177952_p() - TileEntityRendererDispatcher.field_147552_d;
					
					Minecraft.func_71410_x().func_110434_K().func_110577_a(wire);
					GL11.glPushMatrix();
					{
						GL11.glTranslated(x, y, z);
						
						GlStateManager.func_179147_l();
						// Depth testing stays off until after the neighbor loop, so the previews
						// show through blocks.
						GlStateManager.func_179097_i();
						
						try
						{
							GL11.glPushMatrix();
							{
								ModelWire.renderWirePreview(pos, id, 0, 0, 0, 0, 0, 0.0625F, true);
							}
							GL11.glPopMatrix();
						} catch(Throwable err)
						{
						}
						
						// Each neighbor whose wire bundle carries the wrench's wire id gets a
						// connecting preview, drawn one block along that side; render errors there
						// are ignored.
						for(EnumFacing side : EnumFacing.field_82609_l)
						{
							WireBundle bundle;
							if((bundle = WorldWireManager.getWireBundle(getRenderedWorld(), pos.func_177972_a(side))) != null)
							{
								if(bundle.has(id))
									try
									{
										GlStateManager.func_179094_E();
										GlStateManager.func_179109_b(side.func_82601_c(), side.func_96559_d(), side.func_82599_e());
										ModelWire.renderWirePreview(pos.func_177972_a(side), id, 5, side.ordinal(), 0, 0, 0, 0.0625F, false);
										GlStateManager.func_179121_F();
									} catch(Throwable err)
									{
									}
							}
						}
						
						GlStateManager.func_179126_j();
						GL11.glColor4f(1F, 1F, 1F, 1F);
					}
					GL11.glPopMatrix();
				}
			}
			profiler.func_76319_b();
		}
	}
	
	@Override
	public void setRenderIndex(int index)
	{
		this.index = index;
	}
	
	@Override
	public int getRenderIndex()
	{
		return index;
	}
	
	@Override
	public boolean isValid()
	{
		// Always valid, so the render event keeps this instance.
		return true;
	}
	
	public int index;
}
