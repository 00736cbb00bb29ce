/*
 * Simulates a configurable projectile that an IAmmo item supplies, from spawn to death. Each call
 * of func_70071_h_ runs onUpdateNoExtraUpdates extraUpdates + 1 times. Each pass can re-pick and
 * steer toward the nearest visible enemy, checks expiry, moves through onUpdateWithPhysics and
 * hands every ray hit to func_70184_a, which damages each entity once up to the ammo's pierce
 * limit and makes block hits stick, bounce or end the projectile. Textures, renderer id, light,
 * target id, collision flag and stick position live in the synced parameters registered in
 * func_70088_a, so the side where field_72995_K is false writes them and the other side reads
 * them. The ammo item gets spawn, update, collision, expiry and death callbacks unless
 * disableAmmoAI is set.
 */
package tk.galdario.terraria.entity.projectile;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.impl.IGlowingEntity;
import com.galdario.hammercore.utils.AABBUtils;
import com.galdario.hammercore.utils.base.Cast;
import com.galdario.hammercore.utils.base.EvtBus;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.ICollideListener;
import tk.galdario.terraria.api.client.render.AmmoRenderingRegistry;
import tk.galdario.terraria.api.datasync.ColoredLightDataSerializer;
import tk.galdario.terraria.api.datasync.VectorDataSerializer;
import tk.galdario.terraria.api.entity.IClientUpdatable;
import tk.galdario.terraria.api.entity.IEnemy;
import tk.galdario.terraria.api.entity.INoCritDamageEntity;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.events.calc.CalculateEffectiveVelocityEvent;
import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.net.entity.PacketSyncEntityVelocity;

@SuppressWarnings("deprecation")
public class EntityGeneralAmmo extends EntityThrowable implements IGlowingEntity, INoCritDamageEntity
{
	/**
	 * Synced parameters; each must be registered with a default in func_70088_a before any getter
	 * or setter below reads or writes it.
	 */
	private static final DataParameter<String> ITEM_TEXTURE = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187194_d);
	private static final DataParameter<String> RENDER_TEXTURE = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187194_d);
	private static final DataParameter<String> RENDERER = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187194_d);
	private static final DataParameter<Integer> TRACK_ENTITY = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187192_b);
	private static final DataParameter<Boolean> NET_COLLISION = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187198_h);
	/**
	 * AMMO_LIGHT and STICK_POS use project serializers and default to null; a null light makes
	 * produceColoredLight return null, and a null stick position leaves movement alone.
	 */
	private static final DataParameter<ColoredLight> AMMO_LIGHT = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, ColoredLightDataSerializer.INSTANCE);
	private static final DataParameter<Float> THROW_YAW = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187193_c);
	private static final DataParameter<Float> THROW_PITCH = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, DataSerializers.field_187193_c);
	private static final DataParameter<Vec3d> STICK_POS = EntityDataManager.func_187226_a(EntityGeneralAmmo.class, VectorDataSerializer.INSTANCE);

	/**
	 * Used only to cut each velocity component to a random 0 to 20 percent when the block a stuck
	 * projectile sits in changes.
	 */
	public final Random field_70146_Z = new Random();
	/**
	 * Serialized under "Item" without a null check, so it must be set before func_70014_b runs; it
	 * is also passed to applyDamage.
	 */
	public ItemStack ammoStack;
	/**
	 * On the side where field_72995_K is true it may start null and be resolved later from the
	 * ITEM_TEXTURE registry name.
	 */
	public IAmmo ammo;
	public IClientUpdatable clientTicker;
	/**
	 * Added to the ammo's base damage in getActualDamage.
	 */
	public float powerup;
	public ICollideListener icl;
	public ResourceLocation renderLocation;
	/**
	 * Subtracted from vertical motion after drag in each physics step, through func_70185_h.
	 */
	public float gravity = 0;
	public boolean doCriticalDamage = true;
	public boolean isSticky = false;

	/**
	 * >0 - attract strength
	 */
	public float followEnemyStrength = 0;
	/**
	 * Speed each homing step aims for; set by setEffectiveVelocity or read back from NBT.
	 */
	public float effectiveVelocity;
	/**
	 * Remaining bounces: each block bounce lowers it by one, and at 0 or below the next block hit
	 * ends the projectile.
	 */
	public int maxBounces = 0;
	/**
	 * Scales X and Z motion after a bounce, while bounceCoeficientY scales Y motion.
	 */
	public float bounceCoeficient = 1;
	public float bounceCoeficientY = 1;
	/**
	 * This value dictates how many additional times per tick {@link #onUpdateNoExtraUpdates()} will be executed.
	 */
	public int extraUpdates;
	/**
	 * Only gates the applyDamage call; hit entities still count toward the pierce limit when this
	 * is false.
	 */
	public boolean inflictsDamage = true;
	/**
	 * Maximal way-lifetime of projectile, set -1 for infinite lifetime.
	 */
	public int maxAge = -1;
	/**
	 * Becomes true on the first update that has non-null ammo, so onSpawned runs at most once, and
	 * is skipped entirely when disableAmmoAI is set.
	 */
	public boolean avoidBulletSetup = false;
	public boolean disableAmmoAI = false;
	/**
	 * Chosen in func_70071_h_ where field_72995_K is false, and rebuilt on the other side from
	 * TRACK_ENTITY in func_184206_a.
	 */
	private EntityLivingBase attackTarget;
	/**
	 * Holds every ray given to func_70184_a, including rays it then ignores.
	 */
	public RayTraceResult lastHit;
	/**
	 * Count of distinct entities processed for damage, compared against getMaxEntityPierceAmount.
	 */
	int entityImpacts = 0;
	/**
	 * Entities already processed, so repeat hits on the same entity do nothing; it is not written
	 * to NBT, so it starts empty after loading while entityImpacts is restored.
	 */
	Set<Entity> collisions = new HashSet<>();
	/**
	 * When false, entity hits still reach onCollided but return before damage and pierce counting.
	 */
	public boolean processDamageOnCollission = true;
	/**
	 * <b>EXTREMELY</b> experimental. Will use specific renderer instead of standard ones.
	 */
	public Object renderer;

	/**
	 * extraUpdates is stored before the event is posted so listeners see the new value. Example:
	 * weapon 6, projectile 2, multiplier 1 and addend 4 give (6 + 2) * 1 / 4 + 4 / 4 = 3.
	 */
	public void setEffectiveVelocity(float weaponVelocity, float projectileVelocity, int extraUpdates)
	{
		this.extraUpdates = extraUpdates;
		CalculateEffectiveVelocityEvent e = new CalculateEffectiveVelocityEvent(this);
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);

		effectiveVelocity = (weaponVelocity + projectileVelocity) * e.getMult() / 4 + e.getAdd() / 4.0F;
	}

	/**
	 * The world-only and position constructors set both field_70130_N and field_70131_O to 0.125F,
	 * while the thrower constructor uses 0.25F.
	 */
	public EntityGeneralAmmo(World worldIn)
	{
		super(worldIn);
		field_70145_X = false;
		field_70130_N = field_70131_O = 0.125F;
	}

	public EntityGeneralAmmo(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
		field_70145_X = false;
		field_70130_N = field_70131_O = 0.125F;
	}

	public EntityGeneralAmmo(World worldIn, EntityLivingBase throwerIn)
	{
		super(worldIn, throwerIn);
		field_70145_X = false;
		field_70130_N = field_70131_O = 0.25F;
	}

	/**
	 * Returns null when no light is synced, otherwise the synced light moved to this entity for
	 * partialTicks.
	 */
	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		ColoredLight light = getLight();
		if(light != null)
		{
			return light.reposition(this, partialTicks);
		}
		return null;
	}

	/**
	 * Empty strings mark an unset texture or renderer, and -1 marks no tracked target.
	 */
	@Override
	protected void func_70088_a()
	{
		this.field_70180_af.func_187214_a(ITEM_TEXTURE, "");
		this.field_70180_af.func_187214_a(RENDER_TEXTURE, "");
		this.field_70180_af.func_187214_a(RENDERER, "");
		this.field_70180_af.func_187214_a(AMMO_LIGHT, null);
		this.field_70180_af.func_187214_a(TRACK_ENTITY, -1);
		this.field_70180_af.func_187214_a(NET_COLLISION, false);
		this.field_70180_af.func_187214_a(THROW_PITCH, 0F);
		this.field_70180_af.func_187214_a(THROW_YAW, 0F);
		this.field_70180_af.func_187214_a(STICK_POS, null);
		super.func_70088_a();
	}

	public float getThrowYaw()
	{
		return field_70180_af.func_187225_a(THROW_YAW);
	}

	public float getThrowPitch()
	{
		return field_70180_af.func_187225_a(THROW_PITCH);
	}

	public void setThrowYaw(float yaw)
	{
		field_70180_af.func_187227_b(THROW_YAW, yaw);
	}

	public void setThrowPitch(float pitch)
	{
		field_70180_af.func_187227_b(THROW_PITCH, pitch);
	}

	/**
	 * A null id is stored as an empty string, which getRenderer and notifyDataManagerChangeClient
	 * turn back into a null renderer.
	 */
	public void setRenderer(ResourceLocation id)
	{
		this.field_70180_af.func_187227_b(RENDERER, id == null ? "" : id.toString());
	}

	/**
	 * Resolves the renderer again from the synced id on every call, caches it in renderer, and
	 * returns it through Cast.cast to the renderer interface.
	 */
	@Nullable
	@SideOnly(Side.CLIENT)
	public AmmoRenderingRegistry.IAmmoRenderer getRenderer()
	{
		String rid = this.field_70180_af.func_187225_a(RENDERER);
		if(rid.isEmpty()) renderer = null;
		else renderer = AmmoRenderingRegistry.getRenderer(new ResourceLocation(rid));
		return Cast.cast(renderer, AmmoRenderingRegistry.IAmmoRenderer.class);
	}

	public String getItemTexture()
	{
		return field_70180_af.func_187225_a(ITEM_TEXTURE);
	}

	public void setItemTexture(String val)
	{
		this.field_70180_af.func_187227_b(ITEM_TEXTURE, val);
	}

	public String getRenderTexture()
	{
		return field_70180_af.func_187225_a(RENDER_TEXTURE);
	}

	public void setRenderTexture(String val)
	{
		this.field_70180_af.func_187227_b(RENDER_TEXTURE, val);
	}

	public ColoredLight getLight()
	{
		return field_70180_af.func_187225_a(AMMO_LIGHT);
	}

	public void setLight(ColoredLight val)
	{
		this.field_70180_af.func_187227_b(AMMO_LIGHT, val);
	}

	/**
	 * Gets the gravity to apply to this Entity.
	 */
	protected float func_70185_h()
	{
		return func_189652_ae() ? 0.0F : gravity;
	}

	@Override
	public void func_70071_h_()
	{
		// One-time setup for the first update that has ammo.
		if(!avoidBulletSetup && this.ammo != null)
		{
			if(!disableAmmoAI) this.ammo.onSpawned(this);
			this.avoidBulletSetup = true;
		}
		
		// Counts consecutive calls with NET_COLLISION set and resets to 0 otherwise, giving
		// getInGroundTime its tick value.
		if(field_70170_p.field_72995_K)
		{
			if(field_70180_af.func_187225_a(NET_COLLISION)) ++displayCollisionTime;
			else displayCollisionTime = 0;
		}

		if(clientTicker == null && this.ammo != null)
			clientTicker = this.ammo;

		// Example: extraUpdates 2 gives three passes per call, so three moves, hit checks and ammo
		// updates.
		for(int i = 0; i < extraUpdates + 1; ++i)
		{
			// Targets are searched within 64 blocks of the bounding box and must be alive, enemies
			// and in direct line of sight; the nearest wins and ties keep the first found.
			if(!field_70170_p.field_72995_K && followEnemyStrength != 0)
			{
				List<EntityLivingBase> enemies = field_70170_p.func_175647_a(EntityLivingBase.class, func_174813_aQ().func_186662_g(64D), enemy -> enemy.func_70089_S() && IEnemy.isEnemy(enemy) && RayHelper.hasDirectLineOfSight(this, enemy));

				if(!enemies.isEmpty())
				{
					EntityLivingBase closest = null;
					double closestDist = Double.POSITIVE_INFINITY;

					for(EntityLivingBase e : enemies)
					{
						double ed = e.func_70032_d(this);
						if(closest == null || closestDist > ed)
						{
							closestDist = ed;
							closest = e;
						}
					}

					this.attackTarget = closest;
				} else this.attackTarget = null;

				// Publishes the target's id, or -1, so func_184206_a can rebuild attackTarget on
				// the receiving side.
				this.field_70180_af.func_187227_b(TRACK_ENTITY, this.attackTarget != null ? this.attackTarget.func_145782_y() : -1);
			}

			onUpdateNoExtraUpdates();
		}

		// The stick position is non-null only while field_174854_a is set, which sticky hits turn
		// on.
		Vec3d forcePos = field_174854_a ? func_174791_d() : null;

		if(!field_70170_p.field_72995_K)
			field_70180_af.func_187227_b(STICK_POS, forcePos);

		// Velocity is resent whenever field_70173_aa is a multiple of 20.
		if(!field_70170_p.field_72995_K && field_70173_aa % 20 == 0)
			PacketSyncEntityVelocity.sync(this);

		// Where field_72995_K is true, a synced stick position overwrites the current and previous
		// coordinates alike, so the stuck projectile shows no motion between frames.
		forcePos = field_70180_af.func_187225_a(STICK_POS);
		if(field_70170_p.field_72995_K && forcePos != null)
		{
			field_70165_t = field_70169_q = field_70142_S = forcePos.field_72450_a;
			field_70163_u = field_70167_r = field_70137_T = forcePos.field_72448_b;
			field_70161_v = field_70166_s = field_70136_U = forcePos.field_72449_c;
		}

		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	@SideOnly(Side.CLIENT)
	public void preRender()
	{
		// Keep a stuck projectile rendered at its synced position.
		Vec3d forcePos = field_70180_af.func_187225_a(STICK_POS);

		if(forcePos != null)
		{
			field_70165_t = field_70169_q = field_70142_S = forcePos.field_72450_a;
			field_70163_u = field_70167_r = field_70137_T = forcePos.field_72448_b;
			field_70161_v = field_70166_s = field_70136_U = forcePos.field_72449_c;
		}
	}

	/**
	 * One movement pass: ammo client hook, age expiry, homing, and removal through func_70106_y on
	 * the side where field_72995_K is false when maxAge is 0 or less and the motion vector is
	 * shorter than 0.25, then texture sync, physics, a second hit trace and the ammo update.
	 */
	public void onUpdateNoExtraUpdates()
	{
		if(field_70170_p.field_72995_K && ammo != null)
			ammo.onClientUpdate(this);

		// Remove expired ammo
		if(maxAge > 0 && field_70173_aa >= maxAge && !field_70170_p.field_72995_K)
		{
			// Expiry applies only when maxAge is above 0, so -1 and 0 never expire by age;
			// func_70106_y runs first, so onSetDead precedes onAmmoExpired and dropAmmo, and the
			// return skips this pass's movement.
			func_70106_y();

			if(ammo != null && !disableAmmoAI)
			{
				ammo.onAmmoExpired(this);
				ammo.dropAmmo(field_70170_p, func_174791_d(), this);
			}
			return;
		}

		// Track targeted entity
		if(attackTarget != null && attackTarget.func_110143_aJ() > 0 && !attackTarget.field_70128_L && RayHelper.hasDirectLineOfSight(this, attackTarget))
		{
			// Aims at the center of the target's box with a vector of length effectiveVelocity and
			// blends it with the current motion by followEnemyStrength clipped to 0..1. Example:
			// target 10 blocks along +X with effectiveVelocity 2 gives the aim (2, 0, 0).
			Vec3d targetPos = AABBUtils.getCenter(attackTarget.func_174813_aQ());
			double smX = targetPos.field_72450_a - field_70165_t;
			double smY = targetPos.field_72448_b - field_70163_u;
			double smZ = targetPos.field_72449_c - field_70161_v;
			double dist = MathHelper.func_76133_a(smX * smX + smY * smY + smZ * smZ);
			smX /= dist / effectiveVelocity;
			smY /= dist / effectiveVelocity;
			smZ /= dist / effectiveVelocity;
			float ival = com.galdario.hammercore.utils.math.MathHelper.clip(followEnemyStrength, 0, 1);
			field_70159_w = com.galdario.hammercore.utils.math.MathHelper.interpolate(field_70159_w, smX, ival);
			field_70181_x = com.galdario.hammercore.utils.math.MathHelper.interpolate(field_70181_x, smY, ival);
			field_70179_y = com.galdario.hammercore.utils.math.MathHelper.interpolate(field_70179_y, smZ, ival);
		} else this.attackTarget = null;

		// Destroy projectile if it moves too slowly
		if(!field_70170_p.field_72995_K && maxAge <= 0 && new Vec3d(field_70159_w, field_70181_x, field_70179_y).func_72438_d(Vec3d.field_186680_a) < .25)
			func_70106_y();

		// Run ammo updates
		try
		{
			// The side where field_72995_K is false republishes the ammo item's registry name on
			// every pass. On the other side a non-empty RENDER_TEXTURE takes priority, and only
			// when none is set is ammo looked up in the Forge item registry by ITEM_TEXTURE, its
			// texture then becoming renderLocation.
			if(ammo != null && !field_70170_p.field_72995_K)
				setItemTexture(Objects.toString(((Item) ammo).getRegistryName()));
			else if(field_70170_p.field_72995_K)
			{
				String rt = getRenderTexture();
				if(rt != null && !rt.isEmpty())
					renderLocation = new ResourceLocation(rt);
				if(ammo == null && renderLocation == null)
				{
					String tex = getItemTexture();
					if(tex != null && !tex.isEmpty())
					{
						ammo = Cast.cast(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tex)), IAmmo.class);
						if(ammo != null)
							renderLocation = ammo.getTexture(new ItemStack((Item) ammo));
					}
				}
			}

			Vec3d pos = func_174791_d();
			onUpdateWithPhysics();
			Vec3d npos = func_174791_d();
			// A second trace covers the path actually moved in this step, for a projectile that
			// step left alive.
			RayTraceResult rt = field_70128_L ? null : RayHelper.vectorRayTrace(field_70170_p, pos, npos, this);
			if(rt != null)
				func_70184_a(rt);

			// Runs after the move and both hit checks, so the ammo sees this pass's post-hit
			// state.
			if(ammo != null && !disableAmmoAI)
				ammo.onUpdate(this);
		} catch(Throwable e)
		{
			// Any exception from this pass is printed and swallowed, so the update continues with
			// the next pass.
			e.printStackTrace();
		}
	}

	/**
	 * Runs for every synced parameter change; renderer changes are handled only where
	 * field_72995_K is true, target changes on either side.
	 */
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		if(field_70170_p != null && field_70170_p.field_72995_K)
			notifyDataManagerChangeClient(key);

		if(key == TRACK_ENTITY)
		{
			int track = field_70180_af.func_187225_a(TRACK_ENTITY);

			// -1 clears the target; any other id is looked up in the world and cast to a living
			// entity.
			if(track == -1)
				attackTarget = null;
			else attackTarget = Cast.cast(field_70170_p.func_73045_a(track), EntityLivingBase.class);
		}
	}

	/**
	 * Same resolution as getRenderer, run only when RENDERER changes so the cached renderer
	 * follows the synced id.
	 */
	@SideOnly(Side.CLIENT)
	public void notifyDataManagerChangeClient(DataParameter<?> key)
	{
		if(key == RENDERER)
		{
			String rid = this.field_70180_af.func_187225_a(RENDERER);
			if(rid.isEmpty()) renderer = null;
			else renderer = AmmoRenderingRegistry.getRenderer(new ResourceLocation(rid));
		}
	}

	/**
	 * Example: displayCollisionTime 5 and partialTime 0.3 give 5.3; it is 0 while NET_COLLISION is
	 * false.
	 */
	public float getInGroundTime(float partialTime)
	{
		if(!this.field_70180_af.func_187225_a(NET_COLLISION)) return 0;
		return displayCollisionTime + partialTime;
	}

	/**
	 * Reached from onUpdateWithPhysics and again from the second trace in onUpdateNoExtraUpdates,
	 * so one pass can handle two rays; the collisions set keeps a single entity from being damaged
	 * twice.
	 */
	@Override
	protected void func_70184_a(RayTraceResult ray)
	{
		try
		{
			// A sticky block hit on the side where field_72995_K is false stops all motion, snaps
			// to the hit point, records the block and its position for onUpdateWithPhysics to
			// check later, turns gravity off, and resyncs velocity at once.
			if(isSticky && ray.field_72313_a == RayTraceResult.Type.BLOCK && !field_70170_p.field_72995_K && RayHelper.hasCollidedWithBlock(ray, this))
			{
				this.field_174854_a = true;
				this.field_70179_y = 0;
				this.field_70181_x = 0;
				this.field_70159_w = 0;
				field_70145_X = true;
				func_70634_a(ray.field_72307_f.field_72450_a, ray.field_72307_f.field_72448_b, ray.field_72307_f.field_72449_c);
				this.xTile = ray.func_178782_a().func_177958_n();
				this.yTile = ray.func_178782_a().func_177956_o();
				this.zTile = ray.func_178782_a().func_177952_p();
				this.inTile = field_70170_p.func_180495_p(ray.func_178782_a()).func_177230_c();
				this.func_189654_d(true);

				PacketSyncEntityVelocity.sync(this);
			}

			// Recorded before the side and ammo check, so lastHit updates even where the rest of
			// the handling is skipped.
			lastHit = ray;
			if(field_70170_p.field_72995_K ||
			// Projectile props are not loaded? Uninitialized entity? Skip.
					ammo == null)
				return;

			Entity hit = ray.field_72308_g;

			Vec3d collidePos = ray.field_72307_f;

			// For an entity ray without a hit point, traces from this box's center along motion
			// times 100 against the target box, falling back to the target box's center when that
			// trace misses.
			if(collidePos == null && ray.field_72308_g != null)
			{
				Vec3d vpos = AABBUtils.getCenter(func_174813_aQ());

				RayTraceResult res = ray.field_72308_g.func_174813_aQ().func_72327_a(vpos, vpos.func_72441_c(field_70159_w * 100, field_70181_x * 100, field_70179_y * 100));

				if(res != null && res.field_72313_a != RayTraceResult.Type.MISS)
					collidePos = res.field_72307_f;
				else collidePos = AABBUtils.getCenter(ray.field_72308_g.func_174813_aQ());
			}

			// Block hits always notify the ammo; an entity hit is skipped only when its id equals
			// that of field_70192_c.
			if(!disableAmmoAI && (hit == null || this.field_70192_c == null || this.field_70192_c.func_145782_y() != hit.func_145782_y()))
				ammo.onCollided(this, ray, collidePos);

			if(hit != null)
			{
				if(!processDamageOnCollission) return;

				// Hits on the entity returned by func_85052_h are ignored by id.
				if(this.func_85052_h() != null && hit.func_145782_y() == func_85052_h().func_145782_y())
					return;

				// Each entity is damaged only once.
				if(!this.collisions.contains(hit))
				{
					AmmoProperty prop = this.ammo.getAmmoProperties();

					if(prop != null && inflictsDamage)
						prop.applyDamage(this, hit, getActualDamage(), 1F, ammoStack);

					this.collisions.add(hit);

					++entityImpacts;

					// Example: a pierce amount of 3 ends the projectile on the third distinct
					// entity; 1 or less ends it on the first.
					if(entityImpacts >= ammo.getMaxEntityPierceAmount())
					{
						func_70106_y();
					}
				}
			} else if(ray.field_72313_a == RayTraceResult.Type.BLOCK)
			{
				// Block rays that RayHelper does not confirm as real collisions are ignored, and
				// sticky projectiles return here because sticking was handled above.
				if(!RayHelper.hasCollidedWithBlock(ray, this))
					return;

				if(isSticky)
					return;

				// With no bounces left, a block hit drops the ammo item and ends the projectile.
				if(maxBounces <= 0)
				{
					if(!disableAmmoAI)
						ammo.dropAmmo(field_70170_p, func_174791_d(), this);
					func_70106_y();
					return;
				}

				// Reverses the motion component on the hit face's axis, scales it, and zeroes
				// components under 0.04. Example: (0.5, -0.3, 0.1) hitting a Y face with
				// coefficients 0.8 and 0.5 becomes (0.4, 0.15, 0.08).
				EnumFacing.Axis axis = ray.field_178784_b.func_176740_k();

				if(axis == EnumFacing.Axis.X)
					field_70159_w = -field_70159_w;
				if(axis == EnumFacing.Axis.Y)
					field_70181_x = -field_70181_x;
				if(axis == EnumFacing.Axis.Z)
					field_70179_y = -field_70179_y;

				field_70159_w *= bounceCoeficient;
				field_70181_x *= bounceCoeficientY;
				field_70179_y *= bounceCoeficient;

				if(Math.abs(field_70159_w) < 0.04)
					field_70159_w = 0;
				if(Math.abs(field_70181_x) < 0.04)
					field_70181_x = 0;
				if(Math.abs(field_70179_y) < 0.04)
					field_70179_y = 0;

				maxBounces--;
			} else
			{
				// Any ray that is neither an entity nor a block hit drops the ammo item and ends
				// the projectile.
				if(!disableAmmoAI)
					ammo.dropAmmo(field_70170_p, func_174791_d(), this);
				func_70106_y();
			}
		} catch(Throwable err)
		{
			err.printStackTrace();
		}
	}

	/**
	 * Example: powerup 2 and property damage 7 give 9; without ammo or properties only powerup
	 * counts.
	 */
	public float getActualDamage()
	{
		float v = this.powerup;
		AmmoProperty props;
		if(this.ammo != null && (props = this.ammo.getAmmoProperties()) != null)
		{
			v += props.damage;
		}
		return v;
	}

	/**
	 * Ignores the victim; only doCriticalDamage decides.
	 */
	@Override
	public boolean disableCriticalDamage(Entity victim)
	{
		return !doCriticalDamage;
	}

	/**
	 * Every removal path in this class goes through here, so onSetDead fires for expiry, slowness,
	 * piercing and final block hits alike.
	 */
	@Override
	public void func_70106_y()
	{
		if(ammo != null && !disableAmmoAI)
			ammo.onSetDead(this);
		super.func_70106_y();
	}

	/**
	 * Target, hit set, stick position and stuck block are not written, so they start fresh after
	 * loading.
	 */
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);

		compound.func_74782_a("Item", ammoStack.serializeNBT());
		compound.func_74776_a("Powerup", powerup);
		compound.func_74778_a("Texture", renderLocation != null ? renderLocation.toString() : "");
		compound.func_74778_a("Render", field_70180_af.func_187225_a(RENDERER));
		compound.func_74776_a("Gravity", gravity);
		compound.func_74757_a("Crit", doCriticalDamage);
		compound.func_74776_a("FollowC", followEnemyStrength);
		compound.func_74776_a("EffectVel", effectiveVelocity);
		compound.func_74768_a("MaxBounces", maxBounces);
		compound.func_74776_a("BounceC", bounceCoeficient);
		compound.func_74776_a("BounceCY", bounceCoeficientY);
		compound.func_74768_a("XtraUpdates", extraUpdates);
		compound.func_74757_a("Hurtful", inflictsDamage);
		compound.func_74768_a("MaxAge", maxAge);
		compound.func_74757_a("DisableAmmoAI", disableAmmoAI);
		compound.func_74768_a("Impacts", entityImpacts);
		compound.func_74768_a("InGroundTime", field_70194_h);
		compound.func_74757_a("IsSticky", isSticky);
		compound.func_74757_a("ProcDmg", processDamageOnCollission);
	}

	/**
	 * ammo is set only when the saved stack holds an IAmmo item, and clientTicker follows it even
	 * when null. Missing keys read as 0 or false, so a compound without BounceC gives a
	 * coefficient of 0 rather than the field default of 1.
	 */
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);

		this.ammoStack = new ItemStack(compound.func_74775_l("Item"));
		if(!ammoStack.func_190926_b() && ammoStack.func_77973_b() instanceof IAmmo)
			this.ammo = (IAmmo) ammoStack.func_77973_b();
		clientTicker = ammo;
		this.powerup = compound.func_74760_g("Powerup");
		if(!compound.func_74779_i("Texture").isEmpty())
			this.renderLocation = new ResourceLocation(compound.func_74779_i("Texture"));
		this.setRenderer(new ResourceLocation(compound.func_74779_i("Render")));
		this.gravity = compound.func_74760_g("Gravity");
		this.doCriticalDamage = compound.func_74767_n("Crit");

		this.followEnemyStrength = compound.func_74760_g("FollowC");
		this.effectiveVelocity = compound.func_74760_g("EffectVel");
		this.maxBounces = compound.func_74762_e("MaxBounces");
		this.bounceCoeficient = compound.func_74760_g("BounceC");
		this.bounceCoeficientY = compound.func_74760_g("BounceCY");
		this.extraUpdates = compound.func_74762_e("XtraUpdates");
		this.inflictsDamage = compound.func_74767_n("Hurtful");
		this.maxAge = compound.func_74762_e("MaxAge");
		this.disableAmmoAI = compound.func_74767_n("DisableAmmoAI");
		this.entityImpacts = compound.func_74762_e("Impacts");
		this.field_70194_h = compound.func_74762_e("InGroundTime");
		this.isSticky = compound.func_74767_n("IsSticky");
		this.processDamageOnCollission = compound.func_74767_n("ProcDmg");
	}

	// ================================================================

	private int xTile;
	/**
	 * With xTile above, these hold the block and position of a sticky hit; onUpdateWithPhysics
	 * keeps the projectile stuck while the block there stays the same.
	 */
	private int yTile;
	private int zTile;
	private Block inTile;
	/**
	 * Client-side count read by getInGroundTime.
	 */
	public int displayCollisionTime;
	/**
	 * Counts steps spent stuck in an unchanged block, is saved as InGroundTime, and resets to 0
	 * when that block changes.
	 */
	public int field_70194_h;
	private int ticksInAir;
	/**
	 * Steps of grace before field_184539_c is cleared.
	 */
	private int ignoreTime;

	/**
	 * When func_175623_d is false for its own position and RayHelper reports physical overlap, a
	 * sticky projectile stops as on a sticky block hit, but without snapping or recording a block.
	 */
	@Override
	protected void func_191955_a(IBlockState state)
	{
		if(!this.field_70170_p.func_175623_d(func_180425_c()))
		{
			if(this.isSticky && RayHelper.doesEntityPhysicallyCollide(this, func_180425_c()))
			{
				this.field_174854_a = true;
				this.field_70179_y = 0;
				this.field_70181_x = 0;
				this.field_70159_w = 0;
				field_70145_X = true;
				this.func_189654_d(true);
				PacketSyncEntityVelocity.sync(this);
			}
		}
	}

	/**
	 * One physics step: base update, stuck check, block and entity tracing, hit dispatch,
	 * movement, rotation smoothing, drag and gravity.
	 */
	public void onUpdateWithPhysics()
	{
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;
		onUpdateSuperest();

		if(this.field_70191_b > 0)
		{
			--this.field_70191_b;
		}

		// While stuck and the recorded block is unchanged, counts the time and returns before any
		// movement; if the block changed, it unsticks with heavily damped motion.
		if(this.field_174854_a)
		{
			BlockPos thePos = new BlockPos(this.xTile, this.yTile, this.zTile);

			if(this.field_70170_p.func_180495_p(thePos).func_177230_c() == this.inTile)
			{
				++this.field_70194_h;

				if(this.isSticky && RayHelper.doesEntityPhysicallyCollide(this, thePos))
				{
					this.field_70179_y = 0;
					this.field_70181_x = 0;
					this.field_70159_w = 0;
					this.func_189654_d(true);
					field_70145_X = true;
				}

				return;
			}

			this.field_174854_a = false;
			this.field_70159_w *= (double) (this.field_70146_Z.nextFloat() * 0.2F);
			this.field_70181_x *= (double) (this.field_70146_Z.nextFloat() * 0.2F);
			this.field_70179_y *= (double) (this.field_70146_Z.nextFloat() * 0.2F);
			this.field_70194_h = 0;
			this.ticksInAir = 0;
		} else
		{
			// A free-flying step turns gravity back on if a sticky hit had disabled it.
			++this.ticksInAir;

			if(this.func_189652_ae())
			{
				this.func_189654_d(false);
				this.field_70145_X = false;
			}
		}

		Vec3d vec3d1 = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3d vec3d = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		// Length of this step's motion; NET_COLLISION is set when it is 0.06 or less. Example:
		// motion (0.03, 0.04, 0) has length 0.05, which sets it.
		double sublifetime = vec3d1.func_72438_d(vec3d);

		if(!field_70170_p.field_72995_K) this.field_70180_af.func_187227_b(NET_COLLISION, this.field_70132_H || this.field_174854_a || sublifetime <= 0.06);

		// A block hit shortens the trace end to the hit point, so entities beyond the block are
		// not picked.
		RayTraceResult raytraceresult = this.field_70170_p.func_72933_a(vec3d1, vec3d);
		vec3d1 = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		vec3d = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);

		if(raytraceresult != null)
		{
			vec3d = new Vec3d(raytraceresult.field_72307_f.field_72450_a, raytraceresult.field_72307_f.field_72448_b, raytraceresult.field_72307_f.field_72449_c);
		}

		Entity entity = null;
		// Candidates lie in this box stretched by motion and grown by 1.0; each candidate's box,
		// grown by 0.3, is traced, and the smallest squared distance wins.
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_186662_g(1.0D));
		double d0 = 0.0D;
		boolean flag = false;

		for(int i = 0; i < list.size(); ++i)
		{
			Entity entity1 = list.get(i);

			if(entity1.func_70067_L())
			{
				// While field_70173_aa is below 2 and field_70192_c is set, the first candidate
				// becomes field_184539_c and is skipped, and it stays skipped on later steps.
				if(entity1 == this.field_184539_c)
				{
					flag = true;
				} else if(this.field_70192_c != null && this.field_70173_aa < 2 && this.field_184539_c == null)
				{
					this.field_184539_c = entity1;
					flag = true;
				} else
				{
					flag = false;
					AxisAlignedBB axisalignedbb = entity1.func_174813_aQ().func_186662_g(0.30000001192092896D);
					RayTraceResult raytraceresult1 = axisalignedbb.func_72327_a(vec3d1, vec3d);

					if(raytraceresult1 != null)
					{
						double d1 = vec3d1.func_72436_e(raytraceresult1.field_72307_f);

						if(d1 < d0 || d0 == 0.0D)
						{
							entity = entity1;
							d0 = d1;
						}
					}
				}
			}
		}

		if(this.field_184539_c != null)
		{
			if(flag)
			{
				// Without flag, ignoreTime counts down: from 2 it clears field_184539_c on the
				// third such step.
				this.ignoreTime = 2;
			} else if(this.ignoreTime-- <= 0)
			{
				this.field_184539_c = null;
			}
		}

		// An entity hit replaces any block hit for this step.
		if(entity != null)
		{
			raytraceresult = new RayTraceResult(entity);
		}

		// Handled only when the Forge projectile impact event is not cancelled.
		if(raytraceresult != null && !ForgeEventFactory.onProjectileImpact(this, raytraceresult))
		{
			this.func_70184_a(raytraceresult);
		}

		// Set from maxBounces before moving: true once no bounces remain.
		this.field_70145_X = maxBounces <= 0;
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		// Yaw and pitch come from motion in degrees; previous angles are wrapped to within 180
		// degrees of them, then moved 20 percent of the way. Example: previous yaw 170 and new yaw
		// -170 wrap the previous to -190, giving -186.
		this.field_70177_z = (float) (MathHelper.func_181159_b(this.field_70159_w, this.field_70179_y) * (180D / Math.PI));
		this.field_70125_A = (float) (MathHelper.func_181159_b(this.field_70181_x, (double) f) * (180D / Math.PI));

		while(this.field_70125_A - this.field_70127_C < -180.0F)
		{
			this.field_70127_C -= 360.0F;
		}

		while(this.field_70125_A - this.field_70127_C >= 180.0F)
		{
			this.field_70127_C += 360.0F;
		}

		while(this.field_70177_z - this.field_70126_B < -180.0F)
		{
			this.field_70126_B -= 360.0F;
		}

		while(this.field_70177_z - this.field_70126_B >= 180.0F)
		{
			this.field_70126_B += 360.0F;
		}

		this.field_70125_A = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F;
		this.field_70177_z = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F;
		// Motion loses 1 percent per step before gravity. Example: vertical 0.5 with gravity 0.05
		// becomes 0.445.
		float f1 = 0.99F;
		float f2 = this.func_70185_h();

		if(this.func_70090_H())
		{
		}

		this.field_70159_w *= (double) f1;
		this.field_70181_x *= (double) f1;
		this.field_70179_y *= (double) f1;

		if(!this.func_189652_ae())
		{
			this.field_70181_x -= (double) f2;
		}

		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	/**
	 * Runs just these two base steps because func_70071_h_ never calls the inherited update, so
	 * all motion comes from onUpdateWithPhysics.
	 */
	public void onUpdateSuperest()
	{
		if(!this.field_70170_p.field_72995_K)
		{
			this.func_70052_a(6, this.func_184202_aL());
		}

		this.func_70030_z();
	}
}
