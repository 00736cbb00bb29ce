/*
 * Configures a ParticleDust: the sprite index, frame count, lifetime, clipping, shading, alpha
 * factors and callbacks. newParticle passes these settings to the dust, and the inherited
 * generateParticle then applies position, colour and scale. Only the frame count and index are
 * added to the saved NBT.
 */
package tk.galdario.terraria.api.client.fx.defs;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.particle.Particle;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.client.fx.ParticleConfig;
import tk.galdario.terraria.api.client.fx.ParticleExpireData;
import tk.galdario.terraria.client.fx.ParticleDust;

public class DustParticleConfig extends ParticleConfig<DustParticleConfig>
{
	protected String idx;
	protected int frames = 3;
	/**
	 * These boxed fields stay null until set; alpha here hides the inherited float, so staticAlpha
	 * sets this field and setAlpha sets the inherited one.
	 */
	protected Float rotation, alpha;
	public Consumer<ParticleExpireData> onExpire;
	public BooleanSupplier canExist;
	public boolean noClip = true;
	public boolean shaded = true;
	public float multAlpha = 1;
	
	public DustParticleConfig(World world)
	{
		super(world);
		// Overrides the inherited zero lifetime, giving dust a 15-tick default.
		this.maxAge = 15;
	}
	
	public DustParticleConfig setFrameCount(int frames)
	{
		this.frames = frames;
		return this;
	}
	
	public DustParticleConfig multiplyAlpha(float alpha)
	{
		// Multiplies rather than replaces, e.g. calling it with 0.5 twice gives 0.25.
		this.multAlpha *= alpha;
		return this;
	}
	
	public DustParticleConfig setIdx(int idx)
	{
		// Stores the number as text, e.g. 7 becomes "7", so it shares the field used by setIdxS.
		this.idx = Integer.toString(idx);
		return this;
	}
	
	public DustParticleConfig staticRotation(float rotation)
	{
		this.rotation = rotation;
		return this;
	}
	
	public DustParticleConfig staticAlpha(float alpha)
	{
		this.alpha = alpha;
		return this;
	}
	
	public DustParticleConfig setIdxS(String idx)
	{
		this.idx = idx;
		return this;
	}
	
	public DustParticleConfig setOnExpire(Consumer<ParticleExpireData> onExpire)
	{
		this.onExpire = onExpire;
		return this;
	}
	
	public DustParticleConfig setExistCondition(BooleanSupplier canExist)
	{
		this.canExist = canExist;
		return this;
	}
	
	public DustParticleConfig noClip(boolean noClip)
	{
		this.noClip = noClip;
		return this;
	}
	
	public DustParticleConfig setShaded(boolean b)
	{
		this.shaded = b;
		return this;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected Particle newParticle()
	{
		ParticleDust dust = new ParticleDust(world, pos, idx);
		dust.setGravity(gravity);
		// A fixed light strength of -1 is passed for every dust particle.
		dust.setLightStrength(-1F);
		dust.setScale(.5f);
		dust.setAgeMax(maxAge);
		dust.setFrameCount(frames);
		dust.onExpiration = onExpire;
		// Stores the inverse, so the default noClip of true sets this flag to false.
		dust.field_190017_n = !noClip;
		dust.shaded = shaded;
		dust.multAlpha = multAlpha;
		// Callbacks and optional values are copied only when set, so the dust keeps its own
		// defaults otherwise.
		if(canExist != null)
			dust.canExist = canExist;
		if(rotation != null)
			dust.setAngle(rotation);
		if(alpha != null)
			dust.staticAlpha = alpha;
		if(velocity != null)
			dust.setVel(velocity.field_72450_a, velocity.field_72448_b, velocity.field_72449_c);
		return dust;
	}
	
	@Override
	protected void writeToNBT(NBTTagCompound nbt)
	{
		// Short keys FC and IDX; readFromNBT must read the same names back.
		nbt.func_74768_a("FC", frames);
		nbt.func_74778_a("IDX", idx);
	}
	
	@Override
	protected void readFromNBT(NBTTagCompound nbt)
	{
		this.frames = nbt.func_74762_e("FC");
		this.idx = nbt.func_74779_i("IDX");
	}
}
