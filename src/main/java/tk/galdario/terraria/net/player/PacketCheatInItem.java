/*
 * Lets a creative-mode player put any item stack on their cursor, add to it or take from it. The
 * client sends the stack and a mouse button. The server changes the cursor stack, plays a grab
 * sound, sets the result on the player and sends it back so the client's cursor matches.
 */
package tk.galdario.terraria.net.player;

import com.galdario.hammercore.HammerCore;
import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;

import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.net.gui.PacketSetMouseStack;

@MainThreaded
public class PacketCheatInItem implements IPacket
{
	/**
	 * Defaults to the empty stack, so an unfilled packet never carries null.
	 */
	ItemStack stack = ItemStack.field_190927_a;
	int button;
	
	public PacketCheatInItem fill(ItemStack stack, int button)
	{
		this.stack = stack;
		this.button = button;
		return this;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// The stack is written by the big-stack helper and the button under key Btn, both into the
		// same tag.
		BigDummyInventory.writeBigStack(stack, nbt);
		nbt.func_74768_a("Btn", button);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		button = nbt.func_74762_e("Btn");
		stack = BigDummyInventory.readBigStack(nbt);
	}
	
	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP mp;
		// Only senders with the creative capability flag are served, and other senders get no
		// reply.
		if((mp = net.getSender()) != null && mp.field_71075_bZ.field_75098_d)
		{
			ItemStack mouse = mp.field_71071_by.func_70445_o();
			
			// An empty cursor takes the sent stack as it is. If the cursor holds the same item
			// with the same tags, button 0 grows it up to the max stack size (50 held plus 20 sent
			// on a 64 stack gives 64), and button 1 shrinks it by the sent count. A cursor with a
			// different item is cleared on button 0 and left alone otherwise.
			if(mouse.func_190926_b())
				mouse = stack;
			else if(mouse.func_77969_a(stack) && ItemStack.func_77970_a(mouse, stack))
				if(button == 0)
					mouse.func_190920_e(Math.min(stack.func_190916_E() + mouse.func_190916_E(), mouse.func_77976_d()));
				else if(button == 1)
					mouse.func_190918_g(stack.func_190916_E());
					else ;
			else if(button == 0)
				mouse = ItemStack.field_190927_a;
			
			HammerCore.audioProxy.playSoundAt(mp.field_70170_p, SoundsTC.GRAB.name.toString(), mp.func_180425_c(), 1, 1, SoundCategory.PLAYERS);
			mp.field_71071_by.func_70437_b(mouse);
			HCNet.INSTANCE.sendTo(new PacketSetMouseStack(mouse), mp);
		}
	}
}
