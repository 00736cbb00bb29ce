/*
 * Syncs a block state as a networked property. It is stored in NBT as the block's registry name
 * under "Block" and its metadata under "Meta". Reading looks the name up in the Forge block
 * registry and rebuilds the state from the metadata; a missing tag or an unknown block sets the
 * value to null.
 */
package tk.galdario.terraria.net;

import com.galdario.hammercore.net.props.IPropertyChangeHandler;
import com.galdario.hammercore.net.props.NetPropertyAbstract;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants.NBT;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class NetPropertyBlockState
		extends NetPropertyAbstract<IBlockState>
{
	public NetPropertyBlockState(IPropertyChangeHandler handler)
	{
		super(handler);
	}

	public NetPropertyBlockState(IPropertyChangeHandler handler, IBlockState initialValue)
	{
		super(handler, initialValue);
	}

	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		IBlockState state = get();
		// A null state writes no tags, which readFromNBT then turns back into null.
		if(state != null)
		{
			nbt.func_74778_a("Block", state.func_177230_c().getRegistryName().toString());
			// The byte cast keeps only the low 8 bits of the metadata.
			nbt.func_74774_a("Meta", (byte) state.func_177230_c().func_176201_c(state));
		}
		return nbt;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		if(nbt.func_150297_b("Block", NBT.TAG_STRING) && nbt.func_150297_b("Meta", NBT.TAG_BYTE))
		{
			Block blk = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(nbt.func_74779_i("Block")));
			// A name absent from the registry gives a null block, so the property is cleared
			// rather than left stale.
			if(blk != null)
				set(blk.func_176203_a(nbt.func_74771_c("Meta")));
			else
				set(null);
		} else
			set(null);
	}
}
