/*
 * Builds a coloured flash for the default FX group: the constructor turns the colour into
 * fractions and gives a small random drift, the setters chain before spawn(), and doRenderParticle
 * shrinks the square to nothing as its life runs out.
 */
package tk.galdario.terraria.client.fx;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;

import tk.galdario.terraria.client.fx.core.FX;
import tk.galdario.terraria.client.fx.core.FXGroupRenderer;

/**
 * A short bright flash of the given colour (0-255 per channel) that drifts a little and shrinks
 * away.
 */
public class ParticleFlash extends FX
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("terraria", "textures/particle/flash.png");
	
	public float lightStrength = 1F;
	
	public ParticleFlash(World world, Vec3d pos, Vec3i color)
	{
		super(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		// Each channel goes from 0-255 to 0-1; 128 gives about 0.50.
		this.field_70552_h = color.func_177958_n() / 255F;
		this.field_70553_i = color.func_177956_o() / 255F;
		this.field_70551_j = color.func_177952_p() / 255F;
		// Lasts 20 ticks unless setAgeMax changes it; with no gravity it only drifts.
		this.field_70547_e = 20;
		this.field_70544_f = 1F;
		this.field_70545_g = 0F;
		// The difference of two draws spreads x and z between -0.02 and 0.02 around zero, while y
		// only rises, from 0 to 0.02.
		this.field_187129_i = (field_187136_p.nextDouble() - field_187136_p.nextDouble()) * .02;
		this.field_187130_j = field_187136_p.nextDouble() * .02;
		this.field_187131_k = (field_187136_p.nextDouble() - field_187136_p.nextDouble()) * .02;
	}
	
	public ParticleFlash setAgeMax(int maxAge)
	{
		this.field_70547_e = maxAge;
		return this;
	}
	
	public ParticleFlash setVel(double x, double y, double z)
	{
		this.field_187129_i = x;
		this.field_187130_j = y;
		this.field_187131_k = z;
		return this;
	}
	
	public ParticleFlash setLightStrength(float lightStrength)
	{
		this.lightStrength = lightStrength;
		return this;
	}
	
	@Override
	public int func_189214_a(float partialTick)
	{
		// Always at full light, whatever the light around it.
		return 0xF000F0;
	}
	
	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		// left falls from 1 to 0 and is clamped there; with a life of 20 ticks at age 10 it is
		// 0.5, so the square is 0.125 times the scale across.
		float left = 1F - Math.min(1F, (field_70546_d + partialTicks) / Math.max(1, field_70547_e));
		// The alpha is not lowered, so the flash shrinks away rather than fading.
		drawBillboard(TEXTURE, x, y, z, 0.25F * field_70544_f * left, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ, 0, 0, 1, 1, field_70552_h, field_70553_i, field_70551_j, field_82339_as);
	}
	
	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.DEFAULT_GROUP;
	}
}
