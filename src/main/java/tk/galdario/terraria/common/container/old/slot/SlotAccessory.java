/*
 * Accessory slot that accepts only artifacts agreeing to be equipped there, showing an accessory
 * outline when empty.
 */
package tk.galdario.terraria.common.container.old.slot;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class SlotAccessory
		extends Slot
{
	public EntityPlayer player;
	
	public SlotAccessory(EntityPlayer player, IInventory inv, int id, int x, int y)
	{
		super(inv, id, x, y);
		this.player = player;
	}
	
	@Override
	public boolean func_75214_a(ItemStack item)
	{
		// Null stacks are refused; otherwise the artifact decides from the stack, player, this
		// slot's inventory index (container slot minus 41 in the inventory screen) and player
		// data.
		return item != null && item.func_77973_b() instanceof IArtifact && ((IArtifact) item.func_77973_b()).canEquipArtifact(item, player, getSlotIndex(), PlayerDataTC.get(player));
	}
	
	@Nullable
	@SideOnly(Side.CLIENT)
	public String func_178171_c()
	{
		return "terraria:items/empty_accessory_slot";
	}
}
