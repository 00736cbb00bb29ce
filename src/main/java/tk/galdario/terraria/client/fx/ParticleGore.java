/*
 * Draws a textured Wavefront model as a flying gore particle with a randomized lifetime and
 * velocity, fading out near the end of its life. The chained setters adjust angle, scale, lifetime
 * and velocity before spawnAt places it and calls spawn. Both ticking and rendering catch any
 * Throwable and call func_187112_i on the particle instead of letting the error propagate.
 */
package tk.galdario.terraria.client.fx;

import com.galdario.hammercore.client.model.mc.ModelRendererWavefront;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

import tk.galdario.terraria.client.fx.core.FX;
import tk.galdario.terraria.client.fx.core.FXGroupRenderer;

public class ParticleGore
		extends FX
{
	public final ResourceLocation texture;
	public final ModelRendererWavefront model;
	
	public ParticleGore(World worldIn, Vec3d pos, ResourceLocation texture, ModelRendererWavefront model)
	{
		super(worldIn, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		field_70545_g = 0.75F;
		this.texture = texture;
		this.model = model;
		// The lifetime value, which setAgeMax also sets, lands between 191 and 209 (200 minus 0..9
		// plus 0..9).
		this.field_70547_e = 200 - worldIn.field_73012_v.nextInt(10) + worldIn.field_73012_v.nextInt(10);
		// Each difference of two nextDouble values lies in (-1, 1), so the x and y velocities fall
		// in (-0.25, 0.25) and z in (-0.15, 0.15).
		this.field_187129_i = (field_187136_p.nextDouble() - field_187136_p.nextDouble()) * .25;
		this.field_187130_j = (field_187136_p.nextDouble() - field_187136_p.nextDouble()) * .25;
		this.field_187131_k = (field_187136_p.nextDouble() - field_187136_p.nextDouble()) * .15;
		this.field_70544_f = 1F;
	}
	
	public ParticleGore setAngle(float angle)
	{
		this.field_190014_F = angle;
		this.field_190015_G = angle;
		return this;
	}
	
	public ParticleGore setScale(float particleScale)
	{
		this.field_70544_f = particleScale;
		return this;
	}
	
	public ParticleGore setAgeMax(int max)
	{
		// Adds up to a fifth of max at random and rounds up, e.g. max 100 gives a value from 100
		// to 120.
		this.field_70547_e = (int) Math.ceil(max + Math.random() * (max / 5F));
		return this;
	}
	
	public ParticleGore setVel(double x, double y, double z)
	{
		this.field_187129_i = x;
		this.field_187130_j = y;
		this.field_187131_k = z;
		return this;
	}
	
	public void spawnAt(double x, double y, double z)
	{
		// Sets the current position, which doRenderParticle interpolates toward from the previous
		// one.
		this.field_187126_f = x;
		this.field_187127_g = y;
		this.field_187128_h = z;
		spawn();
	}
	
	@Override
	public void func_189213_a()
	{
		try
		{
			super.func_189213_a();
		} catch(Throwable err)
		{
			this.func_187112_i();
		}
	}
	
	@Override
	public int func_189214_a(float partialTick)
	{
		if(field_187122_b == null)
			return 0;
		return super.func_189214_a(partialTick);
	}
	
	public int func_70537_b()
	{
		return 3;
	}
	
	@Override
	public void doRenderParticle(double xx, double yy, double zz, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		try
		{
			// Interpolates between the previous and current position by partialTicks, e.g.
			// previous 10, current 11 and 0.25 gives 10.25.
			float x = (float) (field_187123_c + (field_187126_f - field_187123_c) * (double) partialTicks);
			float y = (float) (field_187124_d + (field_187127_g - field_187124_d) * (double) partialTicks);
			float z = (float) (field_187125_e + (field_187128_h - field_187125_e) * (double) partialTicks);
			Vec3d pos = new Vec3d(x, y, z);
			
			// Fade out during the last 60 ticks
			float alpha = 1F;
			// Example: lifetime 200, age 170 and partialTicks 0.5 leave 29.5, so alpha is about
			// 0.49; more than 60 remaining keeps alpha at 1.
			float left = Math.max(0, field_70547_e - field_70546_d - partialTicks);
			if(left <= 60)
				alpha = left / 60F;
			
			GlStateManager.func_179094_E();
			{
				GlStateManager.func_179147_l();
				
				// Offsets the position by field_70556_an, field_70554_ao and field_70555_ap, so
				// the model is drawn relative to them.
				GlStateManager.func_179137_b(x - field_70556_an, y - field_70554_ao, z - field_70555_ap);
				
				Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
				
				GlStateManager.func_179131_c(1F, 1F, 1F, alpha);
				
				long least = hashCode();
				long most = field_187122_b.hashCode();
				
				// Rotations are stored on the model object, so they are set right before each
				// draw. They are derived from the position and the two hash codes and wrapped by
				// 2π, giving each particle its own orientation that changes as it moves.
				this.model.field_78795_f = (float) (((pos.field_72448_b + pos.field_72449_c + least) * Math.PI / 5D) % (Math.PI * 2L));
				this.model.field_78796_g = (float) (((pos.field_72450_a + pos.field_72449_c + least + most) * Math.PI / 5D) % (Math.PI * 2L));
				this.model.field_78808_h = (float) (((pos.field_72450_a + pos.field_72448_b + most) * Math.PI / 5D) % (Math.PI * 2L));
				
				GlStateManager.func_179152_a(field_70544_f, field_70544_f, field_70544_f);
				
				// Alpha blending lets the color alpha set above fade the model.
				GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				this.model.func_78785_a(1F);
				
				// Resets the color to opaque white so later drawing isn't tinted or faded.
				GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
			}
			GlStateManager.func_179121_F();
		} catch(Throwable err)
		{
			err.printStackTrace();
			this.func_187112_i();
		}
	}
	
	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.DEFAULT_GROUP;
	}
}
