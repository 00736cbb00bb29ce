package tk.galdario.terraria.block.tiles.furniture;

import net.minecraft.nbt.NBTTagCompound;

import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.net.NetPropertyBlockState;

/**
 * The tile of a workbench part. subState is the small station (an IWorkbenchSubBlock) standing on
 * this part of the table, or null.
 */
public class TileWorkbench extends TileLinkable
{
	public final NetPropertyBlockState subState = new NetPropertyBlockState(this);
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		super.readNBT(nbt);
		subState.readFromNBT(nbt.func_74775_l("SubState"));
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		super.writeNBT(nbt);
		nbt.func_74782_a("SubState", subState.writeToNBT(new NBTTagCompound()));
	}
}
