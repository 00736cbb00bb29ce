package tk.galdario.terraria.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.init.BuffsTC;

/**
 * The spark of the wand of sparking: it falls in an arc, hurts the first entity it meets by magic
 * and sets it on fire; it dies on blocks and goes out after a while.
 */
public class EntitySpark
		extends EntityThrowable
{
	public static final float DAMAGE = 8F;
	public static final int BURNING_TICKS = 60;
	public static final int MAX_AGE = 40;
	
	public EntitySpark(World worldIn)
	{
		super(worldIn);
	}
	
	public EntitySpark(World worldIn, EntityLivingBase throwerIn)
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
			func_70106_y();
	}
}
