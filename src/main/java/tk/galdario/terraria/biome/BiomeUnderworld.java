/*
 * Defines the underworld biome. It matches any position that WorldgenHelper places in the
 * underworld layer, whatever the block, and it always plays one fixed track there.
 */
package tk.galdario.terraria.biome;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.biome.api.BiomeMusic;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.world.api.WorldgenHelper;

public class BiomeUnderworld extends TerrariaBiome
{
	public BiomeUnderworld()
	{
		super(new ResourceLocation("terraria", "underworld"));
	}

	final ResourceLocation hellMusic = new ResourceLocation("terraria", "music/underworld");

	@Override
	protected void initBiome()
	{
		music = new BiomeMusic()
		{
			@Override
			public ResourceLocation handleMusic(ResourceLocation defaultMusic, EnumLayer layer, boolean daytime, boolean rain, EntityPlayer player)
			{
				// hellMusic is read only when music is requested, not during initBiome. That
				// matters because initBiome runs from the superclass constructor, before this
				// field's initializer.
				return hellMusic;
			}
		};
		// These flags do not change the overriding handleMusic, but the inherited handleAmbience
		// returns null whenever replaceRainMusic is set.
		music.replaceNightMusic = music.replaceRainMusic = true;
	}

	@Override
	public boolean isValidAt(World world, BlockPos pos, IBlockState state, BlockPos actualPos)
	{
		return WorldgenHelper.getWorldLayer(world, actualPos) == EnumLayer.UNDERWORLD;
	}
}
