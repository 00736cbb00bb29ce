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
 * The flying mob of the Crimson, as the Eater of Souls is of the Corruption: it homes on the nearest
 * player, bounces off walls and off the player it hits, and wanders while it has nobody to chase.
 */
public class EntityCrimera
		extends EntityGenericTerrariaMob
		implements IGoreEntity
{
	public EntityCrimera(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		props.width = 30F;
		props.height = 30F;
		props.damage = Main.expertMode ? (Main.hardMode ? 78 : 44) : 22;
		props.defense = Main.expertMode && Main.hardMode ? 16 : 8;
		props.lifeMax = Main.expertMode ? (Main.hardMode ? 176 : 80) : 40;
		props.knockBackResist = Main.expertMode ? .55F : .5F;
		props.value = 90;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_1.sound;
		props.noGravity = true;
	}
	
	@Override
	public int getBloodColor()
	{
		return 0xC80000;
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
		
		float maxSpeed = 4F;
		float accel = Main.expertMode ? .055F : .04F;
		float tx, ty, tz;
		
		if(target == null)
		{
			// Wanders at half speed, turning now and then.
			if(atTickRate(60))
			{
				directionX = Main.rand.nextInt(2) == 0 ? -1 : 1;
				directionY = Main.rand.nextInt(-1, 1);
				directionZ = Main.rand.nextInt(2) == 0 ? -1 : 1;
			}
			tx = directionX * maxSpeed / 2F;
			ty = directionY * maxSpeed / 4F;
			tz = directionZ * maxSpeed / 2F;
		} else
		{
			Vec3d to = new Vec3d(target.field_70165_t - field_70165_t, target.field_70163_u + target.func_70047_e() * .8F - (field_70163_u + field_70131_O / 2F), target.field_70161_v - field_70161_v);
			to = to.func_72432_b().func_186678_a(maxSpeed);
			tx = (float) to.field_72450_a;
			ty = (float) to.field_72448_b;
			tz = (float) to.field_72449_c;
		}
		
		// Each axis moves toward the wanted velocity by at most accel.
		velX = MathHelper.func_76131_a(tx, velX - accel, velX + accel);
		velY = MathHelper.func_76131_a(ty, velY - accel, velY + accel);
		velZ = MathHelper.func_76131_a(tz, velZ - accel, velZ + accel);
		
		// Walls turn it back at 40% of its speed.
		if(collideX)
			velX = -oldVelX * .4F;
		if(collideY)
			velY = -oldVelY * .4F;
		if(collideZ)
			velZ = -oldVelZ * .4F;
		
		// A player it touches is hit, and it bounces back; then it waits 10 ticks.
		if(attackCD <= 0 && func_70089_S())
		{
			List<EntityPlayer> touching = field_70170_p.func_72872_a(EntityPlayer.class, func_174813_aQ());
			if(!touching.isEmpty())
			{
				EnumDamageType.ENEMY.attackEntity(touching.get(0), this, props.damage);
				velX *= -2F;
				velY *= -2F;
				velZ *= -2F;
				attackCD = 10;
			}
		}
	}
}
