// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.projectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A thrown thing: it flies by its motion, slowed by drag and pulled by gravity, and calls
 * func_70184_a for the first block or entity in its path. The thrower is not hit in its first
 * ticks.
 */
public abstract class EntityThrowable extends Entity
{
	private int xTile = -1;
	private int yTile = -1;
	private int zTile = -1;
	private Block inTile;
	protected boolean field_174854_a;
	public int field_70191_b;
	protected EntityLivingBase field_70192_c;
	public Entity field_184539_c;
	private int ignoreTime;
	private int ticksInGround;

	public EntityThrowable(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityThrowable(World worldIn, double x, double y, double z)
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
	}

	public EntityThrowable(World worldIn, EntityLivingBase throwerIn)
	{
		this(worldIn, throwerIn.field_70165_t, throwerIn.field_70163_u + throwerIn.func_70047_e() - 0.1D, throwerIn.field_70161_v);
		this.field_70192_c = throwerIn;
	}

	@Override
	protected void func_70088_a()
	{
	}

	/**
	 * Returns only the field; the game's getter also looks the thrower up by its saved owner name
	 * when the field is null, as it is after loading.
	 */
	@Nullable
	public EntityLivingBase func_85052_h()
	{
		return field_70192_c;
	}

	/**
	 * Sets the motion to the given direction at the given speed, turned at random by up to about
	 * inaccuracy * 0.0075 per axis, and faces it.
	 */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
	{
		double length = Math.sqrt(x * x + y * y + z * z);
		x = x / length + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		y = y / length + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		z = z / length + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		x *= velocity;
		y *= velocity;
		z *= velocity;
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
		double horizontal = Math.sqrt(x * x + z * z);
		this.field_70177_z = (float) (Math.atan2(x, z) * (180D / Math.PI));
		this.field_70125_A = (float) (Math.atan2(y, horizontal) * (180D / Math.PI));
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		this.ticksInGround = 0;
	}

	protected float func_70185_h()
	{
		return 0.03F;
	}

	protected abstract void func_70184_a(RayTraceResult result);

	@Override
	public void func_70071_h_()
	{
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;
		super.func_70071_h_();

		if(this.field_70191_b > 0)
			--this.field_70191_b;

		if(this.field_174854_a)
		{
			if(this.field_70170_p.func_180495_p(new BlockPos(this.xTile, this.yTile, this.zTile)).func_177230_c() == this.inTile)
			{
				++this.ticksInGround;
				if(this.ticksInGround == 1200)
					this.func_70106_y();
				return;
			}
			this.field_174854_a = false;
			this.field_70159_w *= this.field_70146_Z.nextFloat() * 0.2F;
			this.field_70181_x *= this.field_70146_Z.nextFloat() * 0.2F;
			this.field_70179_y *= this.field_70146_Z.nextFloat() * 0.2F;
			this.ticksInGround = 0;
		}

		Vec3d from = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3d to = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		RayTraceResult result = this.field_70170_p.func_72933_a(from, to);
		if(result != null)
			to = result.field_72307_f;

		Entity hit = null;
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_186662_g(1.0D));
		double nearest = 0.0D;
		boolean ignored = false;
		for(Entity entity : list)
		{
			if(!entity.func_70067_L())
				continue;
			if(entity == this.field_184539_c)
				ignored = true;
			else if(this.field_70192_c != null && this.field_70173_aa < 2 && this.field_184539_c == null)
			{
				this.field_184539_c = entity;
				ignored = true;
			} else
			{
				ignored = false;
				AxisAlignedBB box = entity.func_174813_aQ().func_186662_g(0.30000001192092896D);
				RayTraceResult intercept = box.func_72327_a(from, to);
				if(intercept != null)
				{
					double dist = from.func_72436_e(intercept.field_72307_f);
					if(dist < nearest || nearest == 0.0D)
					{
						hit = entity;
						nearest = dist;
					}
				}
			}
		}

		if(this.field_184539_c != null)
		{
			if(ignored)
				this.ignoreTime = 2;
			else if(this.ignoreTime-- <= 0)
				this.field_184539_c = null;
		}

		if(hit != null)
			result = new RayTraceResult(hit);
		// Every hit goes to the impact event and func_70184_a here; the game first sends a block
		// hit on a nether portal block to setPortal and calls neither for it.
		if(result != null && !ForgeEventFactory.onProjectileImpact(this, result))
			this.func_70184_a(result);

		this.field_70165_t += this.field_70159_w;
		this.field_70163_u += this.field_70181_x;
		this.field_70161_v += this.field_70179_y;
		double horizontal = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * (180D / Math.PI));
		this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horizontal) * (180D / Math.PI));
		while(this.field_70125_A - this.field_70127_C < -180.0F)
			this.field_70127_C -= 360.0F;
		while(this.field_70125_A - this.field_70127_C >= 180.0F)
			this.field_70127_C += 360.0F;
		while(this.field_70177_z - this.field_70126_B < -180.0F)
			this.field_70126_B -= 360.0F;
		while(this.field_70177_z - this.field_70126_B >= 180.0F)
			this.field_70126_B += 360.0F;
		this.field_70125_A = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F;
		this.field_70177_z = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F;

		// The drag values match the game's, but the game also spawns bubble particles each tick
		// while the entity is in water, which this stub does not.
		float drag = this.func_70090_H() ? 0.8F : 0.99F;
		this.field_70159_w *= drag;
		this.field_70181_x *= drag;
		this.field_70179_y *= drag;
		if(!this.func_189652_ae())
			this.field_70181_x -= this.func_70185_h();
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	/**
	 * Unlike the game, nothing about the thrower is saved here: the game writes an ownerName
	 * string and reads it back, and its reader also takes a numeric inTile when no name is stored.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74768_a("xTile", this.xTile);
		compound.func_74768_a("yTile", this.yTile);
		compound.func_74768_a("zTile", this.zTile);
		if(this.inTile != null)
			compound.func_74778_a("inTile", String.valueOf(this.inTile.getRegistryName()));
		compound.func_74774_a("shake", (byte) this.field_70191_b);
		compound.func_74757_a("inGround", this.field_174854_a);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.xTile = compound.func_74762_e("xTile");
		this.yTile = compound.func_74762_e("yTile");
		this.zTile = compound.func_74762_e("zTile");
		this.inTile = compound.func_74764_b("inTile") ? ForgeRegistries.BLOCKS.getValue(new ResourceLocation(compound.func_74779_i("inTile"))) : null;
		this.field_70191_b = compound.func_74771_c("shake") & 255;
		this.field_174854_a = compound.func_74767_n("inGround");
	}
}
