package tk.galdario.terraria.client.fx;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.api.client.fx.ParticleExpireData;
import tk.galdario.terraria.client.fx.core.FX;
import tk.galdario.terraria.client.fx.core.FXGroupRenderer;

/**
 * A dust speck whose look is the numbered dust texture idx, cut into frameCount frames played
 * over its life.
 */
public class ParticleDust extends FX
{
	public final String idx;
	public final ResourceLocation texture;
	public int frameCount = 3;
	/**
	 * The strength of the light the speck gives; zero or less gives none.
	 */
	public float lightStrength;
	/**
	 * Told where the speck was and how it moved when its life runs out.
	 */
	public Consumer<ParticleExpireData> onExpiration;
	/**
	 * Asked every tick; the speck ends at once when it answers false.
	 */
	public BooleanSupplier canExist = () -> true;
	/**
	 * A shaded speck takes the light of the place it is in; otherwise it is drawn at full light.
	 */
	public boolean shaded = true;
	public float multAlpha = 1F;
	/**
	 * A fixed alpha; while null the speck fades out over its life.
	 */
	public Float staticAlpha;
	
	private boolean expirationTold;
	
	public ParticleDust(World world, Vec3d pos, String idx)
	{
		super(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		this.idx = idx;
		this.texture = new ResourceLocation("terraria", "textures/particle/dust/" + idx + ".png");
		this.field_70547_e = 15;
		this.field_70544_f = 1F;
		this.field_70545_g = 0F;
		this.field_190014_F = this.field_190015_G = (float) (field_187136_p.nextDouble() * Math.PI * 2D);
	}
	
	public ParticleDust(World world, Vec3d pos, int idx)
	{
		this(world, pos, Integer.toString(idx));
	}
	
	public ParticleDust setGravity(float gravity)
	{
		this.field_70545_g = gravity;
		return this;
	}
	
	public ParticleDust setLightStrength(float lightStrength)
	{
		this.lightStrength = lightStrength;
		return this;
	}
	
	public ParticleDust setScale(float scale)
	{
		this.field_70544_f = scale;
		return this;
	}
	
	public ParticleDust setAgeMax(int maxAge)
	{
		this.field_70547_e = maxAge;
		return this;
	}
	
	public ParticleDust setFrameCount(int frames)
	{
		this.frameCount = Math.max(1, frames);
		return this;
	}
	
	public ParticleDust setAngle(float angle)
	{
		this.field_190014_F = this.field_190015_G = angle;
		return this;
	}
	
	public ParticleDust setVel(double x, double y, double z)
	{
		this.field_187129_i = x;
		this.field_187130_j = y;
		this.field_187131_k = z;
		return this;
	}
	
	@Override
	public void func_189213_a()
	{
		this.field_190015_G = this.field_190014_F;
		if(canExist != null && !canExist.getAsBoolean())
		{
			func_187112_i();
			return;
		}
		super.func_189213_a();
		if(!func_187113_k() && !expirationTold)
		{
			expirationTold = true;
			if(onExpiration != null)
				onExpiration.accept(ParticleExpireData.gather(this));
		}
	}
	
	@Override
	public int func_189214_a(float partialTick)
	{
		if(!shaded || field_187122_b == null)
			return 0xF000F0;
		return super.func_189214_a(partialTick);
	}
	
	/**
	 * The alpha the speck is drawn with at this moment of its life.
	 */
	protected float getAlpha(float partialTicks)
	{
		float alpha = staticAlpha != null ? staticAlpha : 1F - Math.min(1F, (field_70546_d + partialTicks) / Math.max(1, field_70547_e));
		return alpha * multAlpha * field_82339_as;
	}
	
	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		int frame = Math.min(frameCount - 1, field_70546_d * frameCount / Math.max(1, field_70547_e));
		double minV = frame / (double) frameCount;
		double maxV = (frame + 1) / (double) frameCount;
		drawBillboard(texture, x, y, z, 0.2F * field_70544_f, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ, 0, minV, 1, maxV, field_70552_h, field_70553_i, field_70551_j, getAlpha(partialTicks));
	}
	
	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.DEFAULT_GROUP;
	}
}
