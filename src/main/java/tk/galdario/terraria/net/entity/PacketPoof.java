/*
 * Sends a box, a particle count and a random seed from server to clients. Each client rebuilds the
 * box from its two corners and spawns that many weightless dust particles at random points inside
 * it.
 */
package tk.galdario.terraria.net.entity;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;
import com.galdario.hammercore.utils.AABBUtils;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.client.fx.FXDispatcher;

@MainThreaded
public class PacketPoof implements IPacket
{
	public Vec3d min, max;
	public long seed;
	public int amount;

	/**
	 * Keeps only the minimum and maximum corners, so just two vectors go through NBT.
	 */
	public PacketPoof(AxisAlignedBB aabb, int amount, long seed)
	{
		min = new Vec3d(aabb.field_72340_a, aabb.field_72338_b, aabb.field_72339_c);
		max = new Vec3d(aabb.field_72336_d, aabb.field_72337_e, aabb.field_72334_f);
		this.amount = amount;
		this.seed = seed;
	}
	
	/**
	 * Leaves every field unset until readFromNBT fills it.
	 */
	public PacketPoof()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		IPacket.Helper.setVec3d(nbt, "Min", min);
		IPacket.Helper.setVec3d(nbt, "Max", max);
		nbt.func_74768_a("Amt", amount);
		nbt.func_74772_a("Seed", seed);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		min = IPacket.Helper.getVec3d(nbt, "Min");
		max = IPacket.Helper.getVec3d(nbt, "Max");
		amount = nbt.func_74762_e("Amt");
		seed = nbt.func_74763_f("Seed");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext context)
	{
		AxisAlignedBB aabb = new AxisAlignedBB(min, max);
		World world = Minecraft.func_71410_x().field_71441_e;
		// Seeding with the sent seed makes each client draw the same positions, lifetimes and
		// velocities in the same order, so all players see the same puff.
		Random rand = new Random(seed);
		// Each particle gets a max age of 15 to 29 (15 + nextInt(15)). Each velocity axis is the
		// difference of two floats in [0,1) divided by 20, so it falls between -0.05 and 0.05.
		for(int i = 0; i < amount; ++i)
			FXDispatcher.INSTANCE.createDust(world, AABBUtils.randomPosWithin(aabb, rand), 50).setMaxAge(15 + rand.nextInt(15)).setGravity(0F).setVelocity(new Vec3d((rand.nextFloat() - rand.nextFloat()) / 20F, (rand.nextFloat() - rand.nextFloat()) / 20F, (rand.nextFloat() - rand.nextFloat()) / 20F)).spawn();
	}
}
