/*
 * Creates the achievements as static constants when the class is first initialized, each through
 * gen with a texture folder name and a translation key stem. gen derives two translation keys and
 * two 256-by-256 icons from those names. So adding an achievement needs only a matching texture
 * folder and language entries.
 */
package tk.galdario.terraria.init;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.achievements.Achievement;
import tk.galdario.terraria.api.achievements.Icon;

public class AchievementsTC
{
	public static final Achievement TIMBER = gen("timber", "timber");
	public static final Achievement NO_HOBO = gen("nohobo", "no_hobo");
	public static final Achievement OOO_SHINY = gen("oooshiny", "ooo_shiny_");
	public static final Achievement HEART_BREAKER = gen("heartbreaker", "heart_breaker");
	public static final Achievement HEAVY_METAL = gen("heavymetal", "heavy_metal");
	public static final Achievement STAR_POWER = gen("starpower", "star_power");
	public static final Achievement MINER_FOR_FIRE = gen("minerforfire", "miner_for_fire");
	public static final Achievement ITS_HARD = gen("itshard", "its_hard");
	public static final Achievement BEGONE_EVIL = gen("begoneevil", "begone_evil");
	public static final Achievement EXTRA_SHINY = gen("extrashiny", "extra_shiny");
	public static final Achievement PHOTOSYNTHESIS = gen("photosynthesis", "photosynthesis");
	public static final Achievement GET_A_LIFE = gen("getalife", "get_a_life");
	public static final Achievement INTO_ORBIT = gen("intoorbit", "into_orbit");
	public static final Achievement ROCK_BOTTOM = gen("rockbottom", "rock_bottom");
	public static final Achievement PRETTY_IN_PINK = gen("prettyinpink", "pretty_in_pink");
	public static final Achievement WATCH_YOUR_STEP = gen("watchyourstep", "watch_your_step");
	public static final Achievement MARATHON_MEDALIST = gen("marathonmedalist", "marathon_medalist");
	public static final Achievement TOPPED_OFF = gen("toppedoff", "topped_off");
	public static final Achievement YOU_CAN_DO_IT = gen("youcandoit", "you_can_do_it");
	
	/**
	 * Calling this forces class initialization, which builds every constant above.
	 */
	public static void init()
	{
	}
	
	public static Achievement gen(String id, String unlocname)
	{
		// The icons are passed in reverse order: the 1.png icon first, then 0.png.
		Icon[] icos = provideIcons(id);
		// For example, gen("timber", "timber") gives the keys achievement.terraria:timber.name and
		// achievement.terraria:timber.desc.
		return new Achievement(id, "achievement.terraria:" + unlocname + ".name", "achievement.terraria:" + unlocname + ".desc", icos[1], icos[0]);
	}
	
	public static Icon[] provideIcons(String id)
	{
		// Both icons cover the region 0,0 to 256,256 of textures in
		// terraria:textures/ui/achievements/<id>/, named 0.png and 1.png.
		return new Icon[] {
				new Icon(new ResourceLocation("terraria", "textures/ui/achievements/" + id + "/0.png"), 0, 0, 256, 256),
				new Icon(new ResourceLocation("terraria", "textures/ui/achievements/" + id + "/1.png"), 0, 0, 256, 256) };
	}
}
