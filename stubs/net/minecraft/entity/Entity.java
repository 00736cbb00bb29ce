// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class Entity implements ICommandSender, ICapabilitySerializable<NBTTagCompound>
{
	private static final AxisAlignedBB ZERO_AABB = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
	private static int nextEntityID;

	private int field_145783_c;
	public World field_70170_p;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	private AxisAlignedBB boundingBox;
	public boolean field_70122_E;
	public boolean field_70123_F;
	public boolean field_70124_G;
	public boolean field_70132_H;
	public boolean field_70128_L;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public float field_70141_P;
	public float field_70140_Q;
	public float field_70143_R;
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	public float field_70138_W;
	public boolean field_70145_X;
	protected Random field_70146_Z;
	public int field_70173_aa;
	public boolean field_70171_ac;
	public int field_70172_ad;
	public boolean field_70160_al;
	protected EntityDataManager field_70180_af;
	protected UUID field_96093_i;
	protected String field_189513_ar;

	/** The flags the game keeps in one byte: 1 sneaking, 3 sprinting, 6 glowing. */
	private byte flags;
	/**
	 * Air and the flag byte are plain fields here, unlike the game, which keeps them in the data
	 * manager so they reach clients.
	 */
	private int air = 300;
	private boolean noGravity;
	private boolean isAddedToWorld;
	private NBTTagCompound customEntityData;
	private CapabilityDispatcher capabilities;
	public boolean captureDrops = false;
	public ArrayList<EntityItem> capturedDrops = new ArrayList<>();

	public Entity(World worldIn)
	{
		this.field_145783_c = nextEntityID++;
		this.field_70146_Z = new Random();
		this.field_96093_i = new UUID(field_70146_Z.nextLong() & -61441L | 16384L, field_70146_Z.nextLong() & 4611686018427387903L | Long.MIN_VALUE);
		this.field_189513_ar = field_96093_i.toString();
		this.boundingBox = ZERO_AABB;
		this.field_70170_p = worldIn;
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		this.field_70180_af = new EntityDataManager(this);
		this.func_70088_a();
		// No entity-constructing event is posted here, unlike Forge, which posts one on its event
		// bus during construction.
		this.capabilities = ForgeEventFactory.gatherCapabilities(this);
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound compound);

	protected abstract void func_70014_b(NBTTagCompound compound);

	public int func_145782_y()
	{
		return field_145783_c;
	}

	public void func_145769_d(int id)
	{
		this.field_145783_c = id;
	}

	public UUID func_110124_au()
	{
		return field_96093_i;
	}

	public void func_184221_a(UUID uniqueIdIn)
	{
		this.field_96093_i = uniqueIdIn;
		this.field_189513_ar = uniqueIdIn.toString();
	}

	public String func_189512_bd()
	{
		return field_189513_ar;
	}

	/**
	 * Called by the data manager when a value it holds changes.
	 */
	public void func_184206_a(DataParameter<?> key)
	{
	}

	public void func_70106_y()
	{
		this.field_70128_L = true;
	}

	public boolean func_70089_S()
	{
		return !field_70128_L;
	}

	public boolean isAddedToWorld()
	{
		return isAddedToWorld;
	}

	public void onAddedToWorld()
	{
		this.isAddedToWorld = true;
	}

	public void onRemovedFromWorld()
	{
		this.isAddedToWorld = false;
	}

	// Size and position

	protected void func_70105_a(float width, float height)
	{
		if(width != this.field_70130_N || height != this.field_70131_O)
		{
			this.field_70130_N = width;
			this.field_70131_O = height;
			AxisAlignedBB bb = func_174813_aQ();
			// Always keeps the minimum corner, unlike the game, which re-centres a narrower box on
			// the position and, on the server, moves a wider one back through a collision-checked
			// move.
			this.func_174826_a(new AxisAlignedBB(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c, bb.field_72340_a + width, bb.field_72338_b + height, bb.field_72339_c + width));
		}
	}

	public void func_70107_b(double x, double y, double z)
	{
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float half = field_70130_N / 2.0F;
		this.func_174826_a(new AxisAlignedBB(x - half, y, z - half, x + half, y + field_70131_O, z + half));
	}

	public void func_70634_a(double x, double y, double z)
	{
		this.func_70012_b(x, y, z, field_70177_z, field_70125_A);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70165_t = this.field_70169_q = this.field_70142_S = x;
		this.field_70163_u = this.field_70167_r = this.field_70137_T = y;
		this.field_70161_v = this.field_70166_s = this.field_70136_U = z;
		this.field_70177_z = this.field_70126_B = yaw;
		this.field_70125_A = this.field_70127_C = pitch;
		this.func_70107_b(x, y, z);
	}

	public AxisAlignedBB func_174813_aQ()
	{
		return boundingBox;
	}

	public void func_174826_a(AxisAlignedBB bb)
	{
		this.boundingBox = bb;
	}

	private void resetPositionToBB()
	{
		AxisAlignedBB bb = func_174813_aQ();
		this.field_70165_t = (bb.field_72340_a + bb.field_72336_d) / 2.0D;
		this.field_70163_u = bb.field_72338_b;
		this.field_70161_v = (bb.field_72339_c + bb.field_72334_f) / 2.0D;
	}

	public Vec3d func_174791_d()
	{
		return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
	}

	public BlockPos func_180425_c()
	{
		return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
	}

	public Vec3d func_174824_e(float partialTicks)
	{
		if(partialTicks == 1.0F)
			return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
		double x = field_70169_q + (field_70165_t - field_70169_q) * partialTicks;
		double y = field_70167_r + (field_70163_u - field_70167_r) * partialTicks + func_70047_e();
		double z = field_70166_s + (field_70161_v - field_70166_s) * partialTicks;
		return new Vec3d(x, y, z);
	}

	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}

	public Vec3d func_70676_i(float partialTicks)
	{
		if(partialTicks == 1.0F)
			return getVectorForRotation(field_70125_A, field_70177_z);
		float pitch = field_70127_C + (field_70125_A - field_70127_C) * partialTicks;
		float yaw = field_70126_B + (field_70177_z - field_70126_B) * partialTicks;
		return getVectorForRotation(pitch, yaw);
	}

	protected final Vec3d getVectorForRotation(float pitch, float yaw)
	{
		double yawRad = -yaw * 0.017453292F - Math.PI;
		double pitchRad = -pitch * 0.017453292F;
		double horizontal = -Math.cos(pitchRad);
		return new Vec3d(Math.sin(yawRad) * horizontal, Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
	}

	public EnumFacing func_174811_aO()
	{
		return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
	}

	public float func_70032_d(Entity entityIn)
	{
		double dx = field_70165_t - entityIn.field_70165_t;
		double dy = field_70163_u - entityIn.field_70163_u;
		double dz = field_70161_v - entityIn.field_70161_v;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x;
		double dy = field_70163_u - y;
		double dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_174818_b(BlockPos pos)
	{
		return func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public double func_174831_c(BlockPos pos)
	{
		return func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
	}

	// Motion

	public void func_70016_h(double x, double y, double z)
	{
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
	}

	public void func_70024_g(double x, double y, double z)
	{
		this.field_70159_w += x;
		this.field_70181_x += y;
		this.field_70179_y += z;
		this.field_70160_al = true;
	}

	/**
	 * Adds the given strafe, up and forward input, turned by the yaw, to the motion. Input longer
	 * than 1 is cut to length 1 before it is scaled by friction.
	 */
	public void func_191958_b(float strafe, float up, float forward, float friction)
	{
		float f = strafe * strafe + up * up + forward * forward;
		if(f >= 1.0E-4F)
		{
			f = (float) Math.sqrt(f);
			if(f < 1.0F)
				f = 1.0F;
			f = friction / f;
			strafe *= f;
			up *= f;
			forward *= f;
			double sin = Math.sin(field_70177_z * 0.017453292F);
			double cos = Math.cos(field_70177_z * 0.017453292F);
			this.field_70159_w += strafe * cos - forward * sin;
			this.field_70181_x += up;
			this.field_70179_y += forward * cos + strafe * sin;
		}
	}

	/**
	 * Moves by the given amount, clipped against the collision boxes of the blocks in the way
	 * unless field_70145_X is set. Sets the collision flags and field_70122_E, zeroes motion along
	 * a clipped axis, tracks the fall distance and lets the touched blocks react.
	 */
	public void func_70091_d(MoverType type, double x, double y, double z)
	{
		if(this.field_70145_X)
		{
			this.func_174826_a(this.func_174813_aQ().func_72317_d(x, y, z));
			this.resetPositionToBB();
			return;
		}

		double origX = x;
		double origY = y;
		double origZ = z;
		AxisAlignedBB bb = this.func_174813_aQ();
		java.util.List<AxisAlignedBB> boxes = this.field_70170_p.func_184144_a(this, bb.func_72321_a(x, y, z));

		// Steps are never climbed here, although field_70138_W is kept, unlike the game, which
		// retries a blocked horizontal move raised by it; the game's sneaking edge check and web
		// slowing are also absent.
		if(y != 0.0D)
		{
			for(AxisAlignedBB box : boxes)
				y = box.func_72323_b(bb, y);
			bb = bb.func_72317_d(0.0D, y, 0.0D);
		}
		if(x != 0.0D)
		{
			for(AxisAlignedBB box : boxes)
				x = box.func_72316_a(bb, x);
			bb = bb.func_72317_d(x, 0.0D, 0.0D);
		}
		if(z != 0.0D)
		{
			for(AxisAlignedBB box : boxes)
				z = box.func_72322_c(bb, z);
			bb = bb.func_72317_d(0.0D, 0.0D, z);
		}

		this.func_174826_a(bb);
		this.resetPositionToBB();
		this.field_70123_F = origX != x || origZ != z;
		this.field_70124_G = origY != y;
		this.field_70122_E = this.field_70124_G && origY < 0.0D;
		this.field_70132_H = this.field_70123_F || this.field_70124_G;

		if(this.field_70122_E)
		{
			if(this.field_70143_R > 0.0F)
			{
				// Called straight away with multiplier 1, unlike the game, which passes the fall
				// to the block landed on so it can soften or cancel it.
				this.func_180430_e(this.field_70143_R, 1.0F);
				this.field_70143_R = 0.0F;
			}
		} else if(y < 0.0D)
			this.field_70143_R = (float) (this.field_70143_R - y);

		if(origX != x)
			this.field_70159_w = 0.0D;
		// Zeroed directly, unlike the game, which leaves this to the block landed on, so a
		// bouncing block has no effect here.
		if(origY != y)
			this.field_70181_x = 0.0D;
		if(origZ != z)
			this.field_70179_y = 0.0D;

		this.field_70140_Q = (float) (this.field_70140_Q + Math.sqrt(x * x + z * z) * 0.6D);

		this.doBlockCollisions();
	}

	protected void doBlockCollisions()
	{
		AxisAlignedBB bb = this.func_174813_aQ();
		int x0 = (int) Math.floor(bb.field_72340_a + 0.001D);
		int y0 = (int) Math.floor(bb.field_72338_b + 0.001D);
		int z0 = (int) Math.floor(bb.field_72339_c + 0.001D);
		int x1 = (int) Math.floor(bb.field_72336_d - 0.001D);
		int y1 = (int) Math.floor(bb.field_72337_e - 0.001D);
		int z1 = (int) Math.floor(bb.field_72334_f - 0.001D);
		for(int x = x0; x <= x1; ++x)
			for(int y = y0; y <= y1; ++y)
				for(int z = z0; z <= z1; ++z)
				{
					BlockPos pos = new BlockPos(x, y, z);
					IBlockState state = this.field_70170_p.func_180495_p(pos);
					state.func_177230_c().func_180634_a(this.field_70170_p, pos, state, this);
					this.func_191955_a(state);
				}
	}

	protected void func_191955_a(IBlockState state)
	{
	}

	public void func_180430_e(float distance, float damageMultiplier)
	{
	}

	// Ticking

	public void func_70071_h_()
	{
		this.func_70030_z();
	}

	public void func_70030_z()
	{
		this.field_70141_P = this.field_70140_Q;
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		this.field_70127_C = this.field_70125_A;
		this.field_70126_B = this.field_70177_z;
		// Only tests for water, unlike the game, whose water check also pushes the entity along
		// the flow and puts out fire; burning, lava and portals are not handled here.
		this.field_70171_ac = this.isInsideWater();
		if(this.field_70171_ac)
			this.field_70143_R = 0.0F;
		if(this.field_70163_u < -64.0D)
			this.func_70076_C();
	}

	protected void func_70076_C()
	{
		this.func_70106_y();
	}

	private boolean isInsideWater()
	{
		AxisAlignedBB bb = this.func_174813_aQ().func_72314_b(0.0D, -0.4D, 0.0D).func_186664_h(0.001D);
		for(int x = (int) Math.floor(bb.field_72340_a); x < Math.ceil(bb.field_72336_d); ++x)
			for(int y = (int) Math.floor(bb.field_72338_b); y < Math.ceil(bb.field_72337_e); ++y)
				for(int z = (int) Math.floor(bb.field_72339_c); z < Math.ceil(bb.field_72334_f); ++z)
				{
					IBlockState state = this.field_70170_p.func_180495_p(new BlockPos(x, y, z));
					if(state.func_177230_c() instanceof BlockLiquid && state.func_185904_a() != Material.field_151587_i)
						return true;
				}
		return false;
	}

	public boolean func_70090_H()
	{
		return field_70171_ac;
	}

	public boolean func_70067_L()
	{
		return false;
	}

	public void func_70100_b_(EntityPlayer entityIn)
	{
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	@Nullable
	public EntityItem func_145779_a(Item itemIn, int size)
	{
		return this.func_70099_a(new ItemStack(itemIn, size, 0), 0.0F);
	}

	/**
	 * Drops the stack at the entity's feet raised by offsetY, or adds it to capturedDrops while
	 * captureDrops is set. Nothing is dropped for an empty stack.
	 */
	@Nullable
	public EntityItem func_70099_a(ItemStack stack, float offsetY)
	{
		if(stack.func_190926_b())
			return null;
		EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + offsetY, this.field_70161_v, stack);
		entityitem.func_174869_p();
		if(this.captureDrops)
			this.capturedDrops.add(entityitem);
		else
			this.field_70170_p.func_72838_d(entityitem);
		return entityitem;
	}

	/**
	 * The stack a player picks for this entity; there are no spawn eggs here, so none.
	 */
	public ItemStack getPickedResult(RayTraceResult target)
	{
		return ItemStack.field_190927_a;
	}

	// Flags

	protected boolean func_70083_f(int flag)
	{
		return (flags & 1 << flag) != 0;
	}

	protected void func_70052_a(int flag, boolean set)
	{
		if(set)
			flags = (byte) (flags | 1 << flag);
		else
			flags = (byte) (flags & ~(1 << flag));
	}

	public boolean func_70093_af()
	{
		return func_70083_f(1);
	}

	public void func_70095_a(boolean sneaking)
	{
		func_70052_a(1, sneaking);
	}

	public void func_70031_b(boolean sprinting)
	{
		func_70052_a(3, sprinting);
	}

	public boolean func_184202_aL()
	{
		return func_70083_f(6);
	}

	public boolean func_189652_ae()
	{
		return noGravity;
	}

	public void func_189654_d(boolean noGravity)
	{
		this.noGravity = noGravity;
	}

	public int func_70086_ai()
	{
		return air;
	}

	public void func_70050_g(int air)
	{
		this.air = air;
	}

	// Names and commands

	public String func_70005_c_()
	{
		// Uses the registry path and ignores custom names, unlike the game, which shows a custom
		// name when set and otherwise the name the entity was registered with.
		ResourceLocation key = EntityList.func_191301_a(this);
		return I18n.func_74838_a("entity." + (key == null ? "generic" : key.func_110623_a()) + ".name");
	}

	public ITextComponent func_145748_c_()
	{
		// Adds no team formatting, hover text or insertion, unlike the game, which adds all three.
		return new TextComponentString(func_70005_c_());
	}

	public void func_145747_a(ITextComponent component)
	{
	}

	public boolean func_70003_b(int permLevel, String commandName)
	{
		return true;
	}

	public World func_130014_f_()
	{
		return field_70170_p;
	}

	@Nullable
	public MinecraftServer func_184102_h()
	{
		return field_70170_p.func_73046_m();
	}

	// NBT

	/**
	 * Forge's per-entity tag, kept under "ForgeData".
	 */
	public NBTTagCompound getEntityData()
	{
		if(customEntityData == null)
			customEntityData = new NBTTagCompound();
		return customEntityData;
	}

	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		// Writes each coordinate as its own double, unlike the game, which keeps position, motion
		// and rotation as lists under Pos, Motion and Rotation, so saved tags do not match the
		// game's; fire, dimension, custom name and passengers are not written either.
		compound.func_74780_a("PosX", field_70165_t);
		compound.func_74780_a("PosY", field_70163_u);
		compound.func_74780_a("PosZ", field_70161_v);
		compound.func_74780_a("MotionX", field_70159_w);
		compound.func_74780_a("MotionY", field_70181_x);
		compound.func_74780_a("MotionZ", field_70179_y);
		compound.func_74776_a("Yaw", field_70177_z);
		compound.func_74776_a("Pitch", field_70125_A);
		compound.func_74776_a("FallDistance", field_70143_R);
		compound.func_74757_a("OnGround", field_70122_E);
		compound.func_74757_a("NoGravity", noGravity);
		compound.func_74768_a("Air", air);
		compound.func_186854_a("UUID", field_96093_i);
		if(customEntityData != null)
			compound.func_74782_a("ForgeData", customEntityData);
		if(capabilities != null)
			compound.func_74782_a("ForgeCaps", capabilities.serializeNBT());
		this.func_70014_b(compound);
		return compound;
	}

	public void func_70020_e(NBTTagCompound compound)
	{
		// No limit is applied, unlike the game, which sets a loaded motion component above 10 in
		// size to zero.
		this.field_70159_w = compound.func_74769_h("MotionX");
		this.field_70181_x = compound.func_74769_h("MotionY");
		this.field_70179_y = compound.func_74769_h("MotionZ");
		this.func_70012_b(compound.func_74769_h("PosX"), compound.func_74769_h("PosY"), compound.func_74769_h("PosZ"), compound.func_74760_g("Yaw"), compound.func_74760_g("Pitch"));
		this.field_70143_R = compound.func_74760_g("FallDistance");
		this.field_70122_E = compound.func_74767_n("OnGround");
		this.noGravity = compound.func_74767_n("NoGravity");
		// A missing Air tag gives 300 here, unlike the game, which reads it as a short and so gets
		// 0.
		this.air = compound.func_74764_b("Air") ? compound.func_74762_e("Air") : 300;
		if(compound.func_74764_b("UUIDMost"))
			this.func_184221_a(compound.func_186857_a("UUID"));
		if(compound.func_74764_b("ForgeData"))
			this.customEntityData = compound.func_74775_l("ForgeData");
		if(capabilities != null && compound.func_74764_b("ForgeCaps"))
			capabilities.deserializeNBT(compound.func_74775_l("ForgeCaps"));
		this.func_70037_a(compound);
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound ret = new NBTTagCompound();
		ResourceLocation key = EntityList.func_191301_a(this);
		if(key != null)
			ret.func_74778_a("id", key.toString());
		return func_189511_e(ret);
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		func_70020_e(nbt);
	}

	// Capabilities

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return capabilities != null && capabilities.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return capabilities == null ? null : capabilities.getCapability(capability, facing);
	}
}
