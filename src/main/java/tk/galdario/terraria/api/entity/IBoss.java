/*
 * Marks an entity as a boss with music and an ID, and ties its life cycle to the world's
 * WorldDataTC: activateBoss indexes it and defeatBoss removes it. Every default method casts this
 * to EntityLivingBase, so implementors must extend it.
 */
package tk.galdario.terraria.api.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.common.data.world.world.WorldDataTC;

public interface IBoss extends IEnemy
{
	ResourceLocation getBossMusic();
	
	String getBossID();
	
	default float getBossHealth()
	{
		return ((EntityLivingBase) this).func_110143_aJ();
	}
	
	default float getBossHealthMax()
	{
		return ((EntityLivingBase) this).func_110138_aP();
	}
	
	default void activateBoss()
	{
		WorldDataTC wd = WorldDataTC.get(((EntityLivingBase) this).field_70170_p);
		if(wd != null) wd.indexBoss(this);
	}
	
	/**
	 * With victory true, the boss ID and its group from BossIDs.GROUPS, if it has one, go into
	 * defeatedBosses before deindexing; with false it is only deindexed. Without WorldDataTC
	 * nothing happens.
	 */
	default void defeatBoss(boolean victory)
	{
		WorldDataTC wd = WorldDataTC.get(((EntityLivingBase) this).field_70170_p);
		if(wd != null)
		{
			if(victory)
			{
				wd.defeatedBosses.add(getBossID());
				String group = WorldDataTC.BossIDs.GROUPS.get(getBossID());
				if(group != null) wd.defeatedBosses.add(group);
			}
			wd.deindexBoss(this);
		}
	}
}
