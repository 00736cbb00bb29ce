package tk.galdario.terraria.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.init.BuffsTC;

/**
 * The fireball of the flower of fire: it falls in an arc and bounces off blocks a few times, and
 * hurts the first entity it meets by magic and sets it on fire.
 */
public class EntityFireFlowerCharge
		extends EntityThrowable
{
	public static final float DAMAGE = 48F;
	public static final int BURNING_TICKS = 100;
	public static final int MAX_AGE = 100;
	/**
	 * The share of the speed that a bounce keeps.
	 */
	public static final double BOUNCE_KEEP = .8D;
	
	/**
	 * Block hits left before the charge dies.
	 */
	public int bouncesLeft = 3;
	
	public EntityFireFlowerCharge(World worldIn)
	{
		super(worldIn);
	}
	
	public EntityFireFlowerCharge(World worldIn, EntityLivingBase throwerIn)
	{
		super(worldIn, throwerIn);
	}
	
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if(!field_70170_p.field_72995_K && field_70173_aa > MAX_AGE)
			func_70106_y();
	}
	
	@Override
	protected void func_70184_a(RayTraceResult result)
	{
		if(field_70170_p.field_72995_K)
			return;
		Entity hit = result.field_72308_g;
		if(hit != null)
		{
			if(hit == func_85052_h())
				return;
			EnumDamageType.MAGIC.attackAsProjectile(hit, this, DAMAGE);
			if(hit instanceof EntityLivingBase && hit.func_70089_S())
			{
				IBuffData buffs = IBuffData.get((EntityLivingBase) hit);
				if(buffs != null)
					buffs.applyBuffBy(BuffsTC.BURNING, BURNING_TICKS, 0, func_85052_h());
			}
			func_70106_y();
		} else if(RayHelper.hasCollidedWithBlock(result, this))
		{
			if(bouncesLeft <= 0)
			{
				func_70106_y();
				return;
			}
			--bouncesLeft;
			// Only the motion along the face's axis turns back.
			EnumFacing.Axis axis = result.field_178784_b.func_176740_k();
			if(axis == EnumFacing.Axis.X)
				field_70159_w = -field_70159_w;
			if(axis == EnumFacing.Axis.Y)
				field_70181_x = -field_70181_x;
			if(axis == EnumFacing.Axis.Z)
				field_70179_y = -field_70179_y;
			field_70159_w *= BOUNCE_KEEP;
			field_70181_x *= BOUNCE_KEEP;
			field_70179_y *= BOUNCE_KEEP;
		}
	}
	
	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("BouncesLeft", bouncesLeft);
	}
	
	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		bouncesLeft = compound.func_74762_e("BouncesLeft");
	}
}
