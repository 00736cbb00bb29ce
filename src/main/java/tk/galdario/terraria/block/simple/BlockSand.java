/*
 * Implements a falling sand block that, in its func_180645_a hook and after the parent's handling,
 * can grow a waterleaf or a cactus tree on top. The growth step scans a 9x9x9 cube around the
 * space above. A waterleaf is placed if none is found. Otherwise a cactus tree is placed, but only
 * if none is found, the world's chunk provider is a ChunkProviderServer and the spot lies far
 * enough inside the world radius. When placed, the block also clears foliage at its position
 * through BlockTerrariaGrass before the parent's logic runs.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.utils.base.Cast;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkProviderServer;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockFallingTC;
import tk.galdario.terraria.block.grass.BlockTerrariaGrass;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.world.api.WorldgenHelper;
import tk.galdario.terraria.world.surface.TerrariaCubeGenerator;

public class BlockSand extends BlockFallingTC implements IBlockItemRegisterListener
{
	public BlockSand()
	{
		this.func_149663_c("sand");
		this.func_149675_a(true);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.minToolPower = 0.0f;
		this.toolMineModifier = 0.05f;
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
	}
	
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Foliage is cleared first, ahead of the parent's handling of the same call.
		BlockTerrariaGrass.removeFoliage(worldIn, pos);
		super.func_176213_c(worldIn, pos, state);
	}
	
	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random)
	{
		super.func_180645_a(worldIn, pos, state, random);
		
		// One call in eight proceeds, and then only when func_175623_d holds for the block above.
		if(random.nextInt(8) == 0 && worldIn.func_175623_d(pos.func_177984_a()))
		{
			BlockPos up = pos.func_177984_a();
			
			int wls = 0;
			int cs = 0;
			
			// Offsets -4..4 on each axis cover 729 positions centred on up, including up itself,
			// and each position counts toward at most one of the two totals.
			for(int x = -4; x <= 4; ++x)
				for(int y = -4; y <= 4; ++y)
					for(int z = -4; z <= 4; ++z)
						if(worldIn.func_180495_p(up.func_177982_a(x, y, z)).func_177230_c() == BlocksTC.WATERLEAF)
							++wls;
						else if(worldIn.func_180495_p(up.func_177982_a(x, y, z)).func_177230_c() == BlocksTC.CACTUS_TREE)
							++cs;
			
			// The waterleaf check takes priority: a cactus is considered only when at least one
			// waterleaf is already in range.
			if(wls < 1)
				worldIn.func_180501_a(pos.func_177984_a(), BlocksTC.WATERLEAF.func_176223_P(), 18);
			// Otherwise a cactus is placed when none exists in the cube, so the waterleaf just
			// set at the same spot is not replaced.
			else if(cs < 1 && worldIn.func_72863_F() instanceof ChunkProviderServer)
			{
				TerrariaCubeGenerator cgt = WorldgenHelper.getCubeGenerator(worldIn);
				// Cacti only grow at least 60 blocks inside the world edge
				boolean insideEdge = cgt == null || (cgt.getWorldSize().getWorldRadius() - 60) > Math.sqrt((double) pos.func_177958_n() * pos.func_177958_n() + (double) pos.func_177952_p() * pos.func_177952_p());
				if(insideEdge)
				worldIn.func_180501_a(pos.func_177984_a(), BlocksTC.CACTUS_TREE.func_176223_P(), 18);
			}
		}
	}
}
