// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * An item stack lying in the world. It falls, may be picked up by a player who touches it once
 * its pickup delay is over, and goes away after its lifespan.
 */
public class EntityItem extends Entity
{
	private ItemStack item = ItemStack.field_190927_a;
	private int age;
	private int pickupDelay;
	private int health = 5;
	public int lifespan = 6000;

	public EntityItem(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World worldIn, double x, double y, double z)
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float) (Math.random() * 360.0D);
		this.field_70159_w = Math.random() * 0.2D - 0.1D;
		this.field_70181_x = 0.2D;
		this.field_70179_y = Math.random() * 0.2D - 0.1D;
	}

	public EntityItem(World worldIn, double x, double y, double z, ItemStack stack)
	{
		this(worldIn, x, y, z);
		this.func_92058_a(stack);
	}

	@Override
	protected void func_70088_a()
	{
	}

	public ItemStack func_92059_d()
	{
		return item;
	}

	public void func_92058_a(ItemStack stack)
	{
		this.item = stack;
	}

	public void func_174869_p()
	{
		this.pickupDelay = 10;
	}

	public void func_174868_q()
	{
		this.pickupDelay = 0;
	}

	public void func_174873_u()
	{
		this.age = -6000;
	}

	/**
	 * The item's onEntityItemUpdate runs first and may take over the tick.
	 */
	@Override
	public void func_70071_h_()
	{
		if(this.item.func_77973_b().onEntityItemUpdate(this))
			return;
		if(this.item.func_190926_b())
		{
			this.func_70106_y();
			return;
		}
		super.func_70071_h_();
		if(this.pickupDelay > 0 && this.pickupDelay != 32767)
			--this.pickupDelay;
		if(!this.func_189652_ae())
			this.field_70181_x -= 0.04D;
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Ground friction is fixed at 0.6 here, whereas Minecraft uses the slipperiness of the
		// block under the item, such as 0.98 on ice.
		float friction = this.field_70122_E ? 0.6F * 0.98F : 0.98F;
		this.field_70159_w *= friction;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= friction;
		if(this.field_70122_E)
			this.field_70181_x *= -0.5D;
		if(this.age != -32768)
			++this.age;
		if(!this.field_70170_p.field_72995_K && this.age >= this.lifespan)
			this.func_70106_y();
	}

	/**
	 * Once the pickup delay is over, the touching player takes what fits of the stack.
	 */
	@Override
	public void func_70100_b_(EntityPlayer entityIn)
	{
		// No EntityItemPickupEvent is posted and no owner is checked, unlike Minecraft, where the
		// event can cancel the pickup and an owned item goes only to its owner until near the end
		// of its lifespan.
		if(this.field_70170_p.field_72995_K || this.pickupDelay != 0)
			return;
		entityIn.field_71071_by.func_70441_a(this.item);
		if(this.item.func_190926_b())
			this.func_70106_y();
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if(this.field_70170_p.field_72995_K || this.field_70128_L)
			return false;
		this.health = (int) (this.health - amount);
		if(this.health <= 0)
			this.func_70106_y();
		return false;
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74777_a("Health", (short) this.health);
		compound.func_74777_a("Age", (short) this.age);
		compound.func_74777_a("PickupDelay", (short) this.pickupDelay);
		compound.func_74768_a("Lifespan", this.lifespan);
		if(!this.item.func_190926_b())
			compound.func_74782_a("Item", this.item.func_77955_b(new NBTTagCompound()));
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.health = compound.func_74765_d("Health");
		this.age = compound.func_74765_d("Age");
		if(compound.func_74764_b("PickupDelay"))
			this.pickupDelay = compound.func_74765_d("PickupDelay");
		if(compound.func_74764_b("Lifespan"))
			this.lifespan = compound.func_74762_e("Lifespan");
		this.func_92058_a(new ItemStack(compound.func_74775_l("Item")));
		if(this.item.func_190926_b())
			this.func_70106_y();
	}
}
