/*
 * Shared grass behaviour for blocks that grow over another block, named by getInfectable. The
 * grass spreads to nearby cells of that block and reverts to it when its exposure test fails. It
 * drops and picks as that block. canSpreadTo and spreadTo apply the same exposure and infectable
 * tests for the ISpreadableBlock contract, while func_180650_b runs its own spread on a
 * 1-in-spreadChance roll. getPopulationRandom gives subclasses a repeatable Random for
 * populateTopSoil.
 */
package tk.galdario.terraria.block.grass;

import com.galdario.hammercore.api.INoItemBlock;
import com.galdario.hammercore.utils.WorldLocation;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BiPredicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.IFluidBlock;

import tk.galdario.terraria.api.blocks.ICaveFormableBlock;
import tk.galdario.terraria.api.blocks.ISpreadableBlock;
import tk.galdario.terraria.api.blocks.ITopSoilBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.blocks.tile.ISlopedTile;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.init.BlocksTC;

public abstract class BlockTerrariaGrass extends BlockBaseTC implements INoItemBlock, ITopSoilBlock, ICaveFormableBlock, ISpreadableBlock
{
	public BlockTerrariaGrass()
	{
		super(Material.field_151577_b);
		func_149672_a(SoundTypesTC.COMMON);
		func_149675_a(true);
		minToolPower = 0F;
		toolMineModifier = .05F;
	}
	
	@Override
	public boolean canSpreadTo(World world, BlockPos pos, EnumFacing towards)
	{
		// Scans the faces of the target cell in EnumFacing.field_82609_l order and stops at the
		// first decisive one: a fluid on the UP face rejects, and any face not solid toward the
		// cell accepts. A fluid above is only seen if no earlier face was open.
		boolean isValid = false;
		for(EnumFacing face : EnumFacing.field_82609_l)
		{
			BlockPos cp = pos.func_177972_a(towards).func_177972_a(face);
			IBlockState bs = world.func_180495_p(cp);
			if(face == EnumFacing.UP && (bs.func_177230_c() instanceof IFluidBlock || bs.func_177230_c() instanceof BlockLiquid))
			{
				isValid = false;
				break;
			}
			if(!bs.isSideSolid(world, cp, face.func_176734_d()))
			{
				isValid = true;
				break;
			}
		}
		
		// Exposure alone is not enough; the target cell must also pass the infectable predicate.
		return isValid && infectable.test(new WorldLocation(world, pos.func_177972_a(towards)), world.func_180495_p(pos.func_177972_a(towards)));
	}
	
	@Override
	public void spreadTo(World world, BlockPos pos, EnumFacing towards)
	{
		// Does no checking of its own; canSpreadTo holds the tests.
		world.func_175656_a(pos.func_177972_a(towards), this.func_176223_P());
	}
	
	public abstract Block getInfectable();
	
	/**
	 * Matches only the exact getInfectable block. The lambda calls getInfectable lazily, so it
	 * works even though the field is set before a subclass constructor runs; subclasses may
	 * replace it to accept more.
	 */
	protected BiPredicate<WorldLocation, IBlockState> infectable = (wl, state) -> state.func_177230_c() == getInfectable();
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Drops come from the infectable block, given this grass's state.
		getInfectable().getDrops(drops, world, pos, state, fortune);
	}
	
	/**
	 * The tick spreads with a chance of 1 in this value; it must be positive, because nextInt
	 * throws on zero.
	 */
	protected int spreadChance = 3;
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		if(rand.nextInt(spreadChance) == 0)
		{
			boolean isValid = false;
			for(EnumFacing face : EnumFacing.field_82609_l)
			{
				BlockPos cp = pos.func_177972_a(face);
				IBlockState bs = worldIn.func_180495_p(cp);
				if(face == EnumFacing.UP && (bs.func_177230_c() instanceof IFluidBlock || bs.func_177230_c() instanceof BlockLiquid))
				{
					isValid = false;
					break;
				}
				if(!bs.isSideSolid(worldIn, cp, face.func_176734_d()))
				{
					isValid = true;
					break;
				}
			}
			
			// A covered cell turns back into its infectable block through ISlopedTile and does not
			// spread this tick.
			if(!isValid)
			{
				ISlopedTile.set(worldIn, pos, getInfectable().func_176223_P());
				return;
			}
			
			// Candidates come from the 27 cells of the 3x3x3 box around pos, read through
			// ISlopedTile; Blocks.field_150346_d and Blocks.field_150349_c qualify alongside
			// infectable blocks.
			List<BlockPos> infectables = new ArrayList<>();
			
			for(int x = -1; x <= 1; ++x)
				for(int y = -1; y <= 1; ++y)
					for(int z = -1; z <= 1; ++z)
					{
						BlockPos cp = pos.func_177982_a(x, y, z);
						IBlockState cellState = ISlopedTile.get(worldIn, cp);
						Block block = cellState.func_177230_c();
						if(infectable.test(new WorldLocation(worldIn, cp), cellState) || block == Blocks.field_150346_d || block == Blocks.field_150349_c)
						{
							boolean addable = false;
							for(EnumFacing f : EnumFacing.field_82609_l)
							{
								IBlockState bs = worldIn.func_180495_p(cp.func_177972_a(f));
								// A fluid on the UP face met before any open face leaves addable
								// false, so that cell is not added.
								if(f == EnumFacing.UP && (bs.func_177230_c() instanceof IFluidBlock || bs.func_177230_c() instanceof BlockLiquid))
								{
									isValid = false;
									break;
								}
								if(!bs.isSideSolid(worldIn, cp.func_177972_a(f), f.func_176734_d()))
								{
									addable = true;
									break;
								}
							}
							if(addable)
								infectables.add(cp);
						}
					}
			
			if(!infectables.isEmpty())
			{
				// One uniformly chosen candidate converts per successful roll.
				BlockPos cp = infectables.remove(rand.nextInt(infectables.size()));
				ISlopedTile.set(worldIn, cp, this.func_176223_P());
			}
		}
	}
	
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		removeFoliage(worldIn, pos);
	}
	
	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		return getInfectable().getPickBlock(state, target, world, pos, player);
	}
	
	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
	}
	
	public static void removeFoliage(World worldIn, BlockPos pos)
	{
		// Only the block above is read, and each match clears it. Blocks.field_150398_cm also
		// clears pos.func_177981_b(2), and Blocks.field_150431_aC turns pos itself into
		// BlocksTC.SNOW.
		Block up = worldIn.func_180495_p(pos.func_177984_a()).func_177230_c();
		if(up == Blocks.field_150329_H || up == Blocks.field_150328_O || up == Blocks.field_150327_N)
			worldIn.func_175698_g(pos.func_177984_a());
		if(up == Blocks.field_150398_cm)
		{
			worldIn.func_175698_g(pos.func_177984_a());
			worldIn.func_175698_g(pos.func_177981_b(2));
		}
		if(up == Blocks.field_150431_aC)
		{
			worldIn.func_175698_g(pos.func_177984_a());
			worldIn.func_175656_a(pos, BlocksTC.SNOW.func_176223_P());
		}
	}
	
	/**
	 * One Random per thread, reused and reseeded on each call.
	 */
	ThreadLocal<Random> localRand = ThreadLocal.withInitial(Random::new);
	
	public Random getPopulationRandom(World world, BlockPos pos)
	{
		// The instance is shared on this thread, so a second call reseeds it under any caller
		// still drawing from the first.
		Random rand = localRand.get();
		rand.setSeed(Coords.coordsSeedHash(world.func_72905_C(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
		return rand;
	}
}
