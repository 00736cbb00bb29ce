/*
 * Carries the cursor stack from server to client. PacketGrabItem sends it after a click, and the
 * client sets its own cursor to match. The stack travels in BigDummyInventory's big-stack form.
 */
package tk.galdario.terraria.net.gui;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;

/**
 * Client-bound: the stack the player holds on the cursor, as the server has it.
 */
@MainThreaded
public class PacketSetMouseStack implements IPacket
{
	/**
	 * Starts empty, so a packet built with the no-argument constructor holds a valid stack until
	 * readFromNBT fills it.
	 */
	ItemStack stack = ItemStack.field_190927_a;
	
	public PacketSetMouseStack(ItemStack stack)
	{
		this.stack = stack;
	}
	
	/**
	 * Used to build the packet on the receiving side before readFromNBT fills it.
	 */
	public PacketSetMouseStack()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// Big stacks keep counts above a byte.
		BigDummyInventory.writeBigStack(stack, nbt);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		stack = BigDummyInventory.readBigStack(nbt);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// When there is no client player, the packet has no effect.
		if(player != null)
			player.field_71071_by.func_70437_b(stack);
	}
}
