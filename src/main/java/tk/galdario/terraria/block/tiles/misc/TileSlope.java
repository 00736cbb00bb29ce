/*
 * Stores the state of the block that was sloped, in a net property with no change handler.
 * setSlopedState therefore marks the tile dirty itself. The state is saved in the Sloped compound
 * and read back on load.
 */
package tk.galdario.terraria.block.tiles.misc;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import tk.galdario.terraria.api.blocks.tile.ISlopedTile;
import tk.galdario.terraria.net.NetPropertyBlockState;

/**
 * The tile of a slope: it holds the state of the block that was sloped.
 */
public class TileSlope extends TileEntity implements ISlopedTile
{
	private final NetPropertyBlockState slopedState = new NetPropertyBlockState(null);
	
	/**
	 * Air until a state is set.
	 */
	@Override
	public IBlockState getSlopedState()
	{
		IBlockState state = slopedState.get();
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}
	
	@Override
	public void setSlopedState(IBlockState state)
	{
		slopedState.set(state);
		// The property has no handler, so the tile is marked dirty here for the new state to be
		// saved.
		func_70296_d();
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		slopedState.readFromNBT(compound.func_74775_l("Sloped"));
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74782_a("Sloped", slopedState.writeToNBT(new NBTTagCompound()));
		return compound;
	}
}
