package tk.galdario.terraria.entity.api;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.utils.ImprovedRandom;

/**
 * What a mob's AI reads of the world, as of its last update: the mode, the progress and the time of
 * day.
 */
public class EntityMainData
{
	public ImprovedRandom rand;
	public boolean expertMode, hardMode, postPlantera, dayTime;
	
	/**
	 * Reads the world data of the mob's world; without any, the flags stay as they were.
	 */
	public void update(EntityGenericTerrariaMob mob)
	{
		if(mob.field_70170_p == null)
			return;
		WorldDataTC wd = WorldDataTC.get(mob.field_70170_p);
		if(wd != null)
		{
			expertMode = wd.expert;
			hardMode = wd.hardmode;
			postPlantera = wd.isBossDefeated(WorldDataTC.BossIDs.PLANTERA);
		}
		dayTime = TerrariaCraft.isDaytime(mob.field_70170_p);
	}
}
