/*
 * Recomputes a player's extra reach from reach-modifying items in every inventory type and from
 * active reach-modifying buffs, then applies the total as an attribute modifier on the player's
 * reach distance. The tick method rebuilds the sum only when a 40-tick cooldown runs out or the
 * selected hotbar slot changes. The modifier itself is replaced on every call, so it always
 * carries the last computed sum. The sum and cooldown are saved to NBT and restored from it.
 */
package tk.galdario.terraria.common.data.player.impl;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.buffs.IReachModifierBuff;
import tk.galdario.terraria.api.items.IReachModifierItem;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class PlayerReachData
	extends BasePlayerDataTC
	implements ITickable
{
	/**
	 * Fixed modifier ID, so each tick can find and remove the modifier it added on the previous
	 * tick before adding the new one.
	 */
	public static final UUID ID_ADD_REACH = UUID.fromString("23332b45-df54-4087-6954-afb75012a2b2");
	
	/**
	 * Last computed reach bonus, summed from every matching item and buff; reused unchanged on
	 * ticks between recomputations.
	 */
	public double additionalReach;
	
	/**
	 * cooldown counts ticks until the next recomputation; lastSelected is the hotbar slot seen on
	 * the previous tick.
	 */
	public int cooldown, lastSelected;
	
	public PlayerReachData(PlayerDataTC data)
	{
		super(data);
	}
	
	@Override
	public void func_73660_a()
	{
		// Changing slots zeroes the cooldown, so the decrement below takes it to -1 and forces a
		// recomputation at once; a newly held item's bonus applies without waiting.
		if(lastSelected != data.selectedSlot)
		{
			cooldown = 0;
			lastSelected = data.selectedSlot;
		}
		
		// Example: cooldown 1 drops to 0 and triggers a recompute, then becomes 40, so the next
		// recompute comes 40 calls later; after a slot change it goes from -1 to 39.
		if(--cooldown <= 0)
		{
			cooldown += 40;
			
			additionalReach = 0;
			
			for(EnumInventoryType type : EnumInventoryType.values())
			{
				BigDummyInventory inv = type.fromPlayerData(data);
				// Inventory types that give no inventory for this player are skipped.
				if(inv != null)
					for(int i = 0; i < inv.func_70302_i_(); ++i)
					{
						ItemStack stack = inv.func_70301_a(i);
						if(!stack.func_190926_b() && stack.func_77973_b() instanceof IReachModifierItem)
						{
							IReachModifierItem irm = (IReachModifierItem) stack.func_77973_b();
							// The last argument is true only for the selected slot of the main
							// inventory, letting the item tell whether it is held.
							additionalReach += irm.getAdditionalReach(data.player, stack, type, i, i == data.selectedSlot && type == EnumInventoryType.MAIN_INVENTORY);
						}
					}
			}
			
			// Each reach buff receives its amplifier from the same buff data it was listed from.
			PlayerBuffData pbd = data.activeBuffs();
			for(IBuff buff : pbd.activeBuffs())
				if(buff instanceof IReachModifierBuff)
					additionalReach += ((IReachModifierBuff) buff).getAdditionalReach(data.player, pbd.getAmplifierFor(buff));
		}
		
		IAttributeInstance inst = data.player.func_110148_a(EntityPlayer.REACH_DISTANCE);
		boolean had = inst.func_111127_a(ID_ADD_REACH) != null;
		// The attribute rejects a modifier whose ID is already applied, so the old one is removed
		// first; this keeps exactly one reach modifier.
		inst.func_188479_b(ID_ADD_REACH);
		// Operation 0 adds the amount directly to the attribute's base value.
		inst.func_111121_a(new AttributeModifier(ID_ADD_REACH, "TerrariaCraftReach", additionalReach, 0));
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74780_a("Reach", additionalReach);
		nbt.func_74768_a("Cooldown", cooldown);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		additionalReach = nbt.func_74769_h("Reach");
		cooldown = nbt.func_74762_e("Cooldown");
	}
}
