package tk.galdario.terraria.init;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.fluids.FluidWater;

/**
 * The mod's fluids. Each one enters FluidBase's registry when it is made, so init only has to load
 * this class.
 */
public class FluidsTC
{
	public static final FluidWater WATER = new FluidWater(new ResourceLocation("terraria", "water"));
	
	public static void init()
	{
	}
}
