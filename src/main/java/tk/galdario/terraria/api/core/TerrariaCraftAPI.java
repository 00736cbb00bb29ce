/*
 * Holds shared constants: a maximum health attribute with a default of 20, and the game directory.
 */
package tk.galdario.terraria.api.core;

import java.io.File;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class TerrariaCraftAPI
{
	/**
	 * Float.MIN_VALUE is the smallest positive float, so the allowed range stays above zero.
	 */
	public static final IAttribute MAX_HEALTH = new RangedAttribute(null, "generic.maxHealth", 20D, Float.MIN_VALUE, Float.MAX_VALUE).func_111117_a("Max Health [Modified by TerrariaCraft]").func_111112_a(true);
	
	/**
	 * A relative path, so it resolves against the process's working directory.
	 */
	public static final File GAME_DIR = new File(".");
}
