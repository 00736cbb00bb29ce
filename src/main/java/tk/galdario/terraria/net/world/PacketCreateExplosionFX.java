/*
 * Plays an explosion's visual effect on the client from just a centre and a radius. On receipt it
 * spawns a burst of dark dust particles and then a quarter as many glowing flame particles. Each
 * particle starts at a random point in a small sphere around the centre and gets a random velocity
 * scaled by the radius. genRandPosInSphere supplies the evenly spread start points.
 */
package tk.galdario.terraria.net.world;

import com.galdario.hammercore.api.lighting.ColoredLightManager;
import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.fx.ParticleDust;
import tk.galdario.terraria.client.fx.ParticleDustGlowing;

@MainThreaded
public class PacketCreateExplosionFX
		implements IPacket
{
	public Vec3d pos;
	public float rad;
	
	public PacketCreateExplosionFX(Vec3d pos, float radii)
	{
		this.pos = pos;
		this.rad = radii;
	}
	
	public PacketCreateExplosionFX()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		Helper.setVec3d(nbt, "p", pos);
		nbt.func_74776_a("r", rad);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		pos = Helper.getVec3d(nbt, "p");
		rad = nbt.func_74760_g("r");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext context)
	{
		EntityPlayer player = ColoredLightManager.getClientPlayer();
		Random rand = player.func_70681_au();
		
		// The count grows with the cube of the radius: (16/3)·π·r³ times a random factor from 0.75
		// to 1.25, clamped to 16..512. For rad = 2 that is about 134 times the factor, so about
		// 100 to 168, while rad = 5 gives at least 1571 and is capped at 512.
		int smokeAmt = (int) Math.max(16, Math.min(512, Math.round((16D / 3D) * (0.75 + Math.random() * 0.5) * Math.PI * rad * rad * rad)));
		
		for(int i = 0; i < smokeAmt; ++i)
		{
			// Start points lie within one eighth of the radius, so the burst begins compact.
			Vec3d rpos = genRandPosInSphere(pos, rad * 0.125F);
			ParticleDust fx = new ParticleDust(player.field_70170_p, rpos, 0x1F).setScale(1F).setLightStrength(0F).setAgeMax(20);
			// Each velocity component is the difference of two uniform values, in -1..1 and
			// peaking at 0, times rad divided by fx.field_70547_e.
			fx.field_187129_i = (rand.nextDouble() - rand.nextDouble()) * (rad / (double) fx.field_70547_e);
			fx.field_187130_j = (rand.nextDouble() - rand.nextDouble()) * (rad / (double) fx.field_70547_e);
			fx.field_187131_k = (rand.nextDouble() - rand.nextDouble()) * (rad / (double) fx.field_70547_e);
			fx.spawn();
		}
		
		// Integer division rounds down, so with the minimum of 16 smoke particles there are at
		// least 4 flames.
		int flameAmt = smokeAmt / 4;
		
		for(int i = 0; i < flameAmt; ++i)
		{
			Vec3d rpos = genRandPosInSphere(pos, rad * 0.125F);
			ParticleDustGlowing fx = new ParticleDustGlowing(player.field_70170_p, rpos, 0x06).setScale(0.5F).setAgeMax(20);
			// The flames give off a yellowish light at strength 1.5, while the smoke was set to
			// strength 0.
			fx.lightColor = new Vec3d(1F, 1F, 0.4F);
			fx.lightStrength = 1.5F;
			fx.field_187129_i = (rand.nextDouble() - rand.nextDouble()) * (rad / (double) fx.field_70547_e);
			fx.field_187130_j = (rand.nextDouble() - rand.nextDouble()) * (rad / (double) fx.field_70547_e);
			fx.field_187131_k = (rand.nextDouble() - rand.nextDouble()) * (rad / (double) fx.field_70547_e);
			fx.spawn();
		}
	}
	
	/**
	 * Function to generate a random point in a sphere of the given radius.
	 * 
	 * @param center
	 *            Center of the sphere
	 * @param radius
	 *            Radius of the sphere around the center
	 * @return A new point in the sphere.
	 */
	public static Vec3d genRandPosInSphere(Vec3d center, double radius)
	{
		// Generate two random numbers for the direction
		double u = Math.random();
		double v = Math.random();
		
		// Get two angles that describe the surface of the sphere
		double theta = u * 2.0 * Math.PI;
		// Taking acos of a uniform value in -1..1, rather than using a uniform angle, spreads
		// directions evenly over the sphere surface instead of crowding them at the poles.
		double phi = Math.acos(2.0 * v - 1.0);
		
		// Get the distance from the center
		double r = Math.cbrt(Math.random());
		
		double sinTheta = Math.sin(theta), cosTheta = Math.cos(theta);
		double sinPhi = Math.sin(phi), cosPhi = Math.cos(phi);
		
		// Because r is the cube root of a uniform value, point density matches volume, so points
		// fill the ball evenly. r is at most 1, so each offset stays within radius once scaled
		// below.
		double x = r * sinPhi * cosTheta;
		double y = r * sinPhi * sinTheta;
		double z = r * cosPhi;
		
		return center.func_72441_c(x * radius, y * radius, z * radius);
	}
}
