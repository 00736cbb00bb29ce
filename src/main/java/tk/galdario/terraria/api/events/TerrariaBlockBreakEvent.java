/*
 * A cancelable event for a player breaking a block, carrying the world, position, block state,
 * tile entity and a drop list that handlers may extend.
 */
package tk.galdario.terraria.api.events;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class TerrariaBlockBreakEvent extends PlayerEvent
{
	private final World world;
	private final BlockPos pos;
	private final IBlockState state;
	private final TileEntity tile;
	private final NonNullList<ItemStack> drops;

	public TerrariaBlockBreakEvent(EntityPlayer player, World world, BlockPos pos, NonNullList<ItemStack> drops)
	{
		super(player);
		this.world = world;
		this.pos = pos;
		// State and tile entity are read from the world at construction, so the event must be
		// built before the block is removed. Later changes aren't reflected, and the tile is null
		// where the block has none.
		this.state = world.func_180495_p(pos);
		this.tile = world.func_175625_s(pos);
		this.drops = drops;
	}

	public World getWorld()
	{
		return world;
	}

	public BlockPos getPos()
	{
		return pos;
	}

	public IBlockState getState()
	{
		return state;
	}

	public TileEntity getTile()
	{
		return tile;
	}

	/**
	 * Returns the live list, so adding to it directly skips the empty-stack check in addDrop.
	 */
	public NonNullList<ItemStack> getDrops()
	{
		return drops;
	}

	public void addDrop(ItemStack stack)
	{
		// Empty stacks are skipped, so the list only gains real items.
		if(!stack.func_190926_b())
			drops.add(stack);
	}
}
