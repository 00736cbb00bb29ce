package tk.galdario.terraria.world;

import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldType;
import io.github.opencubicchunks.cubicchunks.api.worldgen.ICubeGenerator;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.World;
import net.minecraft.world.WorldType;

import tk.galdario.terraria.world.surface.TerrariaCubeGenerator;

/**
 * A cubic world type: its overworld is made by TerrariaCubeGenerator, which takes the world size
 * and curse from the generator options that WorldDataTC reads.
 */
public class WorldTypeTerraria extends WorldType implements ICubicWorldType
{
	/**
	 * One generator per world, shared by the world and WorldgenHelper.
	 */
	private final Map<World, TerrariaCubeGenerator> generators = new WeakHashMap<>();
	
	public WorldTypeTerraria()
	{
		super("terraria");
	}
	
	@Override
	public ICubeGenerator createCubeGenerator(World world)
	{
		return getCubeGenerator(world);
	}
	
	@Override
	public boolean hasCubicGeneratorForWorld(World world)
	{
		return world.field_73011_w.getDimension() == 0;
	}
	
	public synchronized TerrariaCubeGenerator getCubeGenerator(World world)
	{
		return generators.computeIfAbsent(world, TerrariaCubeGenerator::new);
	}
}
