/*
 * Base for custom hostile mobs, driven each update by AI() on the server and FX() on the client.
 * The constructor gets EntityProps from the subclass through initProps and sizes the AI arrays,
 * hitbox and health from them. Each living update refreshes Main and clears a target that is no
 * longer valid. On the server it then runs AI, publishes the vel fields through DATA_DIRECTION,
 * optionally turns them into motion, sends a pending NBT sync and checks despawn. Movement is
 * overridden to record per-axis collisions, and death loot goes through EntityLootManager.
 */
package tk.galdario.terraria.entity.api;

import com.galdario.hammercore.utils.AABBUtils;

import java.util.List;

import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.client.fx.GoreManager;
import tk.galdario.terraria.api.datasync.VectorDataSerializer;
import tk.galdario.terraria.api.entity.IBoss;
import tk.galdario.terraria.api.entity.IDefensiveEntity;
import tk.galdario.terraria.api.entity.IEnemy;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.spawn.MobDespawner;
import tk.galdario.terraria.entity.EntityLootManager;
import tk.galdario.terraria.entity.IEntityDropMoney;
import tk.galdario.terraria.net.entity.PacketSyncEntityNBT;
import tk.galdario.terraria.utils.ImprovedRandom;

public abstract class EntityGenericTerrariaMob extends EntityMob implements IDefensiveEntity, IEntityDropMoney, IEnemy
{
	/**
	 * The server writes this each update from velX/velY/velZ; the client reads it back through
	 * getVel() and faceDir().
	 */
	public static final DataParameter<Vec3d> DATA_DIRECTION = EntityDataManager.func_187226_a(EntityGenericTerrariaMob.class, VectorDataSerializer.INSTANCE);
	/**
	 * Refreshed by update(this) in the constructor and again at the start of every living update,
	 * before AI or FX run.
	 */
	public final EntityMainData Main = new EntityMainData();

	public final EntityProps props;
	/**
	 * Both arrays get props.maxAI slots, fixed at construction.
	 */
	public float[] ai, localAI;
	public boolean justHit;

	/**
	 * Set by targetClosest() and cleared in the living update when the player fails the validity
	 * checks.
	 */
	protected EntityPlayer target;
	protected Vec3d targetCenter;

	protected boolean wet = false;
	public boolean collideX, collideY, collideZ;
	/**
	 * With props.overrideVel, motion becomes vel * 0.075, so a velX of 4 gives 0.3.
	 */
	public float velX, velY, velZ, oldVelX, oldVelY, oldVelZ;
	public int directionX = 1, directionZ = 1, directionY = 0;

	public int attackCD = 0;
	/**
	 * Set through sync(); the next server update sends the entity's NBT once and clears the flag.
	 */
	protected boolean netUpdate;

	public EntityGenericTerrariaMob(World worldIn)
	{
		super(worldIn);

		// Base data
		Main.rand = new ImprovedRandom(field_70146_Z);
		Main.update(this);

		// Entity properties
		EntityProps props = new EntityProps();
		// initProps runs inside this constructor, before the subclass's own field initialisers and
		// constructor body, so it must not rely on subclass fields.
		initProps(props);

		this.props = props;

		// Initalize AI vars
		ai = new float[props.maxAI];
		localAI = new float[props.maxAI];

		// Apply noGravity
		func_189654_d(props.noGravity);

		// Set size
		func_70105_a(props.width / 32F, props.height / 32F);

		// Set max health
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(props.lifeMax);

		// Apply health
		func_70606_j(func_110138_aP());
	}

	protected void sync()
	{
		// Only raises the flag, so several calls in one tick still produce one packet in the
		// server update.
		netUpdate = true;
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();

		// Registers DATA_DIRECTION so the reads in faceDir() and getVel() and the write in the
		// living update have an entry.
		field_70180_af.func_187214_a(DATA_DIRECTION, Vec3d.field_186680_a);
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return props.hitSound;
	}

	@Override
	protected SoundEvent func_184615_bR()
	{
		return props.deathSound;
	}

	/**
	 * Called once per server living update, before the vel fields are published.
	 */
	public abstract void AI();

	public void handleDespawn()
	{
		// Non-boss mobs with field_70173_aa past 200 are removed when isInViewAngleOfAnyPlayer
		// with 24 is false; IBoss implementers are never removed here.
		if(field_70173_aa > 200 && !MobDespawner.isInViewAngleOfAnyPlayer(this, 24) && !(this instanceof IBoss))
			func_70106_y();
	}

	/**
	 * Client counterpart of AI(), called in its place on the remote side each update.
	 */
	@SideOnly(Side.CLIENT)
	public void FX()
	{
	}

	public void sharedTick()
	{
	}

	protected void faceDir()
	{
		// Turns toward the synced vector added to a point raised by func_70047_e(), by at most 10
		// degrees of yaw and of pitch per call.
		Vec3d dir = field_70180_af.func_187225_a(DATA_DIRECTION);
		if(dir != null)
			facePosition(dir.func_178787_e(func_174791_d().func_72441_c(0, func_70047_e(), 0)), 10F, 10F);
	}

	public abstract void initProps(EntityProps props);

	@Override
	protected void func_70609_aI()
	{
		// The client shows the gore once, on the first tick of dying.
		if(field_70170_p.field_72995_K && field_70725_aQ == 0)
			GoreManager.spawnGore(this);
		super.func_70609_aI();
	}

	@SideOnly(Side.CLIENT)
	public Vec3d getVel()
	{
		return field_70180_af.func_187225_a(DATA_DIRECTION);
	}

	@Override
	public void func_70636_d()
	{
		// Recomputed first so AI and FX read the current state of field_70737_aN.
		justHit = field_70737_aN > 0;

		// Update main data
		Main.update(this);

		super.func_70636_d();

		// A target that fails func_70089_S or passes func_175149_v is cleared, along with the
		// func_70624_b target.
		if(target != null && (!target.func_70089_S() || target.func_175149_v()))
		{
			target = null;
			func_70624_b(null);
		}

		// Taken from collideY as set by the last move, so any vertical clip, including one against
		// a ceiling, counts.
		field_70122_E = collideY;
		if(field_70170_p.field_72995_K)
			FX();
		else
		{
			// Velocity is published before being zeroed for a dead mob, so clients still see the
			// last AI velocity on that tick.
			AI();

			// Send velocity
			field_70180_af.func_187227_b(DATA_DIRECTION, new Vec3d(velX, velY, velZ));

			// Save old velocity
			oldVelX = velX;
			oldVelY = velY;
			oldVelZ = velZ;

			if(!func_70089_S())
			{
				velX = velZ = velY = 0F;
			}

			// Motion is replaced every update by the scaled vel fields. While field_70737_aN is
			// positive and func_70643_av() is non-null, the mob is instead pushed 0.25 along that
			// entity's yaw and pitch, scaled by 1 - knockBackResist, so 0.5 halves the push and 1
			// cancels it.
			if(props.overrideVel)
			{
				field_70159_w = velX * 0.075F;
				field_70181_x = velY * 0.075F;
				field_70179_y = velZ * 0.075F;

				if(field_70737_aN > 0 && this.func_70643_av() != null)
				{
					field_70159_w = Math.cos(Math.toRadians(this.func_70643_av().field_70177_z + 90F)) * 0.25D * Math.cos(Math.toRadians(-this.func_70643_av().field_70125_A));

					field_70179_y = Math.sin(Math.toRadians(this.func_70643_av().field_70177_z + 90F)) * 0.25D * Math.cos(Math.toRadians(-this.func_70643_av().field_70125_A));

					field_70181_x = Math.sin(Math.toRadians(-this.func_70643_av().field_70125_A)) * 0.25D;

					field_70159_w *= 1 - props.knockBackResist;
					field_70181_x *= 1 - props.knockBackResist;
					field_70179_y *= 1 - props.knockBackResist;
				}
			}

			if(this.netUpdate)
			{
				this.netUpdate = false;
				PacketSyncEntityNBT.sync(this);
			}

			handleDespawn();
		}

		// sharedTick runs on both sides, after AI or FX, unless field_70128_L is set.
		if(!field_70128_L)
			sharedTick();
	}

	@Override
	public float getEntityDefense(EntityPlayer attacker, EnumDamageType against)
	{
		// A flat props value, whatever the attacker or damage type.
		return props.defense;
	}

	@Override
	public int getBaseCoins()
	{
		return props.value;
	}

	/**
	 * Subclasses append their own drops here; the list is then extended and spawned by
	 * EntityLootManager.
	 */
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
	}

	@Override
	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
	{
		// Order matters: subclass items first, then hearts, mana and coins plus the event, then
		// spawning, and only then the superclass drop logic.
		NonNullList<ItemStack> drops = EntityLootManager.alloc();
		// Create a list with drop items
		createDrop(lootingModifier, source, drops);
		// Adds money
		EntityLootManager.createAuxDrops(this, source, drops);
		// Drops items into the world
		EntityLootManager.dropGeneratedLoot(this, drops);
		super.func_184610_a(wasRecentlyHit, lootingModifier, source);
	}

	/**
	 * Skips dead, spectating and creative players. A player replaces the current pick only if it
	 * is nearer and its aggressionIncrease is at least as high, so the result can depend on list
	 * order. targetCenter stores the chosen player's centre.
	 */
	protected void targetClosest()
	{
		Vec3d entCenter = AABBUtils.getCenter(func_174813_aQ());

		double closest = Double.POSITIVE_INFINITY;
		float aggro = 0F;
		for(EntityPlayer player : field_70170_p.field_73010_i)
		{
			PlayerDataTC pd = PlayerDataTC.get(player);
			if(player.field_70128_L || player.func_110143_aJ() <= 0F || player.func_175149_v() || pd.isCreative())
				continue;

			Vec3d playerBB = AABBUtils.getCenter(player.func_174813_aQ());

			double dist;
			float aggression;
			// aggro only rises, so a nearer player with a lower aggressionIncrease is skipped: A
			// at distance 10 with 2, then B at 5 with 1, keeps A.
			if((dist = playerBB.func_72438_d(entCenter)) < closest && (aggression = pd.attack().aggressionIncrease) >= aggro)
			{
				closest = dist;
				aggro = aggression;
				targetCenter = playerBB;
				target = player;
				func_70624_b(target);
			}
		}
	}

	@Override
	public void func_70091_d(MoverType type, double x, double y, double z)
	{
		// When field_70145_X is set, this block is skipped and collideX/Y/Z keep their previous
		// values.
		if(!this.field_70145_X)
		{
			double oldPosX = this.field_70165_t;
			double oldPosY = this.field_70163_u;
			double oldPosZ = this.field_70161_v;
			double origX = x;
			double origY = y;
			double origZ = z;

			// The requested move is clipped against the boxes in the swept area, y first, then x,
			// then z; super receives the clipped amounts, not the originals.
			List<AxisAlignedBB> collisionBoxes = this.field_70170_p.func_184144_a(this, this.func_174813_aQ().func_72321_a(x, y, z));

			if(y != 0.0D)
			{
				int count = collisionBoxes.size();
				for(int i = 0; i < count; i++)
				{
					y = collisionBoxes.get(i).func_72323_b(this.func_174813_aQ(), y);
				}
			}

			if(x != 0.0D)
			{
				int countX = collisionBoxes.size();
				for(int indexX = 0; indexX < countX; indexX++)
				{
					x = collisionBoxes.get(indexX).func_72316_a(this.func_174813_aQ(), x);
				}
			}

			if(z != 0.0D)
			{
				int countZ = collisionBoxes.size();
				for(int indexZ = 0; indexZ < countZ; indexZ++)
				{
					z = collisionBoxes.get(indexZ).func_72322_c(this.func_174813_aQ(), z);
				}
			}

			boolean onGround = (this.field_70122_E) || ((origY != y) && (origY < 0.0D));
			// A step is tried only when field_70138_W is positive, the mob is on ground or was
			// stopped while moving down, and some horizontal movement was lost.
			if((this.field_70138_W > 0.0F) && (onGround) && ((origX != x) || (origZ != z)))
			{
				double savedX = x;
				double savedY = y;
				double savedZ = z;
				y = this.field_70138_W;
				// Two candidates are tried against boxes gathered for the full step height: one
				// raised from the box expanded horizontally, one raised from the unexpanded box,
				// each then sliding in x and then z.
				List<AxisAlignedBB> stepBoxes = this.field_70170_p.func_184144_a(this, this.func_174813_aQ().func_72321_a(origX, y, origZ));

				AxisAlignedBB movedBox = this.func_174813_aQ();
				AxisAlignedBB movedBoxFlat = movedBox.func_72321_a(origX, 0.0D, origZ);

				double stepYUp = y;
				int upCount = stepBoxes.size();
				for(int upIndex = 0; upIndex < upCount; upIndex++)
				{
					stepYUp = stepBoxes.get(upIndex).func_72323_b(movedBoxFlat, stepYUp);
				}
				movedBox = movedBox.func_72317_d(0.0D, stepYUp, 0.0D);

				double moveX1 = origX;
				int sideXCount = stepBoxes.size();
				for(int sideXIndex = 0; sideXIndex < sideXCount; sideXIndex++)
				{
					moveX1 = stepBoxes.get(sideXIndex).func_72316_a(movedBox, moveX1);
				}
				movedBox = movedBox.func_72317_d(moveX1, 0.0D, 0.0D);

				double moveZ1 = origZ;
				int sideZCount = stepBoxes.size();
				for(int sideZIndex = 0; sideZIndex < sideZCount; sideZIndex++)
				{
					moveZ1 = stepBoxes.get(sideZIndex).func_72322_c(movedBox, moveZ1);
				}

				AxisAlignedBB movedBox2 = this.func_174813_aQ();
				double stepYDown = y;
				int downCount = stepBoxes.size();
				for(int downIndex = 0; downIndex < downCount; downIndex++)
				{
					stepYDown = stepBoxes.get(downIndex).func_72323_b(movedBox2, stepYDown);
				}
				movedBox2 = movedBox2.func_72317_d(0.0D, stepYDown, 0.0D);

				double moveX2 = origX;
				int downXCount = stepBoxes.size();
				for(int downXIndex = 0; downXIndex < downXCount; downXIndex++)
				{
					moveX2 = stepBoxes.get(downXIndex).func_72316_a(movedBox2, moveX2);
				}
				movedBox2 = movedBox2.func_72317_d(moveX2, 0.0D, 0.0D);

				double moveZ2 = origZ;
				int downZCount = stepBoxes.size();
				for(int downZIndex = 0; downZIndex < downZCount; downZIndex++)
				{
					moveZ2 = stepBoxes.get(downZIndex).func_72322_c(movedBox2, moveZ2);
				}

				double distSqA = moveX1 * moveX1 + moveZ1 * moveZ1;
				double distSqB = moveX2 * moveX2 + moveZ2 * moveZ2;
				// The candidate with more horizontal distance wins: (0.3, 0) against (0.1, 0.1)
				// picks the first, because 0.09 > 0.02.
				if(distSqA > distSqB)
				{
					x = moveX1;
					z = moveZ1;
					y = -stepYUp;
				}
				else
				{
					x = moveX2;
					z = moveZ2;
					y = -stepYDown;
				}

				int finalCount = stepBoxes.size();
				for(int finalIndex = 0; finalIndex < finalCount; finalIndex++)
				{
					y = stepBoxes.get(finalIndex).func_72323_b(this.func_174813_aQ(), y);
				}

				// If stepping gains no horizontal distance over the plain clipped move, the plain
				// result is restored, so ties keep the move without the step.
				if(savedX * savedX + savedZ * savedZ >= x * x + z * z)
				{
					x = savedX;
					y = savedY;
					z = savedZ;
				}
			}

			this.collideX = (origX != x);
			this.collideY = (origY != y);
			this.collideZ = (origZ != z);
		}
		super.func_70091_d(type, x, y, z);
	}

	public void facePosition(Vec3d pos, float maxYawIncrease, float maxPitchIncrease)
	{
		double dx = pos.field_72450_a - this.field_70165_t;
		double dz = pos.field_72449_c - this.field_70161_v;
		double dy = pos.field_72448_b - (this.field_70163_u + this.func_70047_e());
		double horizontalDist = MathHelper.func_76133_a(dx * dx + dz * dz);

		// Angles are converted from radians with 57.2957…, and yaw is shifted by -90.
		float yaw = (float) (MathHelper.func_181159_b(dz, dx) * 57.29577951308232D) - 90.0F;
		float pitch = (float) (-(MathHelper.func_181159_b(dy, horizontalDist) * 57.29577951308232D));

		this.field_70125_A = updateRotation(this.field_70125_A, pitch, maxPitchIncrease);
		this.field_70177_z = updateRotation(this.field_70177_z, yaw, maxYawIncrease);
	}

	private float updateRotation(float angle, float targetAngle, float maxIncrease)
	{
		// The difference, after func_76142_g, is clamped to ±maxIncrease; the returned sum is not
		// wrapped again.
		float delta = MathHelper.func_76142_g(targetAngle - angle);
		if(delta > maxIncrease)
		{
			delta = maxIncrease;
		}
		if(delta < -maxIncrease)
		{
			delta = -maxIncrease;
		}
		return angle + delta;
	}

	protected boolean atTickRate(int rate)
	{
		// True on every rate-th value of field_70173_aa, for example 0, 20 and 40 for a rate of
		// 20; a rate of 0 throws ArithmeticException.
		return field_70173_aa % rate == 0;
	}
}
