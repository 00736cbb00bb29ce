/*
 * Turns a client's left-click on air into a server-side hit: the server reads the block position
 * stored under "TCLookingAt" in the player's entity data and passes it to DataEvents.handleHit.
 */
package tk.galdario.terraria.net.world.harvest;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import tk.galdario.terraria.common.data.world.DataEvents;

@MainThreaded
public class PacketLeftClickAir
		implements IPacket
{
	@Override
	public IPacket executeOnServer(PacketContext context)
	{
		EntityPlayerMP mp = context.getSender();
		
		if(mp != null)
		{
			int[] lookingAt = mp.getEntityData().func_74759_k("TCLookingAt");
			// The array must hold exactly four ints; indices 1 to 3 form the block position, and
			// index 0 is not read here.
			if(lookingAt.length == 4)
			{
				WorldServer ws = mp.func_71121_q();
				BlockPos pos = new BlockPos(lookingAt[1], lookingAt[2], lookingAt[3]);
				DataEvents.handleHit(mp, ws, pos);
			}
		}
		
		return null;
	}
}
