package tk.galdario.terraria.api.blocks;

import net.minecraft.block.SoundType;

/**
 * The sound sets of the mod's blocks, taken from the game's own sets.
 */
public class SoundTypesTC
{
	/**
	 * Plain digging, used by most blocks.
	 */
	public static final SoundType COMMON = SoundType.field_185851_d;
	public static final SoundType SHATTER = SoundType.field_185853_f;
	public static final SoundType GRASS = SoundType.field_185850_c;
	public static final SoundType METAL = SoundType.field_185852_e;
	public static final SoundType ICE = SoundType.field_185853_f;
	public static final SoundType SNOW = SoundType.field_185856_i;
}
