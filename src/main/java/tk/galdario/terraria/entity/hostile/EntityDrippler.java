/*
 * A flying night hunter that steers along X, Y and Z toward the closest target, mostly by nudging
 * velX, velY and velZ on each AI tick. AI first handles despawn and targeting. It then probes a
 * column of blocks ahead to choose between climbing and sinking, and applies a slow vertical
 * correction kept in ai[2]. Last it resolves bounces and accelerates along directionX, directionY
 * and directionZ. Player contact deals props.damage, spaced by attackCD, and both FX and gore emit
 * blood dust.
 */
package tk.galdario.terraria.entity.hostile;

import com.galdario.hammercore.utils.AABBUtils;

import java.awt.Color;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.client.fx.FXDispatcher;
import tk.galdario.terraria.api.entity.IEntityState;
import tk.galdario.terraria.api.entity.IGoreEntity;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.common.data.world.spawn.MobDespawner;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.entity.api.EntityGenericTerrariaMob;
import tk.galdario.terraria.entity.api.EntityProps;
import tk.galdario.terraria.init.SoundsTC;

public class EntityDrippler
		extends EntityGenericTerrariaMob
		implements IEntityState, IGoreEntity
{
	public EntityDrippler(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Stats read the world's expert and hardmode flags when props are built; expert damage is
		// 56 before hardmode and 50 after, while normal mode always uses 28.
		WorldDataTC wd = WorldDataTC.get(field_70170_p);
		boolean expert = wd.expert;
		boolean hardmode = wd.hardmode;
		
		props.noGravity = true;
		
		props.width = 28;
		props.height = 30;
		props.damage = expert ? (hardmode ? 50 : 56) : 28;
		props.defense = 14;
		props.lifeMax = expert ? (hardmode ? 110 : 100) : 50;
		props.knockBackResist = expert ? 0.46f : 0.4f;
		props.hitSound = SoundsTC.HIT_19.sound;
		props.deathSound = SoundsTC.DEATH_22.sound;
		props.value = 150;
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
	}
	
	@Override
	public void AI()
	{
		if(attackCD > 0) --attackCD;
		// Once field_70173_aa passes 400, the mob is removed when no player passes the 24 view
		// check, and the early return skips all movement that tick.
		if(field_70173_aa > 400 && !MobDespawner.isInViewAngleOfAnyPlayer(this, 24))
		{
			func_70106_y();
			return;
		}
		
		// AI 0,1,2,4 is X-Y-D-Z
		if(target == null && field_70173_aa % 2 == 0) targetClosest();
		
		// Only during the first five ticks is the position captured into ai[0], ai[1] and ai[4].
		if(field_70173_aa < 5)
		{
			ai[0] = (float) field_70165_t;
			ai[1] = (float) field_70163_u;
			ai[4] = (float) field_70161_v;
		}
		// A hit resets the vertical correction stored in ai[2], so any climb or dive toward the
		// target restarts from zero.
		if(justHit) ai[2] = 0;
		// Directions refresh only while Main.dayTime is false; by day the last directions are
		// kept. Each axis compares box centres, using width for X and Z and height for Y.
		if(!Main.dayTime)
		{
			if(field_70173_aa % 20 == 0) targetClosest();
			if(target != null)
			{
				if(target.field_70165_t + target.field_70130_N / 2f > field_70165_t + field_70130_N / 2f) directionX = 1;
				else directionX = -1;
				if(target.field_70163_u + target.field_70131_O / 2f > field_70163_u + field_70131_O / 2f) directionY = 1;
				else directionY = -1;
				if(target.field_70161_v + target.field_70130_N / 2f > field_70161_v + field_70130_N / 2f) directionZ = 1;
				else directionZ = -1;
			}
		}
		
		// Generic AI
		{
			/*
			 * What is directionX? directionX is not based off what the eye can see, rather its what the AI can see.
			 */
			{
				// The probe column sits one block past the centre in directionX and directionZ and
				// starts at the top of the box.
				int x = (int) (field_70165_t + field_70130_N / 2f) + directionX, startY = (int) (field_70163_u + field_70131_O), z = (int) (field_70161_v + field_70130_N / 2f) + directionZ;
				boolean clear = true, blockedAbove = false;
				int scanHeight = 4;
				
				final Vec3d ourCenter = AABBUtils.getCenter(func_174813_aQ());
				Vec3d targetCenter = null;
				if(target != null)
				{
					// Target distance lengthens the probe: dist/17.5 is capped at 2 and truncated,
					// so 20 blocks gives 4+1=5 layers and 35 or more gives 6.
					float dist = (float) ourCenter.func_72438_d(targetCenter = AABBUtils.getCenter(target.func_174813_aQ()));
					dist *= 1f / 17.5f;
					if(dist > 2)
						dist = 2;
					scanHeight += (int) dist;
				}
				
				for(int y = startY; y < (startY + scanHeight); ++y)
					if(field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185913_b())
					{
						// A solid block in the first two layers also counts as blocked above; a
						// hit higher up only marks the path as not clear.
						if(y <= (startY + 1)) blockedAbove = true;
						clear = false;
						break;
					}
				
				if(targetCenter != null)
				{
					// Move to target (Y-Axis)
					float need = ai[2];
					// ai[2] moves by -0.1 per tick while the mob is more than 2 above the target
					// box's field_72337_e, and by +0.05 while it is more than 1 below
					// field_72338_b. The clamped value is divided by 5, so ai[2] = -0.3 adds -0.06
					// to velY, and no tick adds more than 0.2.
					if(ourCenter.field_72448_b > target.func_174813_aQ().field_72337_e + 2) need = (ai[2] -= 0.1F);
					if(ourCenter.field_72448_b < target.func_174813_aQ().field_72338_b + 1) need = (ai[2] += 0.05F);
					need = MathHelper.func_76131_a(need, -1, 1);
					need /= 5f;
					velY += need;
					velY = MathHelper.func_76131_a(velY, -1, 1);
				}
				
				// An open column lifts the mob by 0.03 per tick up to 0.75; otherwise upward speed
				// is cut by 0.075 when heading down or blocked close above, with a floor of -0.75.
				if(clear)
				{
					velY += 0.03F;
					if(velY > 0.75) velY = 0.75F;
				} else
				{
					if(directionY < 0 && velY > 0 || blockedAbove) velY -= 0.075F;
					
					if(velY < -0.75F)
					{
						velY = -0.75F;
					}
					if(velY < -4.0F)
					{
						velY = -4.0F;
					}
				}
			}
			
			// A bounce reverses the previous velocity and forces a magnitude of at least 1 toward
			// the current direction: oldVelX -0.5 with directionX 1 gives 0.2, which is raised to
			// 1.0.
			if(collideX)
			{
				velX = oldVelX * -0.4F;
				if(directionX == 1 && velX > 0.0F && velX < 1.0F) velX = 1.0F;
				if(directionX == -1 && velX < 0.0F && velX > -1.0F) velX = -1.0F;
			}
			if(collideY)
			{
				velY = oldVelY * -0.25F;
				if(velY > 0.0F && velY < 1.0F) velY = 1.0F;
				if(velY < 0.0F && velY > -1.0F) velY = -1.0F;
			}
			if(collideZ)
			{
				velZ = oldVelZ * -0.4F;
				if(directionZ == 1 && velZ > 0.0F && velZ < 1.0F) velZ = 1.0F;
				if(directionZ == -1 && velZ < 0.0F && velZ > -1.0F) velZ = -1.0F;
			}
			
			// Fly movement
			
			float speedCap = 1.5F;
			// Steering adds 0.15 per tick toward the direction, capped at 1.5, but 0.05 is given
			// back while still moving the other way: velX 0.5 with directionX -1 becomes 0.40, not
			// 0.35.
			if(directionX == -1 && velX > -speedCap)
			{
				velX -= 0.15F;
				if(velX > speedCap) velX -= 0.15F;
				else if(velX > 0) velX += 0.05F;
				if(velX < -speedCap) velX = -speedCap;
			} else if(directionX == 1 && velX < speedCap)
			{
				velX += 0.15F;
				if(velX < -speedCap) velX += 0.15F;
				else if(velX < 0) velX -= 0.05F;
				if(velX > speedCap) velX = speedCap;
			}
			if(directionZ == -1 && velZ > -speedCap)
			{
				velZ -= 0.15F;
				if(velZ > speedCap) velZ -= 0.15F;
				else if(velZ > 0) velZ += 0.05F;
				if(velZ < -speedCap) velZ = -speedCap;
			} else if(directionZ == 1 && velZ < speedCap)
			{
				velZ += 0.15F;
				if(velZ < -speedCap) velZ += 0.15F;
				else if(velZ < 0) velZ -= 0.05F;
				if(velZ > speedCap) velZ = speedCap;
			}
			speedCap = 1F;
			if(directionY == -1 && velY > -speedCap)
			{
				velY -= 0.04F;
				if(velY > speedCap) velY -= 0.05F;
				else if(velY > 0) velY += 0.03F;
				if(velY < -speedCap) velY = -speedCap;
			} else if(directionY == 1 && velY < speedCap)
			{
				velY += 0.04F;
				if(velY < 0F - speedCap) velY += 0.05F;
				else if(velY < 0) velY -= 0.03F;
				if(velY > speedCap) velY = speedCap;
			}
			
			// Endof Movement
		}
	}
	
	@Override
	public boolean spawnGore()
	{
		// Emits 75 to 99 blood particles from random points in the box, each pushed outward from
		// the centre at 0.05 to 0.15.
		int amt = 75;
		amt += func_70681_au().nextInt(25);
		
		for(int i = 0; i < amt; ++i)
		{
			Vec3d pos = AABBUtils.randomPosWithin(func_174813_aQ(), func_70681_au());
			FXDispatcher.INSTANCE.createDust(field_70170_p, pos, "blood_" + (func_70681_au().nextBoolean() ? 1 : 2)).setFrameCount(3)
					.setMaxAge(100 + func_70681_au().nextInt(30))
					.setVelocity(pos.func_178788_d(AABBUtils.getCenter(func_174813_aQ())).func_72432_b().func_186678_a(0.05F + func_70681_au().nextFloat() * 0.10F)).setGravity(0.4F)
					.setScale(1.25F - func_70681_au().nextFloat() * 0.25F).setColor(Color.WHITE).noClip(false).setShaded(false).spawn();
		}
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void FX()
	{
		// Every fourth tick one drip spawns in a thin slab near the bottom of the box, inset on X
		// and Z. It falls at 0.05 with random sideways drift up to 0.28125, plus 7.5% of the mob's
		// velocity.
		if(field_70173_aa % 4 == 0)
		{
			Vec3d pos = AABBUtils.randomPosWithin(new AxisAlignedBB(field_70165_t + 0.1f, field_70163_u + 0.1f, field_70161_v + 0.1f, field_70165_t + field_70130_N - 0.2f, field_70163_u + 0.25, field_70161_v + field_70130_N - 0.2f),
					func_70681_au());
			FXDispatcher.INSTANCE.createDust(field_70170_p, pos, "blood_" + (func_70681_au().nextBoolean() ? 1 : 2)).setFrameCount(3)
					.setMaxAge(100 + func_70681_au().nextInt(30))
					.setVelocity(new Vec3d(0.15f * 1.875f * Main.rand.nextFloat(-1, 1), -0.05f, 0.15f * 1.875f * Main.rand.nextFloat(-1, 1))
							.func_178787_e(getVel().func_186678_a(0.075f))).setGravity(0.4F)
					.setScale(1.25F - func_70681_au().nextFloat() * 0.25F).setColor(Color.WHITE).noClip(false).setShaded(false).spawn();
		}
	}
	
	@Override
	public void func_70100_b_(EntityPlayer entityIn)
	{
		super.func_70100_b_(entityIn);
		
		final Vec3d ourCenter = AABBUtils.getCenter(func_174813_aQ());
		final Vec3d plCenter = AABBUtils.getCenter(entityIn.func_174813_aQ());
		// A hit needs box centres within 1.5 and attackCD at zero. Velocity is then reversed and
		// doubled, and 10 ticks of cooldown are added, which AI counts down by one per tick.
		if(func_70089_S() && entityIn != null && ourCenter.func_72438_d(plCenter) <= 1.5 && attackCD <= 0)
		{
			velX *= -2;
			velY *= -2;
			velZ *= -2;
			
			EnumDamageType.ENEMY.attackEntity(entityIn, this, props.damage);
			attackCD += 10;
		}
	}
	
	final Random stateRand = new Random();
	final long stateSeed = stateRand.nextLong();
	
	@Override
	public String getEntityStateData(String key)
	{
		// Reseeding from the key plus the per-instance stateSeed makes repeated queries for one
		// key on one mob return the same value; only keys shaped rand[...].bool are answered, and
		// all others return null.
		stateRand.setSeed(hash(key) + stateSeed);
		
		if(key.startsWith("rand[") && key.endsWith("].bool")) return Boolean.toString(stateRand.nextBoolean());
		
		return null;
	}
	
	/**
	 * Polynomial string hash with multiplier 31 and a fixed start value; overflow wraps, and an
	 * empty string returns the start value.
	 */
	public static long hash(final String string)
	{
		long h = 1125899906842597L;
		int len = string.length();
		
		for(int i = 0; i < len; i++) h = 31 * h + string.charAt(i);
		return h;
	}
}
