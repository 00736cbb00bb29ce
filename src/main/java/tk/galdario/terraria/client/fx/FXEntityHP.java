package tk.galdario.terraria.client.fx;

import com.galdario.hammercore.client.render.shader.GlShaderStack;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.raytracer.RayTracer;
import com.galdario.hammercore.utils.AABBUtils;
import com.galdario.hammercore.utils.color.ColorHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

import tk.galdario.terraria.api.entity.IShowEntityHealth;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.client.fx.core.FX;
import tk.galdario.terraria.client.fx.core.FXGroupRenderer;

public class FXEntityHP
		extends FX
{
	/**
	 * One FX per entity UUID; spawn reuses an entry instead of adding a second overlay for the
	 * same entity.
	 */
	public static Map<UUID, FXEntityHP> byUUID = new HashMap<>();
	
	public UUID entityID;
	public EntityLivingBase ent;
	public boolean showHealthAndBar = true;
	
	public FXEntityHP(World worldIn, double posXIn, double posYIn, double posZIn, UUID entityID, EntityLivingBase ent)
	{
		super(worldIn, posXIn, posYIn, posZIn);
		this.field_70547_e = 20;
		// Velocity is zeroed because the position is copied from the entity every tick.
		this.field_187131_k = 0;
		this.field_187130_j = 0;
		this.field_187129_i = 0;
		this.ent = ent;
		this.entityID = entityID;
	}
	
	public static void spawn(EntityLivingBase e)
	{
		UUID id = e.func_110124_au();
		// Entries whose FX has expired or whose entity is in another world are dropped first.
		byUUID.values().removeIf(old -> !old.func_187113_k() || old.ent.field_70170_p != e.field_70170_p);
		// A live FX, one for which func_187113_k holds, is reused by restarting its field_70546_d.
		// Otherwise a new FX replaces the map entry.
		if(byUUID.containsKey(id) && byUUID.get(id).func_187113_k())
		{
			FXEntityHP fx = byUUID.get(id);
			fx.field_70546_d = 0;
		} else
		{
			FXEntityHP fx = new FXEntityHP(e.field_70170_p, e.field_70165_t, e.field_70163_u, e.field_70161_v, id, e);
			fx.spawn();
			byUUID.put(id, fx);
		}
	}
	
	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.DEFAULT_GROUP;
	}
	
	@Override
	public void func_189213_a()
	{
		// super runs first, so the entity position copied below overrides any movement it applied.
		super.func_189213_a();
		
		this.field_187126_f = ent.field_70165_t;
		this.field_187127_g = ent.field_70163_u;
		this.field_187128_h = ent.field_70161_v;
		
		// The previous position is copied as well, so interpolating between the two matches the
		// entity's own interpolation.
		this.field_187123_c = ent.field_70169_q;
		this.field_187124_d = ent.field_70167_r;
		this.field_187125_e = ent.field_70166_s;
		
		if(ent.func_70089_S())
		{
			// Keeps field_70546_d at 0 while the entity passes func_70089_S. The limit of 20 set
			// in the constructor only counts after that check fails.
			field_70546_d = 0;
			showHealthAndBar = IShowEntityHealth.displayHealthAndBar(ent);
		}
	}
	
	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		Entity renderViewEntity = Minecraft.func_71410_x().func_175606_aa();
		// Only render if entity is alive and
		// render view exists
		if(ent.func_70089_S() && renderViewEntity instanceof EntityLivingBase)
		{
			EntityLivingBase renderView = (EntityLivingBase) renderViewEntity;
			
			float degrees = RayHelper.getLookDegree(renderView, ent);
			
			float pt = partialTicks;
			
			// Value for if you aren't looking
			// at the entity
			boolean showHPBar = false, showHPText = false;
			
			Vec3d start = RayTracer.getStartVec(renderView);
			Vec3d end = AABBUtils.getCenter(ent.func_174813_aQ());
			
			{
				// A block between the view start and the centre of the entity's box hides both
				// labels. This return comes before any matrix push, so the GL stack stays
				// balanced.
				RayTraceResult result = ent.field_70170_p.func_147447_a(start, end, false, true, false);
				
				if(result != null && result.field_72313_a == RayTraceResult.Type.BLOCK)
					return;
			}
			
			// The bar needs the entity damaged and within 30 degrees of the look direction. The
			// text only needs 7.5 degrees, so it can show at full health.
			float hp = ent.func_110143_aJ(), hpm = ent.func_110138_aP();
			
			// If the entity health is less
			// than it's max health and you are
			// looking at the entity
			showHPBar = hp < hpm && degrees < 30;
			{
				showHPText = degrees < 7.5F;
			}
			
			// If the name label or the
			// health bar will be shown
			if(showHPBar || showHPText)
			{
				// Push Matrix
				GlStateManager.func_179094_E();
				
				// Get Render Manager for entity
				// rendering
				RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
				
				// Entity render position
				x = ent.field_70169_q + (ent.field_70165_t - ent.field_70169_q) * pt - TileEntityRendererDispatcher.field_147554_b;
				y = ent.field_70167_r + (ent.field_70163_u - ent.field_70167_r) * pt - TileEntityRendererDispatcher.field_147555_c;
				z = ent.field_70166_s + (ent.field_70161_v - ent.field_70166_s) * pt - TileEntityRendererDispatcher.field_147552_d;
				
				// If the entity is sneaking,
				// then specify that
				boolean sneaking = ent.func_70093_af();
				// View yaw, aka rotation on y
				// axis
				float viewYaw = manager.field_78735_i;
				// View pitch aka rotation on x
				// axis
				float viewPitch = manager.field_78732_j;
				// If the camera is in the front
				// view
				boolean frontView = manager.field_78733_k.field_74320_O == 2;
				// Label height above the entity
				float heightOffset = ent.field_70131_O + 0.5F - (sneaking ? 0.25F : 0);
				
				// Resets the colour to opaque white before the labels draw.
				GlStateManager.func_179131_c(1, 1, 1, 1);
				
				// try-with-resources closes the pushed shader stack even if drawing throws.
				try(GlShaderStack.IShaderStack stack = GlShaderStack.glsPushShader())
				{
					// Unbinds any shader program while the labels and the bar are drawn.
					GL20.glUseProgram(0);
					
					if(showHPText)
					{
						// Render entity name
						EntityRenderer.func_189692_a(manager.func_78716_a(), ent.func_145748_c_().func_150254_d(), (float) x, (float) y + heightOffset, (float) z, -9, viewYaw, viewPitch, frontView, sneaking);
						
						// Example: hp 7.6 and max 20 show as "8/20".
						if(showHealthAndBar)
							// Render HP as current + max
							EntityRenderer.func_189692_a(manager.func_78716_a(), Math.round(hp) + "/" + Math.round(hpm), (float) x, (float) y + heightOffset, (float) z, 0, viewYaw, viewPitch, frontView, sneaking);
					}
					
					// The bar also needs showHealthAndBar, which the tick refreshes from
					// IShowEntityHealth.displayHealthAndBar.
					if(showHPBar && showHealthAndBar)
					{
						// Vertical offset of the
						// health bar
						int verticalShift = 14;
						
						// Push matrix
						GlStateManager.func_179094_E();
						// Translate via xyz
						// coordinates
						GlStateManager.func_179137_b(x, y + heightOffset, z);
						// Set the normal along the
						// y axis
						GlStateManager.func_187432_a(0, 1, 0);
						// Rotate the matrix by the
						// view yaw, thus rotating
						// it around
						// to always face the view
						// entity
						GlStateManager.func_179114_b(-viewYaw, 0, 1, 0);
						
						// Rotate the matrix by the
						// view pitch, essentially
						// rotating it up and down
						// to
						// always face the view
						// entity
						GlStateManager.func_179114_b((frontView ? -1 : 1) * viewPitch, 1, 0, 0);
						// Scale the matrix by the
						// following
						// constant-values
						GlStateManager.func_179152_a(-0.025F, -0.025F, 0.025F);
						{
							// Disable lighting
							GlStateManager.func_179140_f();
						}
						// Enable Blending and
						// specify blending method
						{
							// Blending uses the texture's alpha, so transparent parts of
							// hp_bar.png stay see-through.
							GlStateManager.func_179147_l();
							GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
						}
						
						// The bar spans x -16 to 16 and y 9 to 13 after verticalShift. With the
						// 0.025 scale that is 0.8 by 0.1 world units.
						Tessellator tessellator = Tessellator.func_178181_a();
						BufferBuilder bufferbuilder = tessellator.func_178180_c();
						
						// Opacity of the health
						// bar
						float alpha = 1.0F;
						
						// Get current health
						// percentage
						float progress = hp / hpm;
						
						// Create a color for
						// the inner of the
						// shape
						// red = dead, green =
						// full hp;
						// depends on the HP
						// percentage
						// Example:
						// Health Percentage = 0.5
						// The color = yellow
						int rgb = MathHelper.func_181758_c(progress / 3.0F, 1.0F, 1.0F);
						// Get the RGB of the
						// color
						float red = ColorHelper.getRed(rgb);
						float green = ColorHelper.getGreen(rgb);
						float blue = ColorHelper.getBlue(rgb);
						
						// Bind ui texture
						UtilsFX.bindTexture("terraria", "textures/ui/hp_bar.png");
						// Start quad drawing mode
						bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
						
						// Background quad, first
						// vertex at X:-16 Z:0.01,
						// UV 0, 0.5
						bufferbuilder.func_181662_b(-16, -5 + verticalShift, 0.01d).func_187315_a(0, 0.5d).func_181666_a(1.0F, 1.0F, 1.0F, alpha).func_181675_d();
						// X:-16, UV 0, 1
						bufferbuilder.func_181662_b(-16, -1 + verticalShift, 0.01d).func_187315_a(0, 1).func_181666_a(1.0F, 1.0F, 1.0F, alpha).func_181675_d();
						// X:16, UV 1, 1
						bufferbuilder.func_181662_b(16, -1 + verticalShift, 0.01d).func_187315_a(1, 1).func_181666_a(1.0F, 1.0F, 1.0F, alpha).func_181675_d();
						// X:16, UV 1, 0.5
						bufferbuilder.func_181662_b(16, -5 + verticalShift, 0.01d).func_187315_a(1, 0.5d).func_181666_a(1.0F, 1.0F, 1.0F, alpha).func_181675_d();
						// Same as the past
						// quad but 0.01 units
						// backward
						// for the inner section.
						bufferbuilder.func_181662_b(-16, -5 + verticalShift, 0).func_187315_a(0, 0D).func_181666_a(red, green, blue, alpha).func_181675_d();
						// The fill takes V 0 to 0.5 of the texture and the background takes V 0.5
						// to 1.
						bufferbuilder.func_181662_b(-16, -1 + verticalShift, 0).func_187315_a(0D, 0.5d).func_181666_a(red, green, blue, alpha).func_181675_d();
						// The right edge and U both follow progress, so the texture is cut rather
						// than stretched. Progress 0.5 puts the edge at x 0 with U 0.5.
						bufferbuilder.func_181662_b(32 * progress - 16, -1 + verticalShift, 0).func_187315_a(progress, 0.5d).func_181666_a(red, green, blue, alpha).func_181675_d();
						bufferbuilder.func_181662_b(32 * progress - 16, -5 + verticalShift, 0).func_187315_a(progress, 0d).func_181666_a(red, green, blue, alpha).func_181675_d();
						// Finish drawing.
						tessellator.func_78381_a();
						// Re-enable the lighting
						// and disable blending
						GlStateManager.func_179145_e();
						// Blending is switched off again once the bar is drawn.
						GlStateManager.func_179084_k();
						// Set the color of the
						// GL rendering state
						GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
						
						// Pop matrix
						GlStateManager.func_179121_F();
					}
				}
				
				// Pop matrix
				GlStateManager.func_179121_F();
			}
			
		}
	}
}
