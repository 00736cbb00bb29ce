/*
 * Counts the player's kills for each entity kind and saves the counts as an NBT list. The key is
 * the ResourceLocation that EntityList gives for the entity, or the entity's class name when that
 * is null. When a kill brings a kind's count to a multiple of KILLS_PER_BANNER, BannerManager is
 * asked for the banner of the entity's class, and it is spawned as an item at the killed entity's
 * position.
 */
package tk.galdario.terraria.common.data.player.impl;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants.NBT;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.entity.BannerManager;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * How many entities of each kind the player has killed. Every KILLS_PER_BANNER kills of one kind
 * drop that kind's banner where the last one died.
 */
public class PlayerKillData extends BasePlayerDataTC
{
	public static final int KILLS_PER_BANNER = 50;
	
	private final Map<String, Integer> kills = new HashMap<>();
	
	public PlayerKillData(PlayerDataTC data)
	{
		super(data);
	}
	
	public void addKill(Entity entity)
	{
		ResourceLocation id = EntityList.func_191301_a(entity);
		// An entity with no ResourceLocation is still counted, under its class name.
		String key = id != null ? id.toString() : entity.getClass().getName();
		// getKills gives 0 for a kind not yet seen, so the first kill stores 1.
		int count = getKills(key) + 1;
		kills.put(key, count);
		data.isDirty = true;
		
		// Counts are never reset, so banners come at 50, 100, 150 and so on, and not at 49 or 51.
		if(count % KILLS_PER_BANNER == 0)
		{
			ItemStack banner = BannerManager.generateBanner(entity.getClass(), 1);
			if(!banner.func_190926_b())
				TerrariaCraft.proxy.spawn(new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, banner));
		}
	}
	
	/**
	 * The kills of the kind with this entity id (or class name, for an unregistered kind).
	 */
	public int getKills(String key)
	{
		Integer count = kills.get(key);
		return count != null ? count : 0;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		for(Map.Entry<String, Integer> e : kills.entrySet())
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("Entity", e.getKey());
			tag.func_74768_a("Kills", e.getValue());
			list.func_74742_a(tag);
		}
		nbt.func_74782_a("List", list);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// Cleared first so that kinds missing from the tag do not keep old counts; if the list
		// holds the same key twice, the later entry wins.
		kills.clear();
		NBTTagList list = nbt.func_150295_c("List", NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			kills.put(tag.func_74779_i("Entity"), tag.func_74762_e("Kills"));
		}
	}
}
