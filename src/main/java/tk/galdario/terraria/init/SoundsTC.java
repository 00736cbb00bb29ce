/*
 * Defines the mod's sounds as static SoundObject constants, each built from a ResourceLocation in
 * the "terraria" domain when the class loads. init then finds these constants by reflection and
 * registers each one's sound event with Forge. A new sound therefore needs only a new static field
 * of type SoundObject, with no list to update. The constants exist as soon as the class loads, but
 * they are in the registry only after init has run.
 */
package tk.galdario.terraria.init;

import com.galdario.hammercore.utils.SoundObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The mod's sounds, each named "terraria:" plus the field name in lower case.
 */
public class SoundsTC
{
	/**
	 * The string passed here is the path of the sound's name; it matches the field name in lower
	 * case only by hand, because nothing ties the two together.
	 */
	public static final SoundObject ITEMS_1_SWING = sound("items_1_swing");
	public static final SoundObject ITEMS_2_EAT = sound("items_2_eat");
	public static final SoundObject ITEMS_3_DRINK = sound("items_3_drink");
	public static final SoundObject ITEMS_4_CRYSTAL_USE = sound("items_4_crystal_use");
	public static final SoundObject ITEMS_5_SHOOT = sound("items_5_shoot");
	public static final SoundObject ITEMS_11_GUN_SHOOT = sound("items_11_gun_shoot");
	public static final SoundObject ITEMS_14_EXPLOSION = sound("items_14_explosion");
	public static final SoundObject ITEMS_36_BOOMSTICK_SHOOT = sound("items_36_boomstick_shoot");
	public static final SoundObject ITEMS_41_REVOLVER_SHOOT = sound("items_41_revolver_shoot");
	public static final SoundObject MAGIC_TOOL_1 = sound("magic_tool_1");
	public static final SoundObject MAGIC_TOOL_2 = sound("magic_tool_2");
	public static final SoundObject MINION_SUMMON = sound("minion_summon");
	public static final SoundObject TELEPORT = sound("teleport");
	public static final SoundObject GRAB = sound("grab");
	public static final SoundObject COIN_SOUND = sound("coin_sound");
	public static final SoundObject DIG = sound("dig");
	public static final SoundObject DOUBLE_JUMP = sound("double_jump");
	public static final SoundObject WHOOPIE_CUSHION = sound("whoopie_cushion");
	public static final SoundObject WING = sound("wing");
	public static final SoundObject RUN = sound("run");
	public static final SoundObject HIT_1 = sound("hit_1");
	public static final SoundObject HIT_19 = sound("hit_19");
	public static final SoundObject DEATH_1 = sound("death_1");
	public static final SoundObject DEATH_22 = sound("death_22");
	public static final SoundObject PLAYER_HIT = sound("player_hit");
	public static final SoundObject PLAYER_DEATH = sound("player_death");
	public static final SoundObject MENU_TICK = sound("menu_tick");
	public static final SoundObject DOOR_OPEN = sound("door_open");
	public static final SoundObject DOOR_CLOSE = sound("door_close");
	
	/**
	 * Only builds the SoundObject; nothing is registered until init runs.
	 */
	private static SoundObject sound(String name)
	{
		return new SoundObject(new ResourceLocation("terraria", name));
	}
	
	/**
	 * Registers the sound event of every sound of this class under its name.
	 */
	public static void init()
	{
		// getDeclaredFields also returns non-static fields and fields of other types, so the
		// static check and the exact type comparison pick out only the sound constants; a field
		// typed as a subclass of SoundObject would not pass the comparison.
		for(Field f : SoundsTC.class.getDeclaredFields())
			if(Modifier.isStatic(f.getModifiers()) && f.getType() == SoundObject.class)
				try
				{
					// Passing null as the target works because only static fields get this far.
					SoundObject sound = (SoundObject) f.get(null);
					// The registry name comes from the SoundObject's own name, so the event is
					// registered under the same ResourceLocation that was built in sound.
					ForgeRegistries.SOUND_EVENTS.register(sound.sound.setRegistryName(sound.name));
				} catch(IllegalAccessException e)
				{
					// A field that cannot be read is printed and skipped, and the loop goes on
					// with the remaining fields.
					e.printStackTrace();
				}
	}
}
