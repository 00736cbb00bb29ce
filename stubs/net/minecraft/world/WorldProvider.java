// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.IRenderHandler;

/**
 * What sets one dimension apart. Sky and fog colours and sun and star brightness are for
 * drawing: they only follow the daylight, a plain 0..1 from the sun's angle.
 */
public abstract class WorldProvider
{
	protected World field_76579_a;
	private int dimensionId;
	private IRenderHandler skyRenderer;
	
	public final void func_76558_a(World worldIn)
	{
		this.field_76579_a = worldIn;
	}
	
	public abstract DimensionType func_186058_p();
	
	public int getDimension()
	{
		return dimensionId;
	}
	
	public void setDimension(int dim)
	{
		this.dimensionId = dim;
	}
	
	/**
	 * The chunk generator that the world's type gives for its generator options.
	 */
	@Nullable
	public IChunkGenerator func_186060_c()
	{
		return field_76579_a.func_175624_G().getChunkGenerator(field_76579_a, field_76579_a.func_72912_H().func_82571_y());
	}
	
	public BlockPos getSpawnPoint()
	{
		WorldInfo info = field_76579_a.func_72912_H();
		return new BlockPos(info.func_76079_c(), info.func_76075_d(), info.func_76074_e());
	}
	
	public BlockPos getRandomizedSpawnPoint()
	{
		return getSpawnPoint();
	}
	
	@Nullable
	public IRenderHandler getSkyRenderer()
	{
		return skyRenderer;
	}
	
	public void setSkyRenderer(IRenderHandler skyRenderer)
	{
		this.skyRenderer = skyRenderer;
	}
	
	private float daylight(float partialTicks)
	{
		float light = (float) Math.cos(field_76579_a.func_72929_e(partialTicks)) * 2.0F + 0.5F;
		return Math.max(0.0F, Math.min(1.0F, light));
	}
	
	public Vec3d func_76562_b(float celestialAngle, float partialTicks)
	{
		float light = Math.max(0.0F, Math.min(1.0F, (float) Math.cos(celestialAngle * Math.PI * 2) * 2.0F + 0.5F));
		return new Vec3d(light, light, light);
	}
	
	public Vec3d getSkyColor(Entity cameraEntity, float partialTicks)
	{
		float light = daylight(partialTicks);
		return new Vec3d(light, light, light);
	}
	
	public float getSunBrightness(float partialTicks)
	{
		return daylight(partialTicks);
	}
	
	public float getStarBrightness(float partialTicks)
	{
		return 1.0F - daylight(partialTicks);
	}
	
	public float getSunBrightnessFactor(float partialTicks)
	{
		return daylight(partialTicks);
	}
}
