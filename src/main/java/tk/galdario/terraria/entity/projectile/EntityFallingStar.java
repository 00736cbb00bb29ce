package tk.galdario.terraria.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.init.DamageSourcesTC;
import tk.galdario.terraria.init.ItemsTC;

/**
 * A star falling from the night sky (StarEvents starts it): it keeps its motion, hurts the living
 * entities in its way, and where it lands it leaves a fallen star, tagged so that it becomes the
 * fallen star block on the ground (ItemFallenStar). It burns out at daybreak.
 */
public class EntityFallingStar
		extends EntityThrowable
{
	public static final float DAMAGE = 50F;
	
	public EntityFallingStar(World worldIn)
	{
		super(worldIn);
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
		if(!field_70170_p.field_72995_K && !field_70128_L && TerrariaCraft.isDaytime(field_70170_p))
			func_70106_y();
	}
	
	@Override
	protected void func_70184_a(RayTraceResult result)
	{
		if(field_70170_p.field_72995_K || field_70128_L)
			return;
		if(result.field_72308_g != null)
		{
			if(result.field_72308_g instanceof EntityLivingBase)
				result.field_72308_g.func_70097_a(DamageSourcesTC.FALLING_STAR, DAMAGE);
		} else if(RayHelper.hasCollidedWithBlock(result, this))
		{
			Vec3d pos = func_174791_d();
			EntityItem star = new EntityItem(field_70170_p, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, new ItemStack(ItemsTC.FALLEN_STAR));
			star.getEntityData().func_74757_a("FallingStarConvert", true);
			TerrariaCraft.proxy.spawn(star);
			func_70106_y();
		}
	}
}
