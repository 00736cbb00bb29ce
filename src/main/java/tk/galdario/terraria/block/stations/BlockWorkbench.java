/*
 * Runs a two-block crafting bench whose parts each hold a TileWorkbench. After placement, the
 * plain linked tiles that Block2x1x1 left in both parts are swapped for workbench tiles that keep
 * the same link. Each tile keeps one sub-block state in subState: a right click with an
 * IWorkbenchSubBlock fills it, a click with an empty hand empties it into the player's inventory,
 * and breaking the part drops it. Changes happen only on the server, while the client still
 * reports the click as handled.
 */
package tk.galdario.terraria.block.stations;

import com.galdario.hammercore.utils.base.Cast;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.IWorkbenchSubBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.Block2x1x1;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.furniture.TileWorkbench;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * A crafting station two blocks wide (a WORK_BENCHES block). Each part can carry one small
 * station, an IWorkbenchSubBlock, on its top at tableHeightPx: a click with one puts it there, a
 * click with an empty hand takes it back, and breaking the part drops it.
 */
public class BlockWorkbench extends Block2x1x1
{
	/**
	 * Height of the table top in pixels.
	 */
	public float tableHeightPx = 15F;
	
	public BlockWorkbench(String name)
	{
		super(Material.field_151575_d);
		func_149663_c(name);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = .05F;
	}
	
	@Override
	public void onRegistered()
	{
		super.onRegistered();
		BlockMaterial.WORK_BENCHES.add(this);
		// The tile class is registered under this id when the block is registered, so saved
		// workbench tiles can be loaded again.
		TileEntity.func_190560_a("terraria:tileworkbench", TileWorkbench.class);
	}
	
	@Override
	public TileLinkable newTile()
	{
		return new TileWorkbench();
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		super.func_180633_a(worldIn, pos, state, placer, stack);
		// Block2x1x1 gives both parts plain linked tiles; they become workbench tiles with the same
		// link.
		EnumFacing facing = placer.func_174811_aO().func_176734_d();
		// The second part is one step clockwise from the facing. A player looking north gives
		// facing south, and clockwise from south is west, so the parts are pos and pos.west().
		for(BlockPos part : new BlockPos[] { pos, pos.func_177972_a(facing.func_176746_e()) })
		{
			TileLinkable tile = Cast.cast(worldIn.func_175625_s(part), TileLinkable.class);
			// Only tiles that are still plain ones on this block are swapped, so running this
			// again changes nothing.
			if(tile != null && !(tile instanceof TileWorkbench) && worldIn.func_180495_p(part).func_177230_c() == this)
			{
				TileWorkbench bench = new TileWorkbench();
				bench.linked = tile.linked;
				worldIn.func_175690_a(part, bench);
			}
		}
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileWorkbench bench = get(worldIn, pos);
		if(bench == null)
			return false;
		ItemStack held = playerIn.func_184586_b(hand);
		IBlockState sub = bench.subState.get();
		Block heldBlock = Block.func_149634_a(held.func_77973_b());
		// A sub-block is accepted only while the slot is empty; a second one is refused.
		if(sub == null && heldBlock instanceof IWorkbenchSubBlock)
		{
			if(!worldIn.field_72995_K)
			{
				bench.subState.set(heldBlock.func_176223_P());
				// Players whose data marks them creative keep the item; a player without data
				// counts as not creative and loses one.
				if(!PlayerDataTC.optionally(playerIn).map(PlayerDataTC::isCreative).orElse(false))
					held.func_190918_g(1);
			}
			return true;
		}
		// Only an empty hand takes the sub-block back, and the player gets its default item.
		if(sub != null && held.func_190926_b())
		{
			if(!worldIn.field_72995_K)
			{
				bench.subState.set(null);
				give(playerIn, new ItemStack(sub.func_177230_c()));
			}
			return true;
		}
		// Any other click, such as a full hand on a full slot, goes to normal handling.
		return false;
	}
	
	private static void give(EntityPlayer player, ItemStack stack)
	{
		// A player without PlayerDataTC gets the item dropped at their position instead.
		PlayerDataTC data = PlayerDataTC.get(player);
		if(data != null)
			data.giveOrDrop(stack);
		else
			Block.func_180635_a(player.field_70170_p, player.func_180425_c(), stack);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// This runs before the super call so the tile can still be read, and the slot is cleared
		// after the drop.
		TileWorkbench bench = get(worldIn, pos);
		if(bench != null && bench.subState.get() != null)
		{
			Block.func_180635_a(worldIn, pos, new ItemStack(bench.subState.get().func_177230_c()));
			bench.subState.set(null);
		}
		super.func_180663_b(worldIn, pos, state);
	}
	
	public TileWorkbench get(IBlockAccess source, BlockPos pos)
	{
		return Cast.cast(source.func_175625_s(pos), TileWorkbench.class);
	}
}
