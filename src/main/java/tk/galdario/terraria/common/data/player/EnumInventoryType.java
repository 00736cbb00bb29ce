/*
 * Names the five inventories that PlayerDataTC holds and pairs each with a getter, so code can
 * choose an inventory by enum value and fetch it from any player's data. VALUES keeps one copy of
 * values() because that call builds a new array each time.
 */
package tk.galdario.terraria.common.data.player;

import java.util.function.Function;

import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;

public enum EnumInventoryType
{
	MAIN_INVENTORY(data -> data.playerInventory), COIN_INVENTORY(data -> data.coinInventory), AMMO_INVENTORY(data -> data.ammoInventory), ARTIFACT_INVENTORY(data -> data.artifactInventory), ARMOR_INVENTORY(data -> data.armorInventory);
	
	private final Function<PlayerDataTC, BigDummyInventory> get;
	
	EnumInventoryType(Function<PlayerDataTC, BigDummyInventory> get)
	{
		this.get = get;
	}
	
	public BigDummyInventory fromPlayerData(PlayerDataTC data)
	{
		return get.apply(data);
	}
	
	public static final EnumInventoryType[] VALUES = values();
}
