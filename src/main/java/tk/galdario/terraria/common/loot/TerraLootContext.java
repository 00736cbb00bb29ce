package tk.galdario.terraria.common.loot;

import net.minecraft.entity.player.EntityPlayer;

import tk.galdario.terraria.common.data.world.world.WorldDataTC;

/**
 * What a loot roll knows of its surroundings: the world's data (for entries that need hardmode)
 * and the player it is rolled for. Either may be missing.
 */
public class TerraLootContext
{
	private WorldDataTC worldData;
	private EntityPlayer player;
	
	public TerraLootContext withWorldData(WorldDataTC worldData)
	{
		this.worldData = worldData;
		return this;
	}
	
	public TerraLootContext withPlayer(EntityPlayer player)
	{
		this.player = player;
		return this;
	}
	
	public WorldDataTC getWorldData()
	{
		return worldData;
	}
	
	public EntityPlayer getPlayer()
	{
		return player;
	}
	
	public boolean isHardmode()
	{
		return worldData != null && worldData.hardmode;
	}
}
