package tk.galdario.terraria.entity.creatures;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.impl.IGlowingEntity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.common.data.world.spawn.MobDespawner;

/**
 * A firefly: it drifts about a few blocks above the ground, turning now and then, and blinks. By day
 * it goes away once no player sees it.
 */
public class EntityFirefly
		extends EntityLiving
		implements IGlowingEntity
{
	public static final double SPEED = .05D;
	/**
	 * It keeps between these heights above the ground.
	 */
	public static final int MIN_HEIGHT = 1, MAX_HEIGHT = 4;
	
	private double dirX, dirY, dirZ;
	private int turnDelay;
	
	public EntityFirefly(World worldIn)
	{
		super(worldIn);
		func_70105_a(.25F, .25F);
		func_189654_d(true);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5D);
		func_70606_j(func_110138_aP());
	}
	
	@Override
	public void func_70636_d()
	{
		if(!field_70170_p.field_72995_K)
		{
			if(TerrariaCraft.isDaytime(field_70170_p) && !MobDespawner.isInViewAngleOfAnyPlayer(this, 24))
			{
				func_70106_y();
				return;
			}
			
			if(--turnDelay <= 0 || field_70123_F)
			{
				double angle = field_70146_Z.nextDouble() * Math.PI * 2D;
				dirX = Math.cos(angle);
				dirZ = Math.sin(angle);
				dirY = (field_70146_Z.nextDouble() - .5D) * .5D;
				turnDelay = 20 + field_70146_Z.nextInt(40);
			}
			
			int ground = field_70170_p.func_175645_m(func_180425_c()).func_177956_o();
			if(field_70163_u > ground + MAX_HEIGHT)
				dirY = -Math.abs(dirY) - .1D;
			else if(field_70163_u < ground + MIN_HEIGHT)
				dirY = Math.abs(dirY) + .1D;
			
			field_70159_w = dirX * SPEED;
			field_70181_x = dirY * SPEED;
			field_70179_y = dirZ * SPEED;
			field_70177_z = (float) Math.toDegrees(Math.atan2(-dirX, dirZ));
		}
		super.func_70636_d();
	}
	
	/**
	 * A soft yellow-green light that swells and fades over about two seconds.
	 */
	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		float glow = (float) (Math.sin((field_70173_aa + partialTicks) / 40F * Math.PI * 2D) + 1D) / 2F;
		if(glow <= .05F)
			return null;
		return ColoredLight.builder().pos(this).color(.7F, 1F, .2F, glow).radius(3F * glow).build();
	}
}
