/*
 * Names the world's depth layers and gives each one a random base money roll for pots.
 */
package tk.galdario.terraria.api.world;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;

public enum EnumLayer
{
	SPACE,
	SURFACE,
	UNDERGROUND,
	CAVERNS,
	UNDERWORLD;
	
	public static final EnumLayer[] VANILLA_LAYERS = { SPACE, SURFACE, UNDERGROUND, CAVERNS, UNDERWORLD };
	
	/**
	 * Ranges are inclusive: SURFACE 40 to 180, UNDERGROUND 60 to 270, CAVERNS 80 to 360 and
	 * UNDERWORLD 100 to 450, while SPACE gets 0.
	 */
	public int generateBasePotMoney(Random rand, @Nullable EntityPlayerMP player)
	{
		if(this == SURFACE)
			return 40 + rand.nextInt(141);
		if(this == UNDERGROUND)
			return 60 + rand.nextInt(211);
		if(this == CAVERNS)
			return 80 + rand.nextInt(281);
		if(this == UNDERWORLD)
			return 100 + rand.nextInt(351);
		return 0;
	}
}
