/*
 * Builds a sparkle for the default FX group that stays still unless setVel or setGravity move it,
 * and shines at full light. The setters chain so that colour, motion and size can be set before
 * spawn(). doRenderParticle both pulses its size and fades it out over its life.
 */
package tk.galdario.terraria.client.fx;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;

import tk.galdario.terraria.client.fx.core.FX;
import tk.galdario.terraria.client.fx.core.FXGroupRenderer;

/**
 * A twinkling star of the given colour (0-255 per channel; white when none is given) that fades
 * over its life.
 */
public class ParticleSparkle extends FX
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("terraria", "textures/particle/sparkle.png");
	
	public float lightStrength;
	
	public ParticleSparkle(World world, Vec3d pos, Vec3i color)
	{
		super(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		// With a null colour the speck keeps the colour it starts with; setColor can set one
		// later.
		if(color != null)
		{
			this.field_70552_h = color.func_177958_n() / 255F;
			this.field_70553_i = color.func_177956_o() / 255F;
			this.field_70551_j = color.func_177952_p() / 255F;
		}
		// Lasts 30 ticks.
		this.field_70547_e = 30;
		this.field_70544_f = 1F;
		this.field_70545_g = 0F;
		// It starts at rest; setVel gives it motion.
		this.field_187129_i = this.field_187130_j = this.field_187131_k = 0;
	}
	
	/**
	 * The colour as packed RGB, e.g. 0x77319E.
	 */
	public ParticleSparkle setColor(int rgb)
	{
		// For 0x77319E, red is 0x77 = 119, about 0.467; green is 0x31 = 49, about 0.192; and blue
		// is 0x9E = 158, about 0.620.
		this.field_70552_h = (rgb >> 16 & 255) / 255F;
		this.field_70553_i = (rgb >> 8 & 255) / 255F;
		this.field_70551_j = (rgb & 255) / 255F;
		return this;
	}
	
	public ParticleSparkle setGravity(float gravity)
	{
		this.field_70545_g = gravity;
		return this;
	}
	
	public ParticleSparkle setVel(double x, double y, double z)
	{
		this.field_187129_i = x;
		this.field_187130_j = y;
		this.field_187131_k = z;
		return this;
	}
	
	public ParticleSparkle setLightStrength(float lightStrength)
	{
		this.lightStrength = lightStrength;
		return this;
	}
	
	public ParticleSparkle setScale(float scale)
	{
		this.field_70544_f = scale;
		return this;
	}
	
	@Override
	public int func_189214_a(float partialTick)
	{
		return 0xF000F0;
	}
	
	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		// The fraction of the life gone, clamped at 1 so that nothing goes past the end.
		float life = Math.min(1F, (field_70546_d + partialTicks) / Math.max(1, field_70547_e));
		// Twinkles while it fades: the size pulses a few times over the life.
		float size = 0.2F * field_70544_f * (0.75F + 0.25F * (float) Math.sin(life * Math.PI * 6));
		// The sine makes three full turns over the life, so the size swings between 0.5 and 1
		// times 0.2 times the scale (1 at life 1/12), while the alpha falls linearly to zero.
		drawBillboard(TEXTURE, x, y, z, size, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ, 0, 0, 1, 1, field_70552_h, field_70553_i, field_70551_j, field_82339_as * (1F - life));
	}
	
	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.DEFAULT_GROUP;
	}
}
