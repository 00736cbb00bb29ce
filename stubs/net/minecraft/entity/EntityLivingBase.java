// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Keeps health, attributes, damage, death, equipment and walking motion for living entities in
 * plain fields. Several methods do less than Minecraft's class, as noted below.
 */
public abstract class EntityLivingBase extends Entity
{
	private static final DamageSource FALL = new DamageSource("fall").func_76348_h();

	private final Map<String, IAttributeInstance> attributes = new LinkedHashMap<>();
	/**
	 * Nothing here adds to this map, so func_70660_b always gives null, unlike Minecraft, which
	 * returns the effect that is active.
	 */
	private final Map<Potion, PotionEffect> activePotions = new HashMap<>();
	private float health;
	private EntityLivingBase revengeTarget;
	protected EntityPlayer field_70717_bb;
	protected int field_70718_bc;
	protected boolean field_70729_aU;
	protected float field_110153_bc;
	public boolean field_82175_bq;
	public EnumHand field_184622_au;
	public int field_110158_av;
	public int field_70737_aN;
	public int field_70738_aO;
	public float field_70739_aP;
	public int field_70725_aQ;
	public float field_70727_aS;
	public float field_70726_aT;
	public int field_70771_an = 20;
	public float field_70761_aq;
	public float field_70760_ar;
	public float field_70759_as;
	public float field_70758_at;
	public float field_70702_br;
	public float field_191988_bg;

	public EntityLivingBase(World worldIn)
	{
		super(worldIn);
		this.func_110147_ax();
		this.func_70606_j(this.func_110138_aP());
		this.field_70759_as = this.field_70177_z;
	}

	@Override
	protected void func_70088_a()
	{
	}

	// Attributes

	/**
	 * Registers the attributes this kind of entity has; subclasses add theirs after calling super.
	 */
	protected void func_110147_ax()
	{
		registerAttribute(SharedMonsterAttributes.field_111267_a);
		registerAttribute(SharedMonsterAttributes.field_111266_c);
		registerAttribute(SharedMonsterAttributes.field_111263_d);
		registerAttribute(SharedMonsterAttributes.field_188791_g);
		registerAttribute(SharedMonsterAttributes.field_189429_h);
	}

	protected IAttributeInstance registerAttribute(IAttribute attribute)
	{
		IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
		attributes.put(attribute.func_111108_a(), instance);
		return instance;
	}

	/**
	 * The entity's instance of the attribute with that name, or null when it does not have it.
	 */
	@Nullable
	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		return attributes.get(attribute.func_111108_a());
	}

	// Health

	public float func_110143_aJ()
	{
		return health;
	}

	public void func_70606_j(float health)
	{
		this.health = Math.max(0.0F, Math.min(health, this.func_110138_aP()));
	}

	public final float func_110138_aP()
	{
		return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	public void func_70691_i(float healAmount)
	{
		// Heals without posting LivingHealEvent, unlike Forge's Minecraft, where a handler can
		// change or cancel the healing.
		float f = this.func_110143_aJ();
		if(f > 0.0F)
			this.func_70606_j(f + healAmount);
	}

	@Override
	public boolean func_70089_S()
	{
		return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
	}

	@Override
	public boolean func_70067_L()
	{
		return !this.field_70128_L;
	}

	public Random func_70681_au()
	{
		return this.field_70146_Z;
	}

	@Nullable
	public EntityLivingBase func_70643_av()
	{
		return revengeTarget;
	}

	public void func_70604_c(@Nullable EntityLivingBase livingBase)
	{
		this.revengeTarget = livingBase;
	}

	@Nullable
	public PotionEffect func_70660_b(Potion potion)
	{
		return activePotions.get(potion);
	}

	// Damage and death

	/**
	 * Within the first half of field_70771_an after a hit only the part of a new hit above the last
	 * one is dealt, and a hit that is not higher is refused. A full hit from an entity knocks the
	 * hit one away from it: half its motion kept, 0.4 added away from the attacker, and on the
	 * ground half its upward motion kept, 0.4 added, at most 0.4.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// LivingAttackEvent is not posted and invulnerability is not checked before the hit,
		// unlike Minecraft.
		if(this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F)
			return false;

		if(this.field_70172_ad > this.field_70771_an / 2.0F)
		{
			if(amount <= this.field_110153_bc)
				return false;
			this.func_70665_d(source, amount - this.field_110153_bc);
			this.field_110153_bc = amount;
		} else
		{
			this.field_110153_bc = amount;
			this.field_70172_ad = this.field_70771_an;
			this.func_70665_d(source, amount);
			this.field_70738_aO = 10;
			this.field_70737_aN = this.field_70738_aO;
			Entity from = source.func_76346_g();
			if(from != null)
			{
				double dx = from.field_70165_t - this.field_70165_t;
				double dz = from.field_70161_v - this.field_70161_v;
				while(dx * dx + dz * dz < 1.0E-4D)
				{
					dx = (Math.random() - Math.random()) * 0.01D;
					dz = (Math.random() - Math.random()) * 0.01D;
				}
				double length = Math.sqrt(dx * dx + dz * dz);
				// Knockback resistance (field_111266_c) is registered but ignored here, unlike
				// Minecraft, where it can stop the knockback.
				this.field_70159_w = this.field_70159_w / 2.0D - dx / length * 0.4D;
				this.field_70179_y = this.field_70179_y / 2.0D - dz / length * 0.4D;
				if(this.field_70122_E)
					this.field_70181_x = Math.min(this.field_70181_x / 2.0D + 0.4D, 0.4D);
			}
		}

		this.field_70739_aP = 0.0F;
		Entity attacker = source.func_76346_g();
		if(attacker instanceof EntityLivingBase)
			this.func_70604_c((EntityLivingBase) attacker);
		if(attacker instanceof EntityPlayer)
		{
			this.field_70718_bc = 100;
			this.field_70717_bb = (EntityPlayer) attacker;
		}

		if(this.func_110143_aJ() <= 0.0F)
			this.func_70645_a(source);
		return true;
	}

	/**
	 * Posts LivingHurtEvent, then takes the amount it leaves (none if cancelled) off the health.
	 */
	protected void func_70665_d(DamageSource source, float amount)
	{
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if(MinecraftForge.EVENT_BUS.post(event))
			return;
		// Armor, potion and absorption reductions are not applied after the event here, unlike
		// Minecraft.
		amount = event.getAmount();
		if(amount > 0.0F)
			this.func_70606_j(this.func_110143_aJ() - amount);
	}

	/**
	 * Posts LivingDeathEvent; unless it is cancelled, the loot is dropped on the server: what
	 * func_184610_a drops is captured and then spawned.
	 */
	public void func_70645_a(DamageSource cause)
	{
		if(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause)))
			return;
		if(this.field_70729_aU)
			return;
		this.field_70729_aU = true;
		if(!this.field_70170_p.field_72995_K)
		{
			this.captureDrops = true;
			this.capturedDrops.clear();
			// Looting is always 0 and the drops are spawned without LivingDropsEvent, unlike
			// Forge's Minecraft, which takes looting from the killer and lets a handler cancel the
			// drops.
			this.func_184610_a(this.field_70718_bc > 0, 0, cause);
			this.captureDrops = false;
			for(EntityItem item : this.capturedDrops)
				this.field_70170_p.func_72838_d(item);
			this.capturedDrops.clear();
		}
	}

	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
	{
	}

	protected void func_70609_aI()
	{
		++this.field_70725_aQ;
		// The entity is only removed here; Minecraft also spawns experience orbs at this point.
		if(this.field_70725_aQ == 20)
			this.func_70106_y();
	}

	@Nullable
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		// Null here, unlike Minecraft, which gives the generic hurt sound; func_184615_bR likewise
		// gives null instead of the generic death sound.
		return null;
	}

	@Nullable
	protected SoundEvent func_184615_bR()
	{
		return null;
	}

	/**
	 * Posts LivingFallEvent, which may change the distance and multiplier or cancel the fall; three
	 * blocks fall free, each further block costs one health times the multiplier.
	 */
	@Override
	public void func_180430_e(float distance, float damageMultiplier)
	{
		LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
		if(MinecraftForge.EVENT_BUS.post(event))
			return;
		// The jump boost effect does not shorten the fall here, unlike Minecraft.
		int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
		if(damage > 0)
			this.func_70097_a(FALL, damage);
	}

	@Override
	protected void func_70076_C()
	{
		this.func_70097_a(DamageSource.field_76380_i, 4.0F);
	}

	// Equipment

	public abstract ItemStack func_184582_a(EntityEquipmentSlot slotIn);

	public abstract void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack);

	public abstract EnumHandSide func_184591_cq();

	public ItemStack func_184586_b(EnumHand hand)
	{
		return this.func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
	}

	public void func_184611_a(EnumHand hand, ItemStack stack)
	{
		this.func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}

	public ItemStack func_184614_ca()
	{
		return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
	}

	public ItemStack func_184592_cb()
	{
		return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
	}

	public void func_184609_a(EnumHand hand)
	{
		if(!this.field_82175_bq || this.field_110158_av >= 3 || this.field_110158_av < 0)
		{
			this.field_110158_av = -1;
			this.field_82175_bq = true;
			this.field_184622_au = hand;
		}
	}

	// Ticking and movement

	public boolean func_70613_aW()
	{
		return !this.field_70170_p.field_72995_K;
	}

	protected float func_175134_bD()
	{
		return 0.42F;
	}

	/**
	 * Posts LivingEvent.LivingJumpEvent after setting the upward motion.
	 */
	protected void func_70664_aZ()
	{
		this.field_70181_x = this.func_175134_bD();
		this.field_70160_al = true;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	/**
	 * Posts LivingUpdateEvent first; a handler that cancels it skips the rest of the tick.
	 */
	@Override
	public void func_70071_h_()
	{
		if(MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
			return;
		super.func_70071_h_();
		if(this.field_82175_bq)
		{
			++this.field_110158_av;
			if(this.field_110158_av >= 6)
			{
				this.field_110158_av = 0;
				this.field_82175_bq = false;
			}
		} else
			this.field_110158_av = 0;
		this.func_70636_d();
		this.field_70761_aq = this.field_70177_z;
		this.field_70759_as = this.field_70177_z;
	}

	@Override
	public void func_70030_z()
	{
		this.field_70760_ar = this.field_70761_aq;
		this.field_70758_at = this.field_70759_as;
		super.func_70030_z();
		if(this.func_70089_S())
		{
			if(this.isEyeInWater())
			{
				if(!(this instanceof EntityPlayer && ((EntityPlayer) this).field_71075_bZ.field_75102_a))
				{
					// Water breathing and respiration are ignored here, unlike Minecraft, where
					// either one keeps the air from running out.
					this.func_70050_g(this.func_70086_ai() - 1);
					if(this.func_70086_ai() == -20)
					{
						this.func_70050_g(0);
						this.func_70097_a(DamageSource.field_76369_e, 2.0F);
					}
				}
			} else
				this.func_70050_g(300);
		}
		if(this.field_70737_aN > 0)
			--this.field_70737_aN;
		if(this.field_70172_ad > 0)
			--this.field_70172_ad;
		if(this.func_110143_aJ() <= 0.0F)
			this.func_70609_aI();
		if(this.field_70718_bc > 0)
			--this.field_70718_bc;
		else
			this.field_70717_bb = null;
	}

	private boolean isEyeInWater()
	{
		BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
		IBlockState state = this.field_70170_p.func_180495_p(pos);
		return state.func_177230_c() instanceof BlockLiquid && state.func_185904_a() != Material.field_151587_i;
	}

	public void func_70636_d()
	{
		if(Math.abs(this.field_70159_w) < 0.003D)
			this.field_70159_w = 0.0D;
		if(Math.abs(this.field_70181_x) < 0.003D)
			this.field_70181_x = 0.0D;
		if(Math.abs(this.field_70179_y) < 0.003D)
			this.field_70179_y = 0.0D;
		this.field_70702_br *= 0.98F;
		this.field_191988_bg *= 0.98F;
		this.func_191986_a(this.field_70702_br, 0.0F, this.field_191988_bg);
	}

	/**
	 * Whether the block the entity stands in is a ladder to it (never for a spectator).
	 */
	public boolean func_70617_f_()
	{
		if(this instanceof EntityPlayer && ((EntityPlayer) this).func_175149_v())
			return false;
		BlockPos pos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
		IBlockState state = this.field_70170_p.func_180495_p(pos);
		return state.func_177230_c().isLadder(state, this.field_70170_p, pos, this);
	}

	/**
	 * One step of walking physics: the input is added to the motion, the entity moves, then
	 * gravity and friction (more on the ground, most in water) are applied.
	 */
	public void func_191986_a(float strafe, float vertical, float forward)
	{
		if(this.func_70090_H())
		{
			this.func_191958_b(strafe, vertical, forward, 0.02F);
			this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
			this.field_70159_w *= 0.8D;
			this.field_70181_x *= 0.8D;
			this.field_70179_y *= 0.8D;
			if(!this.func_189652_ae())
				this.field_70181_x -= 0.02D;
			return;
		}
		// The ground uses a fixed slipperiness of 0.6 here, unlike Minecraft, which reads the
		// block below the entity.
		float friction = this.field_70122_E ? 0.6F * 0.91F : 0.91F;
		float speed = this.field_70122_E ? (float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * (0.16277136F / (friction * friction * friction)) : 0.02F;
		this.func_191958_b(strafe, vertical, forward, speed);
		boolean ladder = this.func_70617_f_();
		if(ladder)
		{
			// On a ladder the entity moves slowly sideways, sinks slowly and takes no fall.
			this.field_70159_w = Math.max(-0.15D, Math.min(0.15D, this.field_70159_w));
			this.field_70179_y = Math.max(-0.15D, Math.min(0.15D, this.field_70179_y));
			this.field_70181_x = Math.max(-0.15D, this.field_70181_x);
			this.field_70143_R = 0.0F;
		}
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		if(ladder && this.field_70123_F)
			this.field_70181_x = 0.2D;
		if(!this.func_189652_ae())
			this.field_70181_x -= 0.08D;
		this.field_70181_x *= 0.98D;
		this.field_70159_w *= friction;
		this.field_70179_y *= friction;
	}

	// NBT

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74776_a("Health", this.func_110143_aJ());
		compound.func_74777_a("HurtTime", (short) this.field_70737_aN);
		compound.func_74777_a("DeathTime", (short) this.field_70725_aQ);
		NBTTagCompound attrs = new NBTTagCompound();
		// Only base values are saved here, in a compound keyed by name. Minecraft saves a list
		// that also holds the modifiers.
		for(Map.Entry<String, IAttributeInstance> e : attributes.entrySet())
			attrs.func_74780_a(e.getKey(), e.getValue().func_111125_b());
		compound.func_74782_a("Attributes", attrs);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		NBTTagCompound attrs = compound.func_74775_l("Attributes");
		for(Map.Entry<String, IAttributeInstance> e : attributes.entrySet())
			if(attrs.func_74764_b(e.getKey()))
				e.getValue().func_111128_a(attrs.func_74769_h(e.getKey()));
		if(compound.func_74764_b("Health"))
			this.func_70606_j(compound.func_74760_g("Health"));
		this.field_70737_aN = compound.func_74765_d("HurtTime");
		this.field_70725_aQ = compound.func_74765_d("DeathTime");
	}
}
