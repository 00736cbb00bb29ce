package tk.galdario.terraria.entity.api;

import net.minecraft.util.SoundEvent;

/**
 * The stats of an EntityGenericTerrariaMob, filled in its initProps. Width and height are in 1/32
 * blocks, so 32 is one block.
 */
public class EntityProps
{
	public float width = 32F, height = 32F;
	public float lifeMax = 5F;
	/**
	 * Contact damage.
	 */
	public float damage;
	public float defense;
	/**
	 * The base worth of the coins the mob drops.
	 */
	public int value;
	/**
	 * 0 takes the full knock-back, 1 none.
	 */
	public float knockBackResist;
	public SoundEvent hitSound, deathSound;
	/**
	 * The length of the ai and localAI arrays.
	 */
	public int maxAI = 5;
	public boolean noGravity;
	/**
	 * When set, the motion is the AI's velX, velY and velZ each tick.
	 */
	public boolean overrideVel = true;
}
