// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerFlyableFallEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public abstract class EntityPlayer extends EntityLivingBase
{
	public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D).func_111112_a(true);

	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	/** The game's own inventory container is not stood in: null, as is field_71070_bA until a GUI opens. */
	public Container field_71069_bz;
	public Container field_71070_bA;
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	protected FoodStats field_71100_bB = new FoodStats();
	private final CooldownTracker cooldownTracker = new CooldownTracker();
	private final GameProfile gameProfile;
	public float field_71107_bF;
	public float field_71109_bG;

	public EntityPlayer(World worldIn, GameProfile gameProfileIn)
	{
		super(worldIn);
		this.func_184221_a(func_146094_a(gameProfileIn));
		this.gameProfile = gameProfileIn;
	}

	/**
	 * The profile's id, or for a profile without one the id made from its name.
	 */
	public static UUID func_146094_a(GameProfile profile)
	{
		UUID uuid = profile.getId();
		if(uuid == null)
			uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
		return uuid;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.registerAttribute(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
		this.registerAttribute(SharedMonsterAttributes.field_188790_f);
		this.registerAttribute(SharedMonsterAttributes.field_188792_h);
		this.registerAttribute(REACH_DISTANCE);
	}

	public GameProfile func_146103_bH()
	{
		return gameProfile;
	}

	@Override
	public String func_70005_c_()
	{
		return gameProfile.getName();
	}

	public abstract boolean func_175149_v();

	public FoodStats func_71024_bL()
	{
		return field_71100_bB;
	}

	public CooldownTracker func_184811_cZ()
	{
		return cooldownTracker;
	}

	/**
	 * Whether the player may change the block at pos; only a player allowed to build may.
	 */
	public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack)
	{
		// Only the allowEdit capability counts in this stub, unlike Minecraft, where a player
		// without it may still edit when the held stack may be placed on the neighbouring block or
		// can edit blocks.
		return field_71075_bZ.field_75099_e;
	}

	public boolean func_70996_bM()
	{
		return this.func_110143_aJ() > 0.0F && this.func_110143_aJ() < this.func_110138_aP();
	}

	@Override
	public float func_70047_e()
	{
		// A sleeping or elytra-flying player still gets 1.62 or 1.54 here, unlike Minecraft, which
		// gives a sleeping player 0.2 and an elytra-flying one 0.4.
		return this.func_70093_af() ? 1.54F : 1.62F;
	}

	/**
	 * Posts TickEvent.PlayerTickEvent before (START) and after (END) the tick. A spectator passes
	 * through blocks.
	 */
	@Override
	public void func_70071_h_()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		this.field_70145_X = this.func_175149_v();
		if(this.func_175149_v())
			this.field_70122_E = false;
		super.func_70071_h_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/**
	 * Ticks the carried items, then moves, then touches the entities near the player (a living,
	 * non-spectating player only).
	 */
	@Override
	public void func_70636_d()
	{
		this.field_71071_by.func_70429_k();
		this.field_71107_bF = this.field_71109_bG;
		super.func_70636_d();
		if(this.func_110143_aJ() > 0.0F && !this.func_175149_v())
		{
			List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D));
			for(Entity entity : list)
				if(!entity.field_70128_L)
					entity.func_70100_b_(this);
		}
	}

	/**
	 * While field_75102_a is set only the fall out of the world hurts.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Only the out-of-world source itself gets through, and damage is never scaled by
		// difficulty, unlike Minecraft, which admits any source allowed in creative mode and
		// scales difficulty-scaled damage: none on peaceful, half plus one on easy, half again on
		// hard.
		if(this.field_71075_bZ.field_75102_a && source != DamageSource.field_76380_i)
			return false;
		return super.func_70097_a(source, amount);
	}

	/**
	 * A player who may fly posts PlayerFlyableFallEvent and takes no fall damage.
	 */
	@Override
	public void func_180430_e(float distance, float damageMultiplier)
	{
		if(this.field_71075_bZ.field_75101_c)
			MinecraftForge.EVENT_BUS.post(new PlayerFlyableFallEvent(this, distance, damageMultiplier));
		else
			super.func_180430_e(distance, damageMultiplier);
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slotIn)
	{
		switch(slotIn)
		{
			case MAINHAND:
				return this.field_71071_by.func_70448_g();
			case OFFHAND:
				return this.field_71071_by.field_184439_c.get(0);
			default:
				return this.field_71071_by.field_70460_b.get(slotIn.func_188454_b());
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack)
	{
		switch(slotIn)
		{
			case MAINHAND:
				this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
				break;
			case OFFHAND:
				this.field_71071_by.field_184439_c.set(0, stack);
				break;
			default:
				this.field_71071_by.field_70460_b.set(slotIn.func_188454_b(), stack);
		}
	}

	@Override
	public EnumHandSide func_184591_cq()
	{
		// Always right here, whereas Minecraft reads the player's synced main-hand choice.
		return EnumHandSide.RIGHT;
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new NBTTagList()));
		compound.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		this.field_71075_bZ.func_75091_a(compound);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.field_71071_by.func_70443_b(compound.func_150295_c("Inventory", 10));
		this.field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		this.field_71075_bZ.func_75095_b(compound);
	}
}
