/*
 * Holds one public integer cooldown for a player and saves and restores it under the NBT key
 * "Cooldown".
 */
package tk.galdario.terraria.common.data.player.impl;

import net.minecraft.nbt.NBTTagCompound;

import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class PlayerCooldownData
        extends BasePlayerDataTC
{
	/**
	 * Not changed anywhere in this class; other code sets it, and it is persisted as is.
	 */
	public int cooldown;
	
	public PlayerCooldownData(PlayerDataTC data)
	{
		super(data);
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Cooldown", cooldown);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		cooldown = nbt.func_74762_e("Cooldown");
	}
}
