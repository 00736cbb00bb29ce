/*
 * Carries one key's pressed or released state, named by a resource id, from the client to the
 * server. The server writes it into the sender's per-player keyboard state on the main thread. The
 * no-arg constructor is used when decoding, and readFromNBT then fills both fields.
 */
package tk.galdario.terraria.net.key;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

@MainThreaded
public class PacketKeyState implements IPacket
{
	ResourceLocation id;
	boolean state;

	public PacketKeyState(ResourceLocation id, boolean pressed)
	{
		this.id = id;
		state = pressed;
	}

	public PacketKeyState()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// The id travels as its string form under key c and is rebuilt into a resource id on read,
		// with the state stored under key s.
		nbt.func_74778_a("c", id.toString());
		nbt.func_74757_a("s", state);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		id = new ResourceLocation(nbt.func_74779_i("c"));
		state = nbt.func_74767_n("s");
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP mp = net.getSender();
		if(mp != null)
		{
			// A sender that passes this check ends handling here, so its keyboard state stays
			// unchanged.
			if(mp.func_175149_v())
				return;
			PlayerDataTC pd = PlayerDataTC.get(mp);
			
			// Missing player data drops the update with no reply.
			if(pd!=null)
				pd.keyboard.setState(id, state);
		}
	}
}
