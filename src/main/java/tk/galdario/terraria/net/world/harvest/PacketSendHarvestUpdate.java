/*
 * Pushes an updated block-harvest progress to the client, either replacing the matching entry in
 * BlockHarvestManager.CLIENT_PROGRESS or appending it.
 */
package tk.galdario.terraria.net.world.harvest;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestProgress;

@MainThreaded
public class PacketSendHarvestUpdate
		implements IPacket
{
	BlockHarvestProgress prog;
	
	public PacketSendHarvestUpdate(BlockHarvestProgress prog)
	{
		this.prog = prog;
	}
	
	public PacketSendHarvestUpdate()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// The progress fields are merged directly into the root compound rather than nested under
		// a key.
		nbt.func_179237_a(prog.serializeNBT());
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		prog = new BlockHarvestProgress();
		prog.deserializeNBT(nbt);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		// The lookup uses a freshly decoded instance, so matching depends on BlockHarvestProgress
		// equality. A match is replaced in place, which keeps the list order, and anything else is
		// appended at the end.
		int i = BlockHarvestManager.CLIENT_PROGRESS.indexOf(prog);
		if(i != -1)
		{
			BlockHarvestManager.CLIENT_PROGRESS.set(i, prog);
		} else
			BlockHarvestManager.CLIENT_PROGRESS.add(prog);
	}
}
