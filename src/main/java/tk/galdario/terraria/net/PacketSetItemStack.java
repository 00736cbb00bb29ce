/*
 * Packet that asks the server to put an item stack on a player's cursor. setData packs the
 * player's UUID and the stack's tags into one compound, which is sent wrapped under the "NBT" key.
 * On receipt, getData looks the UUID up in the server player list and rebuilds the stack, and
 * execute applies it only after its checks pass.
 */
package tk.galdario.terraria.net;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;
import com.galdario.hammercore.utils.ArrayEntry;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSetItemStack
		implements IPacket
{
	private NBTTagCompound nbt = new NBTTagCompound();

	/**
	 * With a null item only the UUID is written, so getData builds the stack from a compound
	 * holding no item data.
	 */
	public PacketSetItemStack setData(EntityPlayer player, ItemStack item)
	{
		nbt.func_186854_a("Player", player.func_110124_au());
		if(item != null)
			item.func_77955_b(nbt);
		return this;
	}

	public Map.Entry<EntityPlayerMP, ItemStack> getData()
	{
		EntityPlayerMP player = null;
		// Without a running server, s is null and the player stays null, so execute drops the
		// packet.
		MinecraftServer s = FMLCommonHandler.instance().getMinecraftServerInstance();
		if(s != null)
			player = s.func_184103_al().func_177451_a(nbt.func_186857_a("Player"));
		return new ArrayEntry(player, new ItemStack(nbt));
	}

	@Override
	public IPacket execute(Side side, PacketContext ctx)
	{
		Map.Entry<EntityPlayerMP, ItemStack> data = getData();
		EntityPlayerMP player = data.getKey();
		// The request is ignored unless the named player exists, is the sender itself and has
		// field_75098_d set in its capabilities.
		if(player == null || player != ctx.getSender() || !player.field_71075_bZ.field_75098_d)
			return null;
		// Puts the stack onto the player's cursor
		player.field_71071_by.func_70437_b(data.getValue());
		return null;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		this.nbt = nbt.func_74775_l("NBT");
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74782_a("NBT", this.nbt);
	}
}
