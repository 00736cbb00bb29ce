package tk.galdario.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.block.tiles.TileLinkable;

/**
 * A multiblock that keeps client effects on its linked tile and updates them each tick.
 */
public interface IFXLinkableBlock
{
	@SideOnly(Side.CLIENT)
	void spawnFX(World world, BlockPos pos, IBlockState state, TileLinkable tile);
}
