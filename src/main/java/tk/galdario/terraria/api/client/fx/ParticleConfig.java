/*
 * Describes a particle through chained setters and then builds, places, colours and spawns it on
 * the client. Subclasses provide the concrete particle in newParticle; generateParticle then
 * applies the shared alpha, velocity, position, colour and scale. spawn builds the particle only
 * when the world passes its client check; spawnInto instead adds it to an FX group. serializeNBT
 * and deserializeNBT save and restore position, velocity, gravity and alpha, plus whatever the
 * subclass hooks add.
 */
package tk.galdario.terraria.api.client.fx;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.proxy.ParticleProxy_Client;
import com.galdario.hammercore.utils.base.Cast;

import java.awt.Color;

import net.minecraft.client.particle.Particle;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.Validate;

import tk.galdario.terraria.client.fx.core.FX;
import tk.galdario.terraria.client.fx.core.IFXGroup;

/**
 * The self-referencing type parameter lets each setter return the subclass type, so subclass-only
 * setters can follow base ones in one chain.
 */
public abstract class ParticleConfig<T extends ParticleConfig<T>> implements INBTSerializable<NBTTagCompound>
{
	public final World world;
	
	/**
	 * Starts at the library's shared Vec3d constant rather than null, so generateParticle can
	 * always read its coordinates.
	 */
	protected Vec3d pos = Vec3d.field_186680_a;
	/**
	 * Null means the particle keeps whatever motion its constructor gave it.
	 */
	protected Vec3d velocity;
	/**
	 * Null leaves the particle's own colour; any other value is turned into 0..1 channels.
	 */
	protected Color color;
	protected float alpha = 1, scale = 1, gravity;
	protected int maxAge;
	
	public ParticleConfig(World world)
	{
		this.world = Validate.notNull(world, "world must not be null");
	}
	
	@SideOnly(Side.CLIENT)
	protected abstract Particle newParticle();
	
	protected void writeToNBT(NBTTagCompound nbt)
	{
	}
	
	protected void readFromNBT(NBTTagCompound nbt)
	{
	}
	
	public T setGravity(float gravity)
	{
		this.gravity = gravity;
		return (T) this;
	}
	
	public T setScale(float scale)
	{
		this.scale = scale;
		return (T) this;
	}
	
	public T setMaxAge(int maxAge)
	{
		this.maxAge = maxAge;
		return (T) this;
	}
	
	public T setVelocity(Vec3d velocity)
	{
		this.velocity = Validate.notNull(velocity, "velocity must not be null");
		return (T) this;
	}
	
	public T setAlpha(float alpha)
	{
		this.alpha = alpha;
		return (T) this;
	}
	
	public T setPosition(Vec3d position)
	{
		this.pos = Validate.notNull(position, "position must not be null");
		return (T) this;
	}
	
	public T setColor(Color color)
	{
		this.color = color;
		return (T) this;
	}
	
	public World getWorld()
	{
		return world;
	}
	
	public void spawn()
	{
		// spawnClient is client-only code, so it must run only when this world check passes.
		if(getWorld().field_72995_K)
			spawnClient();
	}
	
	@SideOnly(Side.CLIENT)
	protected Particle generateParticle()
	{
		// A subclass may return null, and every caller checks for that before using the particle.
		Particle particle = newParticle();
		if(particle != null)
		{
			particle.func_82338_g(alpha);
			if(velocity != null)
			{
				particle.field_187129_i = velocity.field_72450_a;
				particle.field_187130_j = velocity.field_72448_b;
				particle.field_187131_k = velocity.field_72449_c;
			}
			particle.field_187126_f = pos.field_72450_a;
			particle.field_187127_g = pos.field_72448_b;
			particle.field_187128_h = pos.field_72449_c;
			if(color != null)
			{
				// Each 0..255 channel is scaled to 0..1, e.g. a red of 128 gives 128/255 ≈ 0.502.
				particle.field_70552_h = color.getRed() / 255F;
				particle.field_70553_i = color.getGreen() / 255F;
				particle.field_70551_j = color.getBlue() / 255F;
			}
			particle.func_70541_f(this.scale);
		}
		return particle;
	}
	
	@SideOnly(Side.CLIENT)
	protected void spawnClient()
	{
		Particle particle = generateParticle();
		if(particle != null)
		{
			// FX particles spawn themselves; any other particle goes through the library's spawn
			// queue.
			if(particle instanceof FX)
				((FX) particle).spawn();
			else
				ParticleProxy_Client.queueParticleSpawn(particle);
		}
	}
	
	@SideOnly(Side.CLIENT)
	public void spawnInto(IFXGroup group)
	{
		if(group == null)
			return;
		// The cast is expected to give null for a non-FX particle, and that particle is then
		// dropped rather than added.
		FX fx = Cast.cast(generateParticle(), FX.class);
		if(fx != null)
			group.addFXToGroup(fx);
	}
	
	@Override
	public final NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// Subclass data is written first, so a subclass key named like a base key is overwritten
		// by the base value.
		writeToNBT(nbt);
		IPacket.Helper.setVec3d(nbt, "Pos", pos);
		if(velocity != null)
			IPacket.Helper.setVec3d(nbt, "Vel", velocity);
		nbt.func_74776_a("Gravity", gravity);
		nbt.func_74776_a("Alpha", alpha);
		return nbt;
	}
	
	@Override
	public final void deserializeNBT(NBTTagCompound nbt)
	{
		this.pos = IPacket.Helper.getVec3d(nbt, "Pos");
		// Velocity is restored only when the VelX, VelY and VelZ keys all exist; otherwise it goes
		// back to null, which is how serializeNBT leaves an unset velocity.
		this.velocity = !nbt.func_74764_b("VelX") || !nbt.func_74764_b("VelY") || !nbt.func_74764_b("VelZ") ? null : IPacket.Helper.getVec3d(nbt, "Vel");
		this.gravity = nbt.func_74760_g("Gravity");
		this.alpha = nbt.func_74760_g("Alpha");
		// Runs last, so the subclass hook sees the base fields already restored.
		readFromNBT(nbt);
	}
}
