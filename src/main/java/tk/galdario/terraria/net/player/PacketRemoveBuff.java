/*
 * Asks the server to remove one buff from the sending player. The buff is sent as its unique id
 * string, turned back into a buff object through the buff API on the server, and removed from the
 * player's active buffs. The static block registers the no-arg constructor as this packet's
 * factory when the class loads.
 */
package tk.galdario.terraria.net.player;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.GameType;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.buffs.IBuffAPI;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

@MainThreaded
public class PacketRemoveBuff implements IPacket
{
	
	private String remove;
	
	public PacketRemoveBuff()
	{
	}
	
	public PacketRemoveBuff(IBuff toRemove)
	{
		remove = toRemove.getUID();
	}
	
	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP src = net.getSender();
		// Spectators cannot remove buffs, so their request ends here.
		if(src.field_71134_c.func_73081_b() == GameType.SPECTATOR) return;
		PlayerDataTC.get(src).activeBuffs().removeBuff(IBuffAPI.BuffAPIProvider.buffApi.getBuffByUID(remove));
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("r", remove);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		remove = nbt.func_74779_i("r");
	}
	
	static
	{
		IPacket.handle(PacketRemoveBuff.class, PacketRemoveBuff::new);
	}
}
