package tk.galdario.terraria.common.container;

import net.minecraft.entity.player.EntityPlayer;

import tk.galdario.terraria.client.gui.api.inventory.ContainerTerraria;
import tk.galdario.terraria.client.gui.api.inventory.ItemSlot;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * The player's inventory screen over the inventories of PlayerDataTC. Slot numbers: the main
 * inventory 0-49 (the hotbar row first), coins 50-53, ammo 54-57, the trash bin 58, then at the
 * right edge of the screen armor 59-61, vanity armor 62-64, armor dyes 65-67, artifacts 68-72,
 * vanity artifacts 73-77 and artifact dyes 78-82.
 */
public class ContainerNewInventory extends ContainerTerraria
{
	public final EntityPlayer player;
	public final PlayerDataTC playerData;
	public final ItemSlot trashBinSlot;
	
	public ContainerNewInventory(EntityPlayer player)
	{
		this.player = player;
		this.playerData = PlayerDataTC.get(player);
		
		for(int i = 0; i < playerData.playerInventory.func_70302_i_(); ++i)
			addSlot(new ItemSlot(playerData.playerInventory, i, 8 + (i % 10) * 18, 10 + (i / 10) * 18));
		
		// The row under the main inventory: coins, ammo and, at its end, the trash bin.
		int row = 14 + (playerData.playerInventory.func_70302_i_() + 9) / 10 * 18;
		for(int i = 0; i < playerData.coinInventory.func_70302_i_(); ++i)
			addSlot(new ItemSlot(playerData.coinInventory, i, 8 + i * 18, row));
		for(int i = 0; i < playerData.ammoInventory.func_70302_i_(); ++i)
			addSlot(new ItemSlot(playerData.ammoInventory, i, 8 + (4 + i) * 18, row));
		trashBinSlot = addSlot(new ItemSlot(playerData.trashInventory, 0, 8 + 9 * 18, row));
		
		// Negative x counts from the right edge of the screen: dyes, vanity, then the worn item.
		for(int i = 0; i < playerData.armorInventory.func_70302_i_(); ++i)
			addSlot(new ItemSlot(playerData.armorInventory, i, -26, 10 + i * 18));
		for(int i = 0; i < playerData.armorInventory.func_70302_i_(); ++i)
			addSlot(new ItemSlot(playerData.vanity().forType(EnumInventoryType.ARMOR_INVENTORY), i, -44, 10 + i * 18));
		for(int i = 0; i < playerData.armorInventory.func_70302_i_(); ++i)
			addSlot(new ItemSlot(playerData.dyes().forType(EnumInventoryType.ARMOR_INVENTORY), i, -62, 10 + i * 18));
		
		int artY = 14 + playerData.armorInventory.func_70302_i_() * 18;
		for(int i = 0; i < playerData.artifactInventory.func_70302_i_(); ++i)
			addSlot(new ItemSlot(playerData.artifactInventory, i, -26, artY + i * 18));
		for(int i = 0; i < playerData.artifactInventory.func_70302_i_(); ++i)
			addSlot(new ItemSlot(playerData.vanity().forType(EnumInventoryType.ARTIFACT_INVENTORY), i, -44, artY + i * 18));
		for(int i = 0; i < playerData.artifactInventory.func_70302_i_(); ++i)
			addSlot(new ItemSlot(playerData.dyes().forType(EnumInventoryType.ARTIFACT_INVENTORY), i, -62, artY + i * 18));
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}
}
