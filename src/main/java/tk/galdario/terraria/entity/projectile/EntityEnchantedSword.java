package tk.galdario.terraria.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.enums.EnumDamageType;

/**
 * The beam of the enchanted sword: it flies straight, hurts the first entity it meets by the
 * sword's damage and breaks on blocks; it fades after a while.
 */
public class EntityEnchantedSword
		extends EntityThrowable
{
	public static final float DAMAGE = 24F;
	public static final int MAX_AGE = 40;
	
	public EntityEnchantedSword(World worldIn)
	{
		super(worldIn);
	}
	
	public EntityEnchantedSword(World worldIn, EntityLivingBase throwerIn)
	{
		super(worldIn, throwerIn);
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
		} else if(RayHelper.hasCollidedWithBlock(result, this))
			func_70106_y();
	}
}
