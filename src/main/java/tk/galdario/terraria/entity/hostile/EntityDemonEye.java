package tk.galdario.terraria.entity.hostile;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.api.entity.IGoreEntity;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.entity.api.EntityGenericTerrariaMob;
import tk.galdario.terraria.entity.api.EntityProps;
import tk.galdario.terraria.init.SoundsTC;

/**
 * A flying eye of the night: it homes on the nearest player, bounces off walls and off the player it
 * hits, and at daybreak it gives up and flies away upward.
 */
public class EntityDemonEye
		extends EntityGenericTerrariaMob
		implements IGoreEntity
{
	public EntityDemonEye(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		props.width = 30F;
		props.height = 30F;
		props.damage = Main.expertMode ? 36 : 18;
		props.defense = 2;
		props.lifeMax = Main.expertMode ? 120 : 60;
		props.knockBackResist = .2F;
		props.value = 75;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_1.sound;
		props.noGravity = true;
	}
	
	@Override
	public int getBloodColor()
	{
		return 0xB40000;
	}
	
	@Override
	public void sharedTick()
	{
		faceDir();
	}
	
	@Override
	public void AI()
	{
		if(attackCD > 0)
			--attackCD;
		
		if(target == null && atTickRate(20))
			targetClosest();
		
		float maxSpeed = Main.expertMode ? 5F : 4F;
		float accel = Main.expertMode ? .12F : .1F;
		float tx, ty, tz;
		
		if(Main.dayTime || target == null)
		{
			// Drifts along its heading; by day it also climbs away.
			if(atTickRate(100))
			{
				directionX = Main.rand.nextInt(2) == 0 ? -1 : 1;
				directionZ = Main.rand.nextInt(2) == 0 ? -1 : 1;
			}
			tx = directionX * maxSpeed / 2F;
			ty = Main.dayTime ? maxSpeed / 2F : 0F;
			tz = directionZ * maxSpeed / 2F;
		} else
		{
			Vec3d to = new Vec3d(target.field_70165_t - field_70165_t, target.field_70163_u + target.func_70047_e() * .8F - (field_70163_u + field_70131_O / 2F), target.field_70161_v - field_70161_v);
			to = to.func_72432_b().func_186678_a(maxSpeed);
			tx = (float) to.field_72450_a;
			ty = (float) to.field_72448_b;
			tz = (float) to.field_72449_c;
			directionX = tx < 0 ? -1 : 1;
			directionZ = tz < 0 ? -1 : 1;
		}
		
		// Each axis moves toward the wanted velocity by at most accel.
		velX = MathHelper.func_76131_a(tx, velX - accel, velX + accel);
		velY = MathHelper.func_76131_a(ty, velY - accel, velY + accel);
		velZ = MathHelper.func_76131_a(tz, velZ - accel, velZ + accel);
		
		// Walls turn it back at half its speed.
		if(collideX)
			velX = -oldVelX * .5F;
		if(collideY)
			velY = -oldVelY * .5F;
		if(collideZ)
			velZ = -oldVelZ * .5F;
		
		// A player it touches is hit, and it bounces back; then it waits 10 ticks.
		if(attackCD <= 0 && func_70089_S())
		{
			List<EntityPlayer> touching = field_70170_p.func_72872_a(EntityPlayer.class, func_174813_aQ());
			if(!touching.isEmpty())
			{
				EnumDamageType.ENEMY.attackEntity(touching.get(0), this, props.damage);
				velX *= -1.5F;
				velY *= -1.5F;
				velZ *= -1.5F;
				attackCD = 10;
			}
		}
	}
}
