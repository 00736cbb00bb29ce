package tk.galdario.terraria.world.api;

import com.galdario.hammercore.utils.math.OpenSimplexNoise;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.ITopSoilBlock;

/**
 * Digs spheres whose rim is roughened by simplex noise, and keeps what it dug.
 */
public class SimplexSphereFormer
{
	public final World world;
	public final WormConfig config;
	protected final OpenSimplexNoise rimNoise;
	
	/**
	 * Every position dug, in digging order.
	 */
	public final Set<BlockPos> dugPositions = new LinkedHashSet<>();
	
	/**
	 * The highest y dug in each column.
	 */
	public final Object2IntMap<Column> highestDug = new Object2IntLinkedOpenHashMap<>();
	
	public SimplexSphereFormer(World world, WormConfig config, OpenSimplexNoise rimNoise)
	{
		this.world = world;
		this.config = config;
		this.rimNoise = rimNoise;
	}
	
	/**
	 * Clears the blocks within radius of the centre, give or take a fifth by the rim noise, that
	 * are not air, not among the config's ignored states and that the config lets clear.
	 */
	public void formSphere(double cx, double cy, double cz, double radius)
	{
		int reach = (int) Math.ceil(radius * 1.2);
		int bx = (int) Math.floor(cx), by = (int) Math.floor(cy), bz = (int) Math.floor(cz);
		for(int x = bx - reach; x <= bx + reach; ++x)
			for(int y = by - reach; y <= by + reach; ++y)
				for(int z = bz - reach; z <= bz + reach; ++z)
				{
					double dx = x + .5 - cx, dy = y + .5 - cy, dz = z + .5 - cz;
					double rim = radius * (1 + .2 * rimNoise.eval((x + y * .7) / 5D, (z - y * .7) / 5D));
					if(dx * dx + dy * dy + dz * dz > rim * rim)
						continue;
					BlockPos pos = new BlockPos(x, y, z);
					if(dugPositions.contains(pos) || world.func_175623_d(pos))
						continue;
					IBlockState state = world.func_180495_p(pos);
					if(config.fillingIgnoreMaterials.contains(state) || !config.canClear.test(world, pos))
						continue;
					world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 18);
					dugPositions.add(pos);
					Column column = new Column(x, z);
					if(!highestDug.containsKey(column) || highestDug.getInt(column) < y)
						highestDug.put(column, y);
				}
	}
	
	/**
	 * Lets each top soil block that became a floor of the cave decorate itself, as the population
	 * of its cube does for the surface.
	 */
	public void repopulateCave()
	{
		if(!(world instanceof ICubicWorld))
			return;
		ICubicWorld cubic = (ICubicWorld) world;
		Set<BlockPos> floors = new LinkedHashSet<>();
		for(BlockPos pos : dugPositions)
		{
			BlockPos below = pos.func_177977_b();
			if(!dugPositions.contains(below))
				floors.add(below);
		}
		for(BlockPos pos : floors)
		{
			Block block = world.func_180495_p(pos).func_177230_c();
			if(block instanceof ITopSoilBlock)
				((ITopSoilBlock) block).populateTopSoil(cubic.getCubeFromCubeCoords(Coords.blockToCube(pos.func_177958_n()), Coords.blockToCube(pos.func_177956_o()), Coords.blockToCube(pos.func_177952_p())), pos);
		}
	}
	
	/**
	 * A column of blocks, by its x and z.
	 */
	public static class Column
	{
		private final int x, z;
		
		public Column(int x, int z)
		{
			this.x = x;
			this.z = z;
		}
		
		public int getX()
		{
			return x;
		}
		
		public int getZ()
		{
			return z;
		}
		
		@Override
		public boolean equals(Object obj)
		{
			return obj instanceof Column && ((Column) obj).x == x && ((Column) obj).z == z;
		}
		
		@Override
		public int hashCode()
		{
			return 31 * x + z;
		}
	}
}
