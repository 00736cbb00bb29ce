/*
 * Asks the server to craft the recipe whose id the client sent and to put the result on the
 * player's cursor stack. The server finds the recipe among all registered recipes, then gives the
 * main inventory to the recipe together with two callbacks: one tests whether the output fits on
 * the cursor, and the other places it there. After placing the output, the server plays a grab
 * sound, resends the cursor stack, replies with a success packet and updates the open container.
 */
package tk.galdario.terraria.net.player;

import com.galdario.hammercore.HammerCore;
import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;
import com.galdario.hammercore.utils.InventoryUtils;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.GameType;

import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.net.gui.PacketSetMouseStack;

@MainThreaded
public class PacketAttemptCraft implements IPacket
{
	public ResourceLocation id;
	
	/**
	 * Sets the recipe id and returns this packet, so creating and filling it can be chained.
	 */
	public PacketAttemptCraft fill(ResourceLocation id)
	{
		this.id = id;
		
		return this;
	}
	
	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP player = net.getSender();
		if(player == null) return;
		// Spectators cannot craft, and their request is dropped without a reply.
		if(player.field_71134_c.func_73081_b() == GameType.SPECTATOR) return;
		PlayerDataTC data = PlayerDataTC.get(player);
		// Null entries in the recipe stream are skipped. When several recipes share an id only the
		// first is used, and an unknown id ends the request silently.
		SuperCraftingManager.SuperRecipe recipe = SuperCraftingManager.recipes().filter(r -> r != null && r.id.equals(id)).findFirst().orElse(null);
		if(recipe == null) return;
		// The first callback decides whether the output fits. An empty cursor always accepts.
		// Otherwise the output must match the cursor stack and the combined count must not exceed
		// its max stack size: 60 held plus 4 made fits a stack of 64, but 61 plus 4 does not.
		recipe.consumeIngredients(data.getInventory(EnumInventoryType.MAIN_INVENTORY), player, out -> {
			ItemStack mouseStack = player.field_71071_by.func_70445_o();
			return mouseStack.func_190926_b() || InventoryUtils.equals(mouseStack, out, false) && mouseStack.func_190916_E() + out.func_190916_E() <= mouseStack.func_77976_d();
		}, out -> {
			ItemStack mouseStack = player.field_71071_by.func_70445_o();
			// An empty cursor takes the output stack itself, while a matching cursor only has its
			// count raised. The item's callback is then run with the world and player on whichever
			// stack ends up held.
			if(mouseStack.func_190926_b())
			{
				out.func_77973_b().func_77622_d(out, player.field_70170_p, player);
				player.field_71071_by.func_70437_b(out);
			} else if(InventoryUtils.equals(mouseStack, out, false))
			{
				// The fit is checked again here. If the cursor no longer matches or has no room,
				// the output is not merged, but the sound, the cursor sync and the success reply
				// below still run.
				if(mouseStack.func_190916_E() + out.func_190916_E() <= mouseStack.func_77976_d())
				{
					mouseStack.func_190917_f(out.func_190916_E());
					mouseStack.func_77973_b().func_77622_d(mouseStack, player.field_70170_p, player);
				}
			}
				
			HammerCore.audioProxy.playSoundAt(player.field_70170_p, SoundsTC.GRAB.name.toString(), player.func_180425_c(), 1, 1, SoundCategory.PLAYERS);
			HCNet.INSTANCE.sendTo(new PacketSetMouseStack(player.field_71071_by.func_70445_o()), player);
			// The success reply goes back through the packet context as the answer to this
			// request.
			net.withReply(new PacketCraftSucceeded());
			
			// When a container is open, its changes are sent on so that the client sees the
			// consumed ingredients.
			if(player.field_71070_bA != null)
				player.field_71070_bA.func_75142_b();
		});
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("id", id.toString());
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		id = new ResourceLocation(nbt.func_74779_i("id"));
	}
}
