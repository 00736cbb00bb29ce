/*
 * Adds a timed coloured light at a point. Each overload converts its arguments, Color to packed
 * RGB to float channels and Vec3d or float coordinates to doubles, and passes them to the next,
 * until the double version hands everything to the mod proxy.
 */
package tk.galdario.terraria.api.core;

import com.galdario.hammercore.utils.color.ColorHelper;

import java.awt.Color;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;

public class Lighting
{
	public static void addLight(World world, Vec3d pos, Color color, float radius, long ms)
	{
		// getRGB also packs the colour's alpha byte, but only the red, green and blue channels are
		// passed on, so alpha is dropped.
		addLight(world, pos, color.getRGB(), radius, ms);
	}
	
	public static void addLight(World world, Vec3d pos, int rgb, float radius, long ms)
	{
		addLight(world, pos, ColorHelper.getRed(rgb), ColorHelper.getGreen(rgb), ColorHelper.getBlue(rgb), radius, ms);
	}
	
	public static void addLight(World world, Vec3d pos, float r, float g, float b, float radius, long ms)
	{
		addLight(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, r, g, b, radius, ms);
	}
	
	public static void addLight(World world, float x, float y, float z, float r, float g, float b, float radius, long ms)
	{
		// The float coordinates are widened to double; the cast selects the final overload instead
		// of calling this one again.
		addLight(world, (double) x, (double) y, (double) z, r, g, b, radius, ms);
	}
	
	public static void addLight(World world, double x, double y, double z, float r, float g, float b, float radius, long ms)
	{
		TerrariaCraft.proxy.addLight(world, x, y, z, r, g, b, radius, ms);
	}
}
