package tk.galdario.terraria.api.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * An accessory worn in one of the artifact slots. slot is the index in the artifact inventory.
 */
public interface IArtifact
{
	/**
	 * By default an artifact may not be worn twice: another slot holding the same item refuses it.
	 * Its own slot is skipped, so it can be put back where it was.
	 */
	default boolean canEquipArtifact(ItemStack stack, EntityPlayer player, int slot, PlayerDataTC data)
	{
		if(data == null)
			return true;
		BigDummyInventory inv = data.artifactInventory;
		for(int i = 0; i < inv.func_70302_i_(); ++i)
			if(i != slot && inv.func_70301_a(i).func_77973_b() == this)
				return false;
		return true;
	}
	
	/**
	 * True when any artifact slot holds this item. Null data counts as not worn.
	 */
	default boolean isEquipped(PlayerDataTC data)
	{
		if(data == null)
			return false;
		BigDummyInventory inv = data.artifactInventory;
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(!stack.func_190926_b() && stack.func_77973_b() == this)
				return true;
		}
		return false;
	}
	
	/**
	 * Called every tick while worn.
	 */
	default void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
	}
	
	default void onArtifactWearStart(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
	}
	
	default void onArtifactWearStop(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
	}
	
	/**
	 * Defense added while worn.
	 */
	default int getDefense(ItemStack stack)
	{
		return 0;
	}
	
	/**
	 * True keeps the buff from acting on the wearer.
	 */
	default boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, IBuff buff, PlayerDataTC data)
	{
		return false;
	}
	
	/**
	 * Called when the wearer lands.
	 */
	default void onPlayerFall(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data, LivingFallEvent event)
	{
	}
}
