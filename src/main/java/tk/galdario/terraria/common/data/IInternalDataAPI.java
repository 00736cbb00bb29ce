/*
 * Access to player data: lookup by player, a client map keyed by string, and the local client's
 * own data, the last only on the client.
 */
package tk.galdario.terraria.common.data;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

public interface IInternalDataAPI
{
	PlayerDataTC getPlayerData(EntityPlayer player);
	
	Map<String, PlayerDataTC> getClientPlayerData();
	
	@SideOnly(value = Side.CLIENT)
	PlayerDataTC getClientPlayerDataPD();
}
