/*
 * Defines plain stone and, through populateTopSoil, decorates the space above a stone position
 * during world generation. Each call seeds its own Random from the position. It then tries four
 * features in a fixed order: rocks, a cluster of pots, a surface life crystal and a deeper life
 * crystal. It returns after the first feature that fires, so each call places at most one.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.ICaveFormableBlock;
import tk.galdario.terraria.api.blocks.IOreGenReplaceable;
import tk.galdario.terraria.api.blocks.ITopSoilBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.simple.pots.BlockTerrariaPot;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.world.api.WorldgenHelper;

public class BlockStone extends BlockBaseTC implements IBlockItemRegisterListener, IOreGenReplaceable, ITopSoilBlock, ICaveFormableBlock
{
	public BlockStone()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.METAL);
		func_149663_c("stone");
		func_149711_c(1.25F);
		minToolPower = 0F;
		toolMineModifier = .027F;
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
	}

	@Override
	public void populateTopSoil(ICube world, BlockPos pos)
	{
		World dimWorld = world.getWorld();
		EnumLayer layer = WorldgenHelper.getWorldLayer(dimWorld, pos);
		// The seed depends only on func_72905_C of the world and the x, y, z of pos, so the same
		// position in the same world replays the same rolls. The rolls are drawn in order, so
		// reordering the branches changes which feature a position gets.
		Random rand = new Random(23666L * Coords.coordsSeedHash(dimWorld.func_72905_C(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
		
		if(dimWorld.func_175623_d(pos.func_177984_a()))
		{
			// Chance 1 in 15; a third of those become a medium rock, so about 1 in 45 overall is
			// medium and 2 in 45 are little.
			if(rand.nextInt(15) == 0)
			{
				Block rocks = BlocksTC.LITTLE_ROCK;
				if(rand.nextInt(3) == 0)
					rocks = BlocksTC.MEDIUM_ROCK;
				dimWorld.func_180501_a(pos.func_177984_a(), rocks.func_176223_P(), 2 | 16);
				return;
			}
			// Needs y below 32 and a 1 in 200 roll. The box is 9 by 3 by 9, so 243 cells, and
			// nextInt(10) is drawn first for every one of them.
			if(pos.func_177956_o() < 32 && rand.nextInt(200) == 0)
			{
				BlockPos.func_177975_b(pos.func_177982_a(-4, -1, -4), pos.func_177982_a(4, 1, 4)).forEach(npos -> {
					if(rand.nextInt(10) == 0 && dimWorld.func_175623_d(npos) && dimWorld.isSideSolid(npos.func_177977_b(), EnumFacing.UP))
					{
						// The pot kind is chosen from the state of the block under the cell.
						IBlockState state = BlockTerrariaPot.getPotForPlacementOn(dimWorld.func_180495_p(npos.func_177977_b()));
						dimWorld.func_180501_a(npos, state, 2 | 16);
					}
				});
				return;
			}
			if(layer == EnumLayer.SURFACE && pos.func_177956_o() < 16 && rand.nextInt(3333) == 0)
			{
				dimWorld.func_180501_a(pos.func_177984_a(), BlocksTC.LIFE_CRYSTAL.func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.func_176731_b(rand.nextInt(4))), 2 | 16);
				return;
			}
			// Below the surface the roll is likelier, 1 in 2222, and there is no height limit.
			if((layer == EnumLayer.UNDERGROUND || layer == EnumLayer.CAVERNS) && rand.nextInt(2222) == 0)
			{
				dimWorld.func_180501_a(pos.func_177984_a(), BlocksTC.LIFE_CRYSTAL.func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.func_176731_b(rand.nextInt(4))), 2 | 16);
				return;
			}
		}
	}
}
