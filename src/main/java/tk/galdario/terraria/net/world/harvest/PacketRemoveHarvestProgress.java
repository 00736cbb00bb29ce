/*
 * Tells the client to drop a block-harvest progress entry. The progress travels as its serialized
 * NBT, is rebuilt into a new BlockHarvestProgress, and is removed from
 * BlockHarvestManager.CLIENT_PROGRESS.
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
public class PacketRemoveHarvestProgress
		implements IPacket
{
	BlockHarvestProgress prog;
	
	public PacketRemoveHarvestProgress(BlockHarvestProgress prog)
	{
		this.prog = prog;
	}
	
	public PacketRemoveHarvestProgress()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// The progress tags are merged into the packet's root compound, so readFromNBT hands the
		// whole compound to deserializeNBT.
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
	public IPacket executeOnClient(PacketContext net)
	{
		// The decoded object is a new instance, so finding it depends on BlockHarvestProgress
		// equality. Only the first match is removed, and nothing happens if no entry matches.
		int i = BlockHarvestManager.CLIENT_PROGRESS.indexOf(prog);
		if(i != -1)
		{
			BlockHarvestManager.CLIENT_PROGRESS.remove(i);
		}
		return null;
	}
}
