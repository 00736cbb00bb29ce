// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Keeps position, motion, colour and age; func_189213_a advances them as the game does, without
 * colliding with blocks. Drawing does nothing.
 */
public class Particle
{
	public static double field_70556_an;
	public static double field_70554_ao;
	public static double field_70555_ap;
	
	public World field_187122_b;
	public double field_187123_c;
	public double field_187124_d;
	public double field_187125_e;
	public double field_187126_f;
	public double field_187127_g;
	public double field_187128_h;
	public double field_187129_i;
	public double field_187130_j;
	public double field_187131_k;
	public boolean field_187132_l;
	public boolean field_190017_n = true;
	public boolean field_187133_m;
	public Random field_187136_p = new Random();
	public int field_70546_d;
	public int field_70547_e;
	public float field_70544_f;
	public float field_70545_g;
	public float field_70552_h;
	public float field_70553_i;
	public float field_70551_j;
	public float field_82339_as = 1.0F;
	public float field_190014_F;
	public float field_190015_G;
	
	protected Particle(World worldIn, double posXIn, double posYIn, double posZIn)
	{
		this.field_187122_b = worldIn;
		this.field_187126_f = this.field_187123_c = posXIn;
		this.field_187127_g = this.field_187124_d = posYIn;
		this.field_187128_h = this.field_187125_e = posZIn;
		this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
		this.field_70544_f = (this.field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;
		this.field_70547_e = (int) (4.0F / (this.field_187136_p.nextFloat() * 0.9F + 0.1F));
	}
	
	public void func_189213_a()
	{
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		if(this.field_70546_d++ >= this.field_70547_e)
			this.func_187112_i();
		this.field_187130_j -= 0.04D * (double) this.field_70545_g;
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		this.field_187129_i *= 0.98D;
		this.field_187130_j *= 0.98D;
		this.field_187131_k *= 0.98D;
		if(this.field_187132_l)
		{
			this.field_187129_i *= 0.7D;
			this.field_187131_k *= 0.7D;
		}
	}
	
	/**
	 * Adds the motion straight to the position: unlike Minecraft, no block collision clips it and
	 * field_187132_l is never set, so the 0.7 damping in func_189213_a runs only if other code
	 * sets that flag.
	 */
	public void func_187110_a(double x, double y, double z)
	{
		this.field_187126_f += x;
		this.field_187127_g += y;
		this.field_187128_h += z;
	}
	
	public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
	}
	
	public int func_70537_b()
	{
		return 0;
	}
	
	public int func_189214_a(float partialTick)
	{
		// Minecraft gives 0 when this block is not loaded; here the world is asked for the light
		// at once.
		BlockPos pos = new BlockPos(this.field_187126_f, this.field_187127_g, this.field_187128_h);
		return this.field_187122_b.func_175626_b(pos, 0);
	}
	
	public Particle func_70541_f(float scale)
	{
		this.field_70544_f *= scale;
		return this;
	}
	
	public void func_82338_g(float alpha)
	{
		this.field_82339_as = alpha;
	}
	
	public void func_187112_i()
	{
		this.field_187133_m = true;
	}
	
	public boolean func_187113_k()
	{
		return !this.field_187133_m;
	}
}
