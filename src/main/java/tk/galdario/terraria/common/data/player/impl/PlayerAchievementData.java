/*
 * Stores the ids of one player's completed achievements and checks several of them on each server
 * tick, using health, mana, height, world size and hardmode state. completeAchievement adds the
 * id, and only when the id is new does it run the proxy callback and send a notification packet to
 * a server player. The set is saved as a list of compounds that each hold one "Id" string, and
 * loading clears the set first, so the stored list replaces any earlier state.
 */
package tk.galdario.terraria.common.data.player.impl;

import com.galdario.hammercore.net.HCNet;

import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.achievements.Achievement;
import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.api.world.WorldSize;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.AchievementsTC;
import tk.galdario.terraria.net.player.PacketCreateNotification;

public class PlayerAchievementData extends BasePlayerDataTC implements ITickable
{
	public Set<String> achievements = new HashSet<>();
	
	public PlayerAchievementData(PlayerDataTC dataIn)
	{
		super(dataIn);
	}
	
	@Override
	public void func_73660_a()
	{
		// Checks run only in the server world.
		if(!data.player.field_70170_p.field_72995_K)
		{
			if(data.health().additionalHealthAddedByCrystals >= 300 && data.health().additionalHealthAddedByFruits >= 100
					&& data.mana().manaAddedByStars >= 180 && !isCompleted(AchievementsTC.TOPPED_OFF))
				completeAchievement(AchievementsTC.TOPPED_OFF);
			
			WorldDataTC wd = WorldDataTC.get(data.player.field_70170_p);
			
			WorldSize ws = wd.getWorldSize();
			
			// Both limits come from the world size. If space starts at 200, for example,
			// INTO_ORBIT needs a height of 319.9 or more in dimension 0; ROCK_BOTTOM needs a
			// height at or below the underworld top minus 119.9 while the player's layer is
			// UNDERGROUND.
			int spaceStart = ws.getLayerSpread(EnumLayer.SPACE).minY;
			int hellStart = ws.getLayerSpread(EnumLayer.UNDERWORLD).maxY;
			
			if(data.player.field_70163_u >= spaceStart + 119.9F && data.player.field_70170_p.field_73011_w.getDimension() == 0 && !isCompleted(AchievementsTC.INTO_ORBIT))
				completeAchievement(AchievementsTC.INTO_ORBIT);
			if(data.player.field_70163_u <= hellStart - 119.9F && data.playerWorldLayer == EnumLayer.UNDERGROUND && !isCompleted(AchievementsTC.ROCK_BOTTOM))
				completeAchievement(AchievementsTC.ROCK_BOTTOM);
			
			// ITS_HARD is removed again when hardmode is off. The removal acts on the set
			// directly, so no callback or packet follows it.
			if(wd.hardmode && !isCompleted(AchievementsTC.ITS_HARD))
				completeAchievement(AchievementsTC.ITS_HARD);
			else if(!wd.hardmode && isCompleted(AchievementsTC.ITS_HARD))
				achievements.remove(Achievement.toId(AchievementsTC.ITS_HARD));
			
			// Dividing by 0.6 means the player's walked-distance field must reach 12,000 before
			// the 20,000 threshold is met.
			if(!isCompleted(AchievementsTC.MARATHON_MEDALIST) && data.player.field_70140_Q / 0.6 >= 20_000)
				completeAchievement(AchievementsTC.MARATHON_MEDALIST);
		}
	}
	
	public interface TwoParamFunction<I, J>
	{
		void call(I i, J j);
	}
	
	/**
	 * The proxy is taken as the callback when each instance is created, so it must implement
	 * TwoParamFunction.
	 */
	public final TwoParamFunction<PlayerAchievementData, Achievement> onCompleted = TerrariaCraft.proxy;
	
	public void completeAchievement(Achievement achievement)
	{
		// Set.add returns false for an id that is already present, so repeated calls neither
		// notify nor call back.
		boolean wasCompletedNow = achievements.add(Achievement.toId(achievement));
		if(wasCompletedNow)
			onCompleted.call(this, achievement);
		if(wasCompletedNow && data.player != null && data.player instanceof EntityPlayerMP && !data.player.field_70170_p.field_72995_K)
			try
			{
				// Any Throwable from sending is caught and ignored, and the achievement stays
				// recorded whether or not the packet goes out.
				HCNet.INSTANCE.sendTo(new PacketCreateNotification(achievement.getIconComp(), 60, "Achievement Completed!", achievement.getUnlocName()), (EntityPlayerMP) data.player);
			} catch(Throwable t)
			{
			}
	}
	
	public boolean isCompleted(Achievement achievement)
	{
		return achievements.contains(Achievement.toId(achievement));
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		// If the set changes during the loop, iteration stops and only the ids gathered so far are
		// saved.
		try
		{
			for(String s : achievements)
			{
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74778_a("Id", s);
				list.func_74742_a(tag);
			}
		} catch(ConcurrentModificationException cme)
		{
		}
		nbt.func_74782_a("List", list);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		achievements.clear();
		// A tag without "List" yields an empty list, which leaves the player with no achievements.
		NBTTagList list = nbt.func_150295_c("List", NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			achievements.add(tag.func_74779_i("Id"));
		}
	}
}
