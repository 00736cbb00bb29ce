/*
 * Gives every slime subclass its shared behaviour: hopping AI driven by the tick count, contact
 * damage, gel and bonus drops, and client gore particles. The entity data manager holds a jump
 * countdown and a held stack. The stack is rolled once by selectBonusDrop when the entity's data
 * is registered, and createDrop adds it to the drops on death. Each tick AI turns toward a target
 * or a random direction and hops forward every jumpTimer ticks. Every 10 ticks it also damages
 * nearby non-enemy creatures and players and targets the last player it touched.
 */
package tk.galdario.terraria.entity.hostile.slimes;

import com.galdario.hammercore.utils.AABBUtils;

import java.awt.Color;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.IntSupplier;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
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

import tk.galdario.terraria.Main;
import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.client.fx.FXDispatcher;
import tk.galdario.terraria.api.client.fx.defs.DustParticleConfig;
import tk.galdario.terraria.api.entity.IBuffImmuneEntity;
import tk.galdario.terraria.api.entity.IEnemy;
import tk.galdario.terraria.api.entity.IGoreEntity;
import tk.galdario.terraria.api.entity.ITintedEntity;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.entity.IEntityItemHolder;
import tk.galdario.terraria.entity.api.EntityGenericTerrariaMob;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.SoundsTC;

public abstract class EntityBaseSlime extends EntityGenericTerrariaMob implements ITintedEntity, IGoreEntity, IBuffImmuneEntity, IEntityItemHolder
{
	/**
	 * Kept in the entity data manager, so both values are stored with the entity's tracked state
	 * rather than as plain fields.
	 */
	private static final DataParameter<Integer> TICKS_BEFORE_JUMP = EntityDataManager.func_187226_a(EntityBaseSlime.class, DataSerializers.field_187192_b);
	private static final DataParameter<ItemStack> HELD_STACK = EntityDataManager.func_187226_a(EntityBaseSlime.class, DataSerializers.field_187196_f);
	
	/**
	 * Hop period in ticks. It is the modulus for both the countdown and the jump check, so it must
	 * stay positive.
	 */
	protected int jumpTimer = 50;
	/**
	 * Idle facing offset, refreshed at AI's 400-tick rate with each component between -1 and 1.
	 * While it is null the idle slime does not turn.
	 */
	public Vec3d randomLook;
	
	public EntityBaseSlime(World worldIn)
	{
		super(worldIn);
		props.overrideVel = false;
	}
	
	/**
	 * Subclasses that return true look for the closest target every 10 ticks while they have none.
	 * Otherwise a target is only set when a player is touched in the contact pass.
	 */
	protected boolean isAggressiveInitially()
	{
		return false;
	}
	
	@Override
	public boolean isCompletelyImmuneToBuff(IBuff buff)
	{
		return isImmunity(buff);
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// The gel count is 1 + nextInt(3), so 1 to 3, in expert mode and 1 to 2 otherwise,
		// coloured with the slime's tint.
		boolean expert = Main.expertMode;
		drops.add(ItemsTC.gel(1 + field_70146_Z.nextInt(expert ? 3 : 2), getTintColor()));
		// The roll divided by 1000000 spans 0 to just under 100, a percentage. Below 0.01 means a
		// roll under 10000, one in 10000; expert's 0.014 gives 14 in 100000.
		if(field_70146_Z.nextInt(100000000) / 1000000F < (expert ? .014F : .01F))
			drops.add(ItemsTC.SLIME_STAFF.stack());
		// The bonus stack rolled at spawn is dropped as is; an empty stack adds nothing.
		ItemStack container = getContainedStack();
		if(!container.func_190926_b()) drops.add(container);
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(TICKS_BEFORE_JUMP, jumpTimer);
		// The bonus stack is rolled here, once per entity, so it is fixed before the slime ever
		// acts.
		field_70180_af.func_187214_a(HELD_STACK, selectBonusDrop());
	}
	
	@Override
	public void AI()
	{
		if(atTickRate(400))
			randomLook = new Vec3d(Main.rand.nextFloat(-1F, 1F), Main.rand.nextFloat(-1F, 1F), Main.rand.nextFloat(-1F, 1F));
		
		if(target == null && isAggressiveInitially() && atTickRate(10))
			targetClosest();
		
		// With a target the slime faces it; otherwise it faces a point offset from its own
		// position by randomLook.
		if(target != null) func_70625_a(target, 10F, 10F);
		else if(randomLook != null) facePosition(func_174791_d().func_178787_e(randomLook), 5F, 5F);
		
		// Counts down from jumpTimer to 1. With 50, tick 120 leaves remainder 20, giving 30; tick
		// 100 resets it to 50.
		setTicksBeforeJump(jumpTimer - (field_70173_aa % jumpTimer));
		// The hop needs collideY and a living entity, so a slime that is airborne at that tick
		// skips this period's jump.
		if(atTickRate(jumpTimer) && collideY && func_70089_S())
		{
			func_70664_aZ();
			// Converts head yaw from degrees to radians. Subtracting sin from X and adding cos to
			// Z pushes 0.2 along the facing direction; yaw 0 gives +0.2 on Z.
			float f = field_70759_as * 0.017453292F;
			field_70159_w -= MathHelper.func_76126_a(f) * 0.2;
			field_70179_y += MathHelper.func_76134_b(f) * 0.2;
		}
		
		if(attackCD > 0)
			--attackCD;
		
		// The scan covers living entities in the bounding box grown by 0.25 and runs at most once
		// per 10 ticks.
		if(attackCD <= 0 && func_70089_S())
		{
			List<EntityLivingBase> stream = field_70170_p.func_72872_a(EntityLivingBase.class, func_174813_aQ().func_186662_g(.25));
			
			for(EntityLivingBase living : stream)
			{
				if(IEnemy.isEnemy(living))
					continue;

				// Only creatures and players take props.damage. When several players are in range,
				// the last one in the list becomes the target.
				if(living instanceof EntityCreature || living instanceof EntityPlayer)
					EnumDamageType.ENEMY.attackEntity(living, this, this.props.damage);
				
				if(living instanceof EntityPlayer)
					this.target = (EntityPlayer) living;
			}
			
			// Reset even when nothing was hit, so the scan itself stays throttled.
			attackCD = 10;
		}
	}
	
	public void setTicksBeforeJump(int ticks)
	{
		field_70180_af.func_187227_b(TICKS_BEFORE_JUMP, ticks);
	}
	
	public int getTicksBeforeJump()
	{
		return field_70180_af.func_187225_a(TICKS_BEFORE_JUMP);
	}
	
	@Override
	protected float func_175134_bD()
	{
		// Upward jump motion for ordinary slimes; the Pinky variant raises it to 0.7.
		return .6F;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean spawnGore()
	{
		// Spawns 72 to 101 particles at random points in the box, each lasting 85 to 119 ticks.
		// Each velocity component is the difference of two floats over 20, within -0.05 to 0.05.
		// Particles are white unless shouldDropMoneyUponDeath holds.
		AxisAlignedBB aabb = func_174813_aQ();
		int amount = 72 + field_70146_Z.nextInt(30);
		for(int i = 0; i < amount; ++i)
			FXDispatcher.INSTANCE.createDust(field_70170_p, AABBUtils.randomPosWithin(aabb, field_70146_Z), "slime_" + (1 + field_70146_Z.nextInt(2))).setMaxAge(85 + field_70146_Z.nextInt(35)).setGravity(.1F).noClip(false).setVelocity(new Vec3d((field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F)).setColor(!this.shouldDropMoneyUponDeath() ? Color.WHITE : new Color(this.getTintColor())).setScale(1.2F).spawn();
		return true;
	}
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return SoundsTC.HIT_1.sound;
	}
	
	@Override
	protected SoundEvent func_184615_bR()
	{
		return SoundsTC.DEATH_1.sound;
	}
	
	@Override
	public void setContainedStack(ItemStack stack)
	{
		// Replaces the spawn-time bonus stack; whatever is held at death is what createDrop drops.
		field_70180_af.func_187227_b(HELD_STACK, stack);
	}
	
	@Override
	public ItemStack getContainedStack()
	{
		return field_70180_af.func_187225_a(HELD_STACK);
	}
	
	public static boolean isImmunity(IBuff buff)
	{
		// Poisoned and venom are the only buffs this immunity covers; isCompletelyImmuneToBuff
		// delegates here.
		return buff == BuffsTC.POISONED || buff == BuffsTC.VENOM;
	}
	
	public static ItemStack selectBonusDrop()
	{
		Random rng = ThreadLocalRandom.current();
		// After a 10% gate, entries are tried in array order and the first lucky one wins, so
		// earlier entries are favoured. For example, the first potion comes out with 1/10 × 1/28.
		// If every roll fails the slime holds an empty stack.
		if(rng.nextInt(100) < 10) // 10% drop chance
			for(PackedStack ps : slimeDrops)
				if(ps.lucky())
					return ps.getStack();
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Each entry pairs a one-item template stack with a one-in-chance roll and, where given, an
	 * inclusive count range.
	 */
	private static final PackedStack[] slimeDrops = new PackedStack[] {
			new PackedStack(new ItemStack(ItemsTC.SWIFTNESS_POTION), 28),
			new PackedStack(new ItemStack(ItemsTC.IRONSKIN_POTION), 28),
			new PackedStack(new ItemStack(ItemsTC.SPELUNKER_POTION), 28),
			new PackedStack(new ItemStack(ItemsTC.MINING_POTION), 28),
			new PackedStack(new ItemStack(ItemsTC.RECALL_POTION), 14),
			new PackedStack(new ItemStack(BlocksTC.TORCH), 16, 5, 10),
			new PackedStack(new ItemStack(BlocksTC.ROPE), 16, 20, 46),
			new PackedStack(new ItemStack(ItemsTC.HEART), 16),
			new PackedStack(new ItemStack(BlocksTC.COPPER_ORE), 32, 3, 13),
			new PackedStack(new ItemStack(BlocksTC.TIN_ORE), 32, 3, 13),
			new PackedStack(new ItemStack(BlocksTC.IRON_ORE), 32, 3, 13),
			new PackedStack(new ItemStack(BlocksTC.LEAD_ORE), 32, 3, 13),
			new PackedStack(new ItemStack(BlocksTC.TUNGSTEN_ORE), 32, 3, 13),
			new PackedStack(new ItemStack(BlocksTC.SILVER_ORE), 32, 3, 13),
			new PackedStack(new ItemStack(BlocksTC.GOLD_ORE), 32, 3, 13),
			new PackedStack(new ItemStack(BlocksTC.PLATINUM_ORE), 32, 3, 13),
			new PackedStack(new ItemStack(ItemsTC.COPPER_COIN), 12, 50, 99),
			new PackedStack(new ItemStack(ItemsTC.SILVER_COIN), 12, 50, 99),
			new PackedStack(new ItemStack(ItemsTC.GOLD_COIN), 12, 1, 3),
	};
	
	private static class PackedStack
	{
		final ItemStack stack;
		final int chance;
		/**
		 * Count supplier. The four-argument constructor replaces the default that the two-argument
		 * constructor installs.
		 */
		IntSupplier range;
		
		public PackedStack(ItemStack stack, int chance, int min, int max)
		{
			this(stack, chance);
			// Inclusive range: min 3 and max 13 give 3 + nextInt(11), so 3 to 13.
			this.range = () -> min + ThreadLocalRandom.current().nextInt(max - min + 1);
		}
		
		public PackedStack(ItemStack stack, int chance)
		{
			this.stack = stack;
			this.chance = chance;
			// Yields 1 to the template's count, which is 1 for every template in slimeDrops.
			this.range = () -> ThreadLocalRandom.current().nextInt(stack.func_190916_E()) + 1;
		}
		
		public ItemStack getStack()
		{
			// Works on a copy so the shared static template keeps its count.
			ItemStack s = stack.func_77946_l();
			s.func_190920_e(range.getAsInt());
			return s;
		}
		
		public boolean lucky()
		{
			// True with probability 1/chance, for example one in 28; chance must be positive.
			return ThreadLocalRandom.current().nextInt(chance) == 0;
		}
	}
}
