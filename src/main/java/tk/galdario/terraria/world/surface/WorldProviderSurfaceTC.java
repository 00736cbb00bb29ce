/*
 * Gives the surface dimension its own sky renderer and a spawn point fixed at x and z zero. It
 * also tints the parent's colours and sun brightness using eclipse and blood moon factors read
 * from two static phasers. Each colour method first takes the parent's result and then scales its
 * channels, and a positive eclipse factor overrides any blood moon tint.
 */
package tk.galdario.terraria.world.surface;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldProviderSurface;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.render.world.RenderHandlerTerrariaSky;
import tk.galdario.terraria.client.util.BloodMoonPhaser;
import tk.galdario.terraria.client.util.SolarEclipsePhaser;

public class WorldProviderSurfaceTC extends WorldProviderSurface
{
	@Override
	@Nullable
	@SideOnly(Side.CLIENT)
	public IRenderHandler getSkyRenderer()
	{
		IRenderHandler h = super.getSkyRenderer();
		// Any renderer of another type, or none, is replaced, and the new one is stored so later
		// calls return that same instance.
		if(!(h instanceof RenderHandlerTerrariaSky))
		{
			h = new RenderHandlerTerrariaSky();
			setSkyRenderer(h);
		}
		return h;
	}
	
	public BlockPos getSpawnPoint()
	{
		// X and Z are always zero; only Y comes from the world data chain.
		return new BlockPos(0, field_76579_a.func_72912_H().func_76075_d(), 0);
	}
	
	public BlockPos getRandomizedSpawnPoint()
	{
		// No spread is applied, so randomized spawns land on the same fixed point.
		return getSpawnPoint();
	}
	
	@Override
	public Vec3d func_76562_b(float celestialAngle, float partialTicks)
	{
		float bloodMoonFactor = BloodMoonPhaser.getBloodMoonFactor();
		float sunEclipseFactor = SolarEclipsePhaser.getEclipseFactor();
		
		// During an eclipse the parent computes its colour as if the celestial angle were zero.
		if(sunEclipseFactor > 0)
			celestialAngle = 0;
		
		Vec3d rgb = super.func_76562_b(celestialAngle, partialTicks);
		float r = (float) rgb.field_72450_a;
		float g = (float) rgb.field_72448_b;
		float b = (float) rgb.field_72449_c;
		
		if(sunEclipseFactor > 0)
		{
			byte sc = 12;
			r *= 1 - (sunEclipseFactor * .15f);
			g *= 1 - (sunEclipseFactor * .50f);
			b *= 1 - (sunEclipseFactor * .75f);
			// At factor 1 a red of 0.8 becomes 0.68, then 0.057; small factors divide by less than
			// 1, which brightens, so the caps below bound it.
			r /= sc * sunEclipseFactor;
			g /= sc * sunEclipseFactor;
			b /= sc * sunEclipseFactor;
			r = Math.min(r, .30f);
			g = Math.min(g, .15f);
			b = Math.min(b, .05f);
		}
		else if(bloodMoonFactor > 0)
		{
			// Red is untouched; at factor 1 green and blue keep 15%.
			float mul = bloodMoonFactor * .85f;
			g *= 1 - mul;
			b *= 1 - mul;
		}
		
		return new Vec3d(r, g, b);
	}
	
	@Override
	public Vec3d getSkyColor(Entity cameraEntity, float partialTicks)
	{
		float sunEclipseFactor = SolarEclipsePhaser.getEclipseFactor();
		
		Vec3d rgb = super.getSkyColor(cameraEntity, partialTicks);
		float r = (float) rgb.field_72450_a;
		float g = (float) rgb.field_72448_b;
		float b = (float) rgb.field_72449_c;
		
		if(sunEclipseFactor > 0)
		{
			byte sc = 22;
			byte q = 26;
			r *= 1 - (sunEclipseFactor * .15f);
			g *= 1 - (sunEclipseFactor * .50f);
			b *= 1 - (sunEclipseFactor * .75f);
			// Clamping the divisor at 1 stops weak eclipse factors from brightening the sky.
			r /= Math.max(1f, sc * sunEclipseFactor);
			g /= Math.max(1f, sc * sunEclipseFactor);
			b /= Math.max(1f, q * sunEclipseFactor);
		}
		
		return new Vec3d(r, g, b);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public float getSunBrightness(float partialTicks)
	{
		float sunEclipseFactor = SolarEclipsePhaser.getEclipseFactor();
		// At factor 1 the sun keeps 10% of its brightness.
		return super.getSunBrightness(partialTicks) * (1 - (sunEclipseFactor * .9f));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public float getStarBrightness(float partialTicks)
	{
		return super.getStarBrightness(partialTicks);
	}
	
	@Override
	public float getSunBrightnessFactor(float partialTicks)
	{
		return super.getSunBrightnessFactor(partialTicks);
	}
}
