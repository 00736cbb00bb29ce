// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

/**
 * A sound to play: what, where, how loud and how it repeats.
 */
public class PositionedSoundRecord implements ISound
{
	protected final ResourceLocation field_147664_a;
	protected final SoundCategory field_184368_m;
	/**
	 * Volume and pitch are stored but never read back here; the game's getters return them
	 * multiplied by the picked sound variant's own volume and pitch.
	 */
	protected float field_147662_b;
	protected float field_147663_c;
	protected float field_147660_d;
	protected float field_147661_e;
	protected float field_147658_f;
	protected boolean field_147659_g;
	protected int field_147665_h;
	protected ISound.AttenuationType field_147666_i;
	
	public PositionedSoundRecord(ResourceLocation soundId, SoundCategory categoryIn, float volumeIn, float pitchIn, boolean repeatIn, int repeatDelayIn, ISound.AttenuationType attenuationTypeIn, float xIn, float yIn, float zIn)
	{
		this.field_147664_a = soundId;
		this.field_184368_m = categoryIn;
		this.field_147662_b = volumeIn;
		this.field_147663_c = pitchIn;
		this.field_147659_g = repeatIn;
		this.field_147665_h = repeatDelayIn;
		this.field_147666_i = attenuationTypeIn;
		this.field_147660_d = xIn;
		this.field_147661_e = yIn;
		this.field_147658_f = zIn;
	}
	
	public static PositionedSoundRecord func_184371_a(SoundEvent soundIn, float pitchIn)
	{
		return new PositionedSoundRecord(soundIn.field_187506_b, SoundCategory.MASTER, 0.25F, pitchIn, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
	}
	
	@Override
	public ResourceLocation func_147650_b()
	{
		return field_147664_a;
	}
	
	@Override
	public SoundCategory func_184365_d()
	{
		return field_184368_m;
	}
	
	@Override
	public boolean func_147657_c()
	{
		return field_147659_g;
	}
	
	@Override
	public int func_147652_d()
	{
		return field_147665_h;
	}
	
	@Override
	public ISound.AttenuationType func_147656_j()
	{
		return field_147666_i;
	}
	
	@Override
	public float func_147649_g()
	{
		return field_147660_d;
	}
	
	@Override
	public float func_147654_h()
	{
		return field_147661_e;
	}
	
	@Override
	public float func_147651_i()
	{
		return field_147658_f;
	}
}
