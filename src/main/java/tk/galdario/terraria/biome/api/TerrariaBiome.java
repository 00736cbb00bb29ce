/*
 * A biome base class that recognises positions by their block. A position matches if its block is
 * in blocks, or if it is in biomeAmpBlocks and the world biome type there equals ampBiomeType.
 * Subclasses fill these lists, the music and the entity entries in initBiome, and the registry
 * gathers the entity entries when the biome is registered.
 */
package tk.galdario.terraria.biome.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.world.api.WorldgenHelper;
import tk.galdario.terraria.world.surface.TerrariaCubeGenerator;

public abstract class TerrariaBiome
{
	protected BiomeMusic music = new BiomeMusic();

	/**
	 * For block biome check
	 */
	protected final List<Block> blocks = new ArrayList<>();

	/**
	 * Blocks that count only where the world biome type is {@link #ampBiomeType}
	 */
	protected final List<Block> biomeAmpBlocks = new ArrayList<>();

	/**
	 * A null value turns off the biomeAmpBlocks check entirely.
	 */
	protected Supplier<WorldBiomeType> ampBiomeType;
	protected final List<IBiomeEntityEntry> entities = new ArrayList<>();

	public final ResourceLocation name;

	public TerrariaBiome(ResourceLocation name)
	{
		this.name = name;
		// This runs inside the constructor, so subclass field initializers have not yet run.
		// Subclass fields still hold their defaults here, while music and the lists declared in
		// this class are already created.
		initBiome();
	}

	protected abstract void initBiome();

	public BiomeMusic getMusic()
	{
		return music;
	}

	public int getSkyColor()
	{
		return 0x7AA5FF;
	}

	/**
	 * Gets the list of the blocks used to define this biome
	 */
	public final List<Block> getBiomeBlocks()
	{
		return blocks;
	}

	public List<IBiomeEntityEntry> getBiomeEntities()
	{
		return entities;
	}

	public boolean isValidAt(World world, BlockPos pos, IBlockState state, BlockPos actualPos)
	{
		if(ampBiomeType != null)
		{
			TerrariaCubeGenerator tcg = WorldgenHelper.getCubeGenerator(world);
			// db stays false when the world has no cube generator, so in that case amp blocks
			// never count.
			boolean db = false;
			if(tcg != null)
				db = WorldgenHelper.getBiome(tcg, pos) == ampBiomeType.get();
			if(biomeAmpBlocks.contains(state.func_177230_c()) && db)
				return true;
		}
		// This fallback also applies to amp blocks found outside the amp biome type.
		return blocks.contains(state.func_177230_c());
	}

	public void updateAltMusic()
	{
	}
}
