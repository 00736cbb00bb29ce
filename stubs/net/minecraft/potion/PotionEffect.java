// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.potion;

/**
 * An effect of a potion on a living entity, with its time left and strength.
 */
public class PotionEffect
{
	private final Potion potion;
	private final int duration;
	private final int amplifier;
	
	public PotionEffect(Potion potion, int duration, int amplifier)
	{
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}
}
