package tk.galdario.terraria.client.fx;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A dust speck that is drawn at full light and gives light of lightColor.
 */
public class ParticleDustGlowing extends ParticleDust
{
	public Vec3d lightColor = new Vec3d(1, 1, 1);
	
	public ParticleDustGlowing(World world, Vec3d pos, int idx)
	{
		super(world, pos, idx);
		this.shaded = false;
		this.lightStrength = 1F;
	}
	
	@Override
	public ParticleDustGlowing setScale(float scale)
	{
		super.setScale(scale);
		return this;
	}
	
	@Override
	public ParticleDustGlowing setAgeMax(int maxAge)
	{
		super.setAgeMax(maxAge);
		return this;
	}
	
	@Override
	public int func_189214_a(float partialTick)
	{
		return 0xF000F0;
	}
}
