/*
 * A flying mob of random size that homes on its target and, when it has no living target, wanders
 * back toward Corruption biome blocks. The size is drawn once in initProps, scales the stats, and
 * is shared through SCALE_DATA so the local scale field follows synced updates. AI builds a
 * desired velocity in tcX, tcY and tcZ, steps the real velocity toward it by accel per axis, and
 * then applies bounces and water drag. Player contact deals props.damage, spaced by a 10-tick
 * attackCD.
 */
package tk.galdario.terraria.entity.hostile;

import com.galdario.hammercore.utils.AABBUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.api.client.fx.FXDispatcher;
import tk.galdario.terraria.api.entity.IGoreEntity;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.common.data.world.spawn.MobDespawner;
import tk.galdario.terraria.entity.api.EntityGenericTerrariaMob;
import tk.galdario.terraria.entity.api.EntityProps;
import tk.galdario.terraria.init.ArmorTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.world.api.WorldgenHelper;
import tk.galdario.terraria.world.surface.TerrariaCubeGenerator;

public class EntityEaterOfSouls
		extends EntityGenericTerrariaMob
		implements IGoreEntity
{
	/**
	 * Registered with a default of 1.0 in func_70088_a; setScale writes both the field and the
	 * data, and func_184206_a copies synced values back into scale.
	 */
	public static final DataParameter<Float> SCALE_DATA = EntityDataManager.func_187226_a(EntityEaterOfSouls.class, DataSerializers.field_187193_c);
	private float scale;
	
	public EntityEaterOfSouls(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(SCALE_DATA, 1.0F);
	}
	
	public void setScale(float scale)
	{
		this.scale = scale;
		field_70180_af.func_187227_b(SCALE_DATA, scale);
	}
	
	@Override
	public int getBloodColor()
	{
		return 0xC6FC49;
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		if(key == SCALE_DATA) scale = field_70180_af.func_187225_a(SCALE_DATA);
		super.func_184206_a(key);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// A scale from 0.85 to 1.15 multiplies defense, damage, life and value, while knockback
		// resistance is multiplied by 2 - scale: scale 1.1 in normal mode gives 0.5 * 0.9 = 0.45.
		float scale = Main.rand.nextFloat(0.85F, 1.15F);
		setScale(scale);
		
		props.width = 30f;
		props.height = 30f;
		props.damage = Main.expertMode ? (Main.hardMode ? 78 : 44) : 22;
		props.defense = Main.expertMode && Main.hardMode ? 16 : 8;
		props.lifeMax = Main.expertMode ? (Main.hardMode ? 176 : 80) : 40;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_1.sound;
		props.noGravity = true;
		props.knockBackResist = Main.expertMode ? 0.55f : 0.5f;
		props.value = 90;
		
		props.defense *= scale;
		props.damage *= scale;
		props.lifeMax *= scale;
		props.value = MathHelper.func_76141_d(props.value * scale);
		props.knockBackResist *= 2 - scale;
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// A rotten chunk drops one time in three; separately, one time in 175 a single ancient
		// shadow armour piece drops, with each of the three equally likely.
		if(field_70146_Z.nextInt(3) == 0)
			drops.add(ItemsTC.ROTTEN_CHUNK.stack());
		if(Main.rand.nextInt(175) == 0)
			switch(Main.rand.nextInt(3))
			{
			case 0:
				drops.add(ArmorTC.ANCIENT_SHADOW_ARMOR.helmet.stack());
				break;
			case 1:
				drops.add(ArmorTC.ANCIENT_SHADOW_ARMOR.chestplate.stack());
				break;
			default:
				drops.add(ArmorTC.ANCIENT_SHADOW_ARMOR.leggings.stack());
				break;
			}
	}
	
	@Override
	public void sharedTick()
	{
		faceDir();
	}
	
	@Override
	public void FX()
	{
		// About one call in seven spawns a dust particle at the vertical middle of the box,
		// drifting with 0.028125 of the horizontal velocity.
		if(Main.rand.nextInt(7) == 0)
		{
			AxisAlignedBB aabb = func_174813_aQ();
			Vec3d pos = new Vec3d(Main.rand.nextDouble(aabb.field_72340_a, aabb.field_72336_d), (aabb.field_72338_b + aabb.field_72337_e) / 2D, Main.rand.nextDouble(aabb.field_72339_c, aabb.field_72334_f));
			FXDispatcher.INSTANCE.createDust(field_70170_p, pos, 18).setFrameCount(3).setMaxAge(25).setVelocity(new Vec3d(getVel().field_72450_a * 0.028125f, 0D, getVel().field_72449_c * 0.028125f))
					.multiplyAlpha(0.29411766F).setGravity(0.4F).setScale(Main.rand.nextFloat(1, 1.35f)).spawn();
		}
	}
	
	@Override
	public void AI()
	{
		if(attackCD > 0) --attackCD;
		if(field_70173_aa > 400 && !MobDespawner.isInViewAngleOfAnyPlayer(this, 24))
		{
			func_70106_y();
			return;
		}
		
		if(target == null)
		{
			targetClosest();
		}
		
		float maxSpeed = 4.0F;
		float accel = 0.04F;
		if(Main.expertMode) accel = 0.055F;
		
		// The aim point is the target's horizontal centre at 0.8 of its func_70047_e height,
		// measured from our centre. The offset is rescaled to length maxSpeed, so (3, 0, 4) at
		// distance 5 becomes (2.4, 0, 3.2); at distance zero the current velocity is used instead.
		Vec3d vector = new Vec3d(field_70165_t + field_70130_N / 2F, field_70163_u + field_70131_O / 2F, field_70161_v + field_70130_N / 2F);
		float tcX = target != null ? (float) target.field_70165_t + target.field_70130_N / 2F : (float) field_70165_t;
		float tcY = target != null ? (float) target.field_70163_u + target.func_70047_e() * 0.8F : (float) field_70163_u;
		float tcZ = target != null ? (float) target.field_70161_v + target.field_70130_N / 2F : (float) field_70161_v;
		tcX = (float) (tcX - vector.field_72450_a);
		tcY = (float) (tcY - vector.field_72448_b);
		tcZ = (float) (tcZ - vector.field_72449_c);
		float distance, dist = (float) Math.sqrt(tcX * tcX + tcY * tcY + tcZ * tcZ);
		distance = dist;
		if(dist == 0)
		{
			tcX = velX;
			tcY = velY;
			tcZ = velZ;
		} else
		{
			dist = maxSpeed / dist;
			tcX *= dist;
			tcY *= dist;
			tcZ *= dist;
		}
		
		// Within 150, the velocity also gains 0.7% of that vector, at most 0.028 per tick.
		if(distance < 150)
		{
			velX += tcX * 0.007F;
			velY += tcY * 0.007F;
			velZ += tcZ * 0.007F;
		}
		
		// With no living target, the horizontal goal becomes half speed along directionX and
		// directionZ.
		if(target == null || !target.func_70089_S())
		{
			tcX = directionX * maxSpeed / 2F;
			tcZ = directionZ * maxSpeed / 2F;
			
			TerrariaCubeGenerator cubeGenerator = WorldgenHelper.getCubeGenerator(field_70170_p);
			WorldBiomeType biome = WorldgenHelper.getBiome(cubeGenerator, func_180425_c());
			// Directions are re-rolled every 60 ticks, or on every tick while outside Corruption.
			// Above height+15 only negative directionY values remain, and below height+4 only
			// positive ones.
			if(field_70173_aa % 60 == 0 || biome != WorldBiomeType.CORRUPTION)
			{
				int min = -2, max = 2;
				int height = field_70170_p.func_175645_m(func_180425_c()).func_177956_o();
				if(field_70163_u > height + 15) max = -1;
				if(field_70163_u < height + 4) min = 1;
				
				// Offsets 0 to 11 are checked in the order biomeN, biomeS, biomeW, biomeE, so the
				// nearest hit wins. The perpendicular axis turns toward a Corruption neighbour on
				// the same offset, or becomes 0.
				if(biome != WorldBiomeType.CORRUPTION)
					for(int i = 0; i < 12; ++i)
					{
						WorldBiomeType biomeN = WorldgenHelper.getBiome(cubeGenerator, func_180425_c().func_177964_d(i));
						WorldBiomeType biomeS = WorldgenHelper.getBiome(cubeGenerator, func_180425_c().func_177970_e(i));
						WorldBiomeType biomeW = WorldgenHelper.getBiome(cubeGenerator, func_180425_c().func_177985_f(i));
						WorldBiomeType biomeE = WorldgenHelper.getBiome(cubeGenerator, func_180425_c().func_177965_g(i));
						
						if(biomeN == WorldBiomeType.CORRUPTION)
						{
							directionX = biomeW == WorldBiomeType.CORRUPTION ? -1 : (biomeE == WorldBiomeType.CORRUPTION ? +1 : 0);
							directionZ = -1;
							break;
						}
						
						if(biomeS == WorldBiomeType.CORRUPTION)
						{
							directionX = biomeW == WorldBiomeType.CORRUPTION ? -1 : (biomeE == WorldBiomeType.CORRUPTION ? +1 : 0);
							directionZ = 1;
							break;
						}
						
						if(biomeW == WorldBiomeType.CORRUPTION)
						{
							directionX = -1;
							directionZ = biomeN == WorldBiomeType.CORRUPTION ? -1 : (biomeS == WorldBiomeType.CORRUPTION ? +1 : 0);
							break;
						}
						
						if(biomeE == WorldBiomeType.CORRUPTION)
						{
							directionX = 1;
							directionZ = biomeN == WorldBiomeType.CORRUPTION ? -1 : (biomeS == WorldBiomeType.CORRUPTION ? +1 : 0);
							break;
						}
					}
				
				directionY = Main.rand.nextInt(min, max);
			}
			// directionY also pushes velY by three times accel, clamped to ±2.
			if(directionY > 0)
				velY = MathHelper.func_76131_a(velY + accel * 3, -2.0F, 2.0F);
			if(directionY < 0)
				velY = MathHelper.func_76131_a(velY - accel * 3, -2.0F, 2.0F);
		}
		
		// Each axis moves one accel step toward the goal per tick (0.04, or 0.055 in expert), so
		// velocity trails the goal instead of jumping to it.
		if(velX < tcX) velX += accel;
		else if(velX > tcX) velX -= accel;
		if(velY < tcY) velY += accel;
		else if(velY > tcY) velY -= accel;
		if(velZ < tcZ) velZ += accel;
		else if(velZ > tcZ) velZ -= accel;
		float damping = 0.4F;
		// A bounce keeps 40% of the reversed old velocity but forces at least 2 against the
		// current direction on X and Z; vertically, any result under 1.5 in size becomes 2.
		if(collideX)
		{
			velX = -oldVelX * damping;
			if(directionX == -1 && velX > 0F && velX < 2F) velX = 2F;
			if(directionX == 1 && velX < 0F && velX > -2F) velX = -2F;
		}
		if(collideY)
		{
			velY = -oldVelY * damping;
			if(velY > 0F && velY < 1.5F) velY = 2F;
			if(velY < 0F && velY > -1.5F) velY = -2F;
		}
		if(collideZ)
		{
			velZ = -oldVelZ * damping;
			if(directionZ == -1 && velZ > 0F && velZ < 2F) velZ = 2F;
			if(directionZ == 1 && velZ < 0F && velZ > -2F) velZ = -2F;
		}
		// In water, upward speed is damped by 5% and the mob sinks 0.3 per tick, down to -2.
		if(wet)
		{
			if(velY > 0F) velY *= 0.95F;
			velY -= 0.3F;
			if(velY < -2F) velY = -2F;
		}
	}
	
	@Override
	public void func_70100_b_(EntityPlayer entityIn)
	{
		super.func_70100_b_(entityIn);
		
		final Vec3d ourCenter = AABBUtils.getCenter(func_174813_aQ());
		final Vec3d plCenter = AABBUtils.getCenter(entityIn.func_174813_aQ());
		// Box centres must be within 1.5 and attackCD at zero; velocity then reverses and doubles,
		// and 10 cooldown ticks are added for AI to count down.
		if(func_70089_S() && entityIn != null && ourCenter.func_72438_d(plCenter) <= 1.5 && attackCD <= 0)
		{
			velX *= -2;
			velY *= -2;
			velZ *= -2;
			
			EnumDamageType.ENEMY.attackEntity(entityIn, this, props.damage);
			attackCD += 10;
		}
	}
	
	public float getScale()
	{
		return scale;
	}
}
