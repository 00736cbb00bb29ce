package tk.galdario.terraria.world.api;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;

import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.api.world.WorldSize;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.world.WorldTypeTerraria;
import tk.galdario.terraria.world.surface.TerrariaCubeGenerator;

public class WorldgenHelper
{
	/**
	 * The generator of a server world of the terraria type, or null for any other world.
	 */
	public static TerrariaCubeGenerator getCubeGenerator(World world)
	{
		if(world == null || world.field_72995_K)
			return null;
		WorldType type = world.func_175624_G();
		if(type instanceof WorldTypeTerraria && ((WorldTypeTerraria) type).hasCubicGeneratorForWorld(world))
			return ((WorldTypeTerraria) type).getCubeGenerator(world);
		return null;
	}
	
	/**
	 * The first biome type, by priority, found at pos, else the forest. Where the world's curse
	 * reaches, it mixes with that biome type when the type has a mixed form, and takes its place
	 * otherwise. Without a generator the forest is given.
	 */
	public static WorldBiomeType getBiome(TerrariaCubeGenerator generator, BlockPos pos)
	{
		WorldBiomeType biome = WorldBiomeType.FOREST;
		if(generator != null)
		{
			World world = generator.getWorld();
			for(WorldBiomeType type : WorldBiomeType.BIOME_TYPES)
				if(type.isThisBiome(world, pos))
				{
					biome = type;
					break;
				}
			WorldBiomeType curse = generator.getCurse();
			if(curse != null && curse.isThisBiome(world, pos))
			{
				WorldBiomeType mixed = biome.intersect(curse);
				biome = mixed != biome ? mixed : curse;
			}
		}
		// The block maps of a type are filled on its first use.
		biome.$();
		return biome;
	}
	
	public static EnumLayer getWorldLayer(World world, BlockPos pos)
	{
		return getWorldSize(world).getWorldLayer(world, pos);
	}
	
	/**
	 * The y of the generated ground in pos's column, or the height of the highest block there
	 * where no terraria generator exists.
	 */
	public static int getSurfaceY(World world, BlockPos pos)
	{
		TerrariaCubeGenerator generator = getCubeGenerator(world);
		if(generator != null)
			return generator.getGenHeight(pos.func_177958_n(), pos.func_177952_p());
		return world.func_175645_m(pos).func_177956_o();
	}
	
	private static WorldSize getWorldSize(World world)
	{
		WorldDataTC data = WorldDataTC.get(world);
		return data != null ? data.getWorldSize() : WorldSize.MEDIUM;
	}
}
