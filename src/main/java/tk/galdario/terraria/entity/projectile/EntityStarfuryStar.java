package tk.galdario.terraria.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.enums.EnumDamageType;

/**
 * A star of the starfury: it starts high above the target and falls straight at it, through the
 * blocks above the target's height, and hurts the first entity it meets by the sword's damage.
 */
public class EntityStarfuryStar
		extends EntityThrowable
{
	public static final float DAMAGE = 22F;
	public static final double SPEED = 1.5D;
	public static final int MAX_AGE = 100;
	
	/**
	 * Blocks are passed through while the star is above this height.
	 */
	public double targetY;
	
	public EntityStarfuryStar(World worldIn)
	{
		super(worldIn);
	}
	
	/**
	 * Starts at the centre of the spawn block and heads for the centre of the target block.
	 */
	public EntityStarfuryStar(World worldIn, EntityLivingBase throwerIn, BlockPos spawn, BlockPos target)
	{
		super(worldIn, throwerIn);
		func_70107_b(spawn.func_177958_n() + .5D, spawn.func_177956_o() + .5D, spawn.func_177952_p() + .5D);
		targetY = target.func_177956_o() + .5D;
		func_70186_c(target.func_177958_n() + .5D - field_70165_t, targetY - field_70163_u, target.func_177952_p() + .5D - field_70161_v, (float) SPEED, 0F);
	}
	
	@Override
	protected float func_70185_h()
	{
		return 0F;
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
			EnumDamageType.MELEE.attackAsProjectile(hit, this, DAMAGE);
			func_70106_y();
		} else if(field_70163_u <= targetY + 1D && RayHelper.hasCollidedWithBlock(result, this))
			func_70106_y();
	}
	
	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74780_a("TargetY", targetY);
	}
	
	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		targetY = compound.func_74769_h("TargetY");
	}
}
