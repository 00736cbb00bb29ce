// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
	private final NonNullList<ItemStack> inventoryHands = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
	private final NonNullList<ItemStack> inventoryArmor = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	private EntityLivingBase attackTarget;
	private int idleTime;

	public EntityLiving(World worldIn)
	{
		super(worldIn);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.registerAttribute(SharedMonsterAttributes.field_111265_b);
	}

	/**
	 * On the server the entity may despawn before it moves. It goes when the nearest player who is
	 * not a spectator is over 128 blocks away, or, idle for over 600 ticks, by a chance of 1 in 800
	 * a tick while that player is over 32 blocks away; a player within 32 blocks ends the idling.
	 * With no such player it stays.
	 */
	@Override
	public void func_70636_d()
	{
		if(!this.field_70170_p.field_72995_K)
		{
			++this.idleTime;
			double nearest = -1.0D;
			for(EntityPlayer player : this.field_70170_p.field_73010_i)
			{
				double d = this.func_70092_e(player.field_70165_t, player.field_70163_u, player.field_70161_v);
				if(!player.func_175149_v() && (nearest < 0.0D || d < nearest))
					nearest = d;
			}
			if(nearest > 16384.0D || this.idleTime > 600 && this.field_70146_Z.nextInt(800) == 0 && nearest > 1024.0D)
				this.func_70106_y();
			else if(nearest >= 0.0D && nearest < 1024.0D)
				this.idleTime = 0;
		}
		super.func_70636_d();
	}

	@Nullable
	public EntityLivingBase func_70638_az()
	{
		return attackTarget;
	}

	public void func_70624_b(@Nullable EntityLivingBase entitylivingbaseIn)
	{
		this.attackTarget = entitylivingbaseIn;
	}

	/**
	 * Turns toward the entity's eyes (or the middle of its box when it is not living), each angle
	 * by at most the given step.
	 */
	public void func_70625_a(Entity entityIn, float maxYawIncrease, float maxPitchIncrease)
	{
		double dx = entityIn.field_70165_t - this.field_70165_t;
		double dz = entityIn.field_70161_v - this.field_70161_v;
		double dy;
		if(entityIn instanceof EntityLivingBase)
			dy = entityIn.field_70163_u + entityIn.func_70047_e() - (this.field_70163_u + this.func_70047_e());
		else
			dy = (entityIn.func_174813_aQ().field_72338_b + entityIn.func_174813_aQ().field_72337_e) / 2.0D - (this.field_70163_u + this.func_70047_e());
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
		float pitch = (float) (-(Math.atan2(dy, horizontal) * (180D / Math.PI)));
		this.field_70125_A = this.updateRotation(this.field_70125_A, pitch, maxPitchIncrease);
		this.field_70177_z = this.updateRotation(this.field_70177_z, yaw, maxYawIncrease);
	}

	private float updateRotation(float angle, float targetAngle, float maxIncrease)
	{
		float delta = (targetAngle - angle) % 360.0F;
		if(delta >= 180.0F)
			delta -= 360.0F;
		if(delta < -180.0F)
			delta += 360.0F;
		if(delta > maxIncrease)
			delta = maxIncrease;
		if(delta < -maxIncrease)
			delta = -maxIncrease;
		return angle + delta;
	}

	/**
	 * The slot the stack is worn in: the one its item names, else the main hand.
	 */
	public static EntityEquipmentSlot func_184640_d(ItemStack stack)
	{
		EntityEquipmentSlot slot = stack.func_77973_b().getEquipmentSlot(stack);
		return slot != null ? slot : EntityEquipmentSlot.MAINHAND;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slotIn)
	{
		switch(slotIn.func_188453_a())
		{
			case HAND:
				return inventoryHands.get(slotIn.func_188454_b());
			case ARMOR:
				return inventoryArmor.get(slotIn.func_188454_b());
			default:
				return ItemStack.field_190927_a;
		}
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack)
	{
		switch(slotIn.func_188453_a())
		{
			case HAND:
				inventoryHands.set(slotIn.func_188454_b(), stack);
				break;
			case ARMOR:
				inventoryArmor.set(slotIn.func_188454_b(), stack);
		}
	}

	@Override
	public EnumHandSide func_184591_cq()
	{
		return EnumHandSide.RIGHT;
	}
}
