/*
 * Keeps a summoned slime near its owning player and attacks enemies around that player, all on the
 * server side of each living tick. The owner is stored twice: as a player reference and as a UUID,
 * and getOwner looks the player up again from the UUID whenever the reference is missing or dead.
 * updateMinion runs its checks in a fixed order: first whether the minion should be removed, then
 * teleporting, then choosing a target, then hopping, then hitting. Only the owner UUID is written
 * to NBT, so after a reload the slime finds its owner again by looking up that id.
 */
package tk.galdario.terraria.entity.minions;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.entity.IEnemy;
import tk.galdario.terraria.api.entity.IMinion;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.init.BuffsTC;

/**
 * The baby slime of the slime staff: it hops after its owner, jumps to the owner when left too far
 * behind, and fights the enemies near the owner with summon damage. Nothing but the void hurts it;
 * it goes away when its owner is gone or the owner's baby slime buff has ended.
 */
public class MinionBabySlime
		extends EntityLiving
		implements IMinion
{
	public static final float DAMAGE = 8F;
	public static final double FOLLOW_DISTANCE = 3D, TELEPORT_DISTANCE = 24D, ATTACK_RANGE = 16D;
	
	private UUID ownerId;
	private EntityPlayer owner;
	private int minionIdx;
	private EntityLivingBase attackTarget;
	private int jumpDelay, attackCD;
	
	public MinionBabySlime(World worldIn)
	{
		super(worldIn);
		func_70105_a(.5F, .5F);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20D);
		func_70606_j(func_110138_aP());
	}
	
	public MinionBabySlime(World worldIn, UUID owner)
	{
		this(worldIn);
		this.ownerId = owner;
	}
	
	@Override
	public void setMinionIdx(int idx)
	{
		minionIdx = idx;
	}
	
	@Override
	public int getMinionIdx()
	{
		return minionIdx;
	}
	
	@Override
	public void setOwner(EntityPlayer owner)
	{
		this.owner = owner;
		this.ownerId = owner != null ? owner.func_110124_au() : null;
	}
	
	@Override
	public EntityPlayer getOwner()
	{
		// After loading, only ownerId is set, so the first call fills owner from the world's
		// player list; it stays null while that player is absent.
		if((owner == null || owner.field_70128_L) && ownerId != null)
			owner = field_70170_p.func_152378_a(ownerId);
		return owner;
	}
	
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Any damage source other than this one returns false without calling super, so it has no
		// effect at all.
		return source == DamageSource.field_76380_i && super.func_70097_a(source, amount);
	}
	
	@Override
	public void func_70636_d()
	{
		if(!field_70170_p.field_72995_K)
			updateMinion();
		super.func_70636_d();
	}
	
	private void updateMinion()
	{
		EntityPlayer owner = getOwner();
		IBuffData buffs = IBuffData.get(owner);
		// Each of these conditions removes the slime at once: no owner, a dead owner, an owner in
		// another world, or an owner without the BABY_SLIME buff.
		if(owner == null || !owner.func_70089_S() || owner.field_70170_p != field_70170_p || buffs == null || !buffs.isBuffActive(BuffsTC.BABY_SLIME))
		{
			func_70106_y();
			return;
		}
		
		if(attackCD > 0)
			--attackCD;
		
		// When the slime is more than 24 blocks away, it lands on the owner with no motion and no
		// target, and the return skips the rest of this tick.
		if(func_70032_d(owner) > TELEPORT_DISTANCE)
		{
			func_70634_a(owner.field_70165_t, owner.field_70163_u, owner.field_70161_v);
			field_70159_w = field_70181_x = field_70179_y = 0;
			attackTarget = null;
			return;
		}
		
		// A target is dropped once it stops being an enemy or gets more than 16 blocks from the
		// owner; a new target is searched for only on ticks divisible by 10.
		if(attackTarget != null && (!IEnemy.isEnemy(attackTarget) || attackTarget.func_70032_d(owner) > ATTACK_RANGE))
			attackTarget = null;
		if(attackTarget == null && field_70173_aa % 10 == 0)
			attackTarget = findTarget(owner);
		
		// A target takes priority; otherwise the slime follows the owner only when farther than 3
		// blocks, and within that distance it stays put.
		Entity goal = attackTarget != null ? attackTarget : func_70032_d(owner) > FOLLOW_DISTANCE ? owner : null;
		// jumpDelay counts down only on ticks where the slime is on the ground and has a goal, so
		// the wait of 10 set by hopToward covers grounded ticks only.
		if(goal != null && field_70122_E && --jumpDelay <= 0)
			hopToward(goal);
		
		// The hitboxes only need to come within 0.25 blocks of each other; the damage is credited
		// to the owner, and the 10-tick cooldown stops a hit on every tick.
		if(attackTarget != null && attackCD <= 0 && func_174813_aQ().func_186662_g(.25D).func_72326_a(attackTarget.func_174813_aQ()))
		{
			EnumDamageType.SUMMON.attackEntity(attackTarget, owner, this, DAMAGE, ItemStack.field_190927_a);
			attackCD = 10;
		}
	}
	
	/**
	 * The enemy within ATTACK_RANGE of the owner that is nearest to this slime, or null.
	 */
	private EntityLivingBase findTarget(EntityPlayer owner)
	{
		EntityLivingBase best = null;
		double nearest = Double.MAX_VALUE;
		for(EntityLivingBase living : field_70170_p.func_72872_a(EntityLivingBase.class, owner.func_174813_aQ().func_186662_g(ATTACK_RANGE)))
		{
			if(!IEnemy.isEnemy(living) || living.func_70032_d(owner) > ATTACK_RANGE)
				continue;
			double dist = living.func_70032_d(this);
			if(dist < nearest)
			{
				nearest = dist;
				best = living;
			}
		}
		return best;
	}
	
	private void hopToward(Entity goal)
	{
		double dx = goal.field_70165_t - field_70165_t;
		double dz = goal.field_70161_v - field_70161_v;
		// For dx=3, dz=4, len is 5, so the heading is (.6, .8) and the hop's horizontal motion is
		// (.18, .24); when len is 0, dx and dz are already 0.
		double len = Math.sqrt(dx * dx + dz * dz);
		if(len > 0)
		{
			dx /= len;
			dz /= len;
		}
		field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
		func_70664_aZ();
		field_70159_w = dx * .3D;
		field_70179_y = dz * .3D;
		jumpDelay = 10;
	}
	
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		if(ownerId != null)
			compound.func_186854_a("Owner", ownerId);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// The UUID is read only when both halves written under "Owner" are present; otherwise
		// ownerId is cleared.
		ownerId = compound.func_74764_b("OwnerMost") && compound.func_74764_b("OwnerLeast") ? compound.func_186857_a("Owner") : null;
	}
}
