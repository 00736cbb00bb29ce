/*
 * Defines the forest biome, with forest tree, grass and dirt blocks and eight surface spawn
 * entries. Each spawn is gated by a time or weather check and, for most, by the block beneath the
 * spawn position. initBiome sets no music; the surface and underground tracks are picked at random
 * by updateAltMusic instead.
 */
package tk.galdario.terraria.biome;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.biome.impl.SurfaceBiomeEntity;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.entity.creatures.EntityBunny;
import tk.galdario.terraria.entity.creatures.EntityFirefly;
import tk.galdario.terraria.entity.creatures.EntityWorm;
import tk.galdario.terraria.entity.hostile.EntityDemonEye;
import tk.galdario.terraria.entity.hostile.slimes.EntityBlueSlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityGreenSlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityPinkySlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityPurpleSlime;
import tk.galdario.terraria.init.BlocksTC;

public class BiomeForest extends TerrariaBiome
{
	public BiomeForest()
	{
		super(new ResourceLocation("terraria", "forest"));
	}
	
	@Override
	protected void initBiome()
	{
		blocks.add(BlocksTC.FOREST_TREE);
		blocks.add(BlocksTC.GRASS_FOREST);
		blocks.add(BlocksTC.GRASS);
		blocks.add(BlocksTC.DIRT);
		
		// Bunny, worm and firefly need BlocksTC.GRASS_FOREST at pos.func_177977_b(). They differ
		// only in their world check: w.func_72935_r() true for the bunny, w.func_72896_J() for the
		// worm, and w.func_72935_r() false for the firefly.
		entities.add(new SurfaceBiomeEntity(.5F, (w, pos) -> w.func_72935_r() && w.func_180495_p(pos.func_177977_b()).func_177230_c() == BlocksTC.GRASS_FOREST, EntityBunny::new, false).setBiome(this));
		entities.add(new SurfaceBiomeEntity(.4F, (w, pos) -> w.func_72896_J() && w.func_180495_p(pos.func_177977_b()).func_177230_c() == BlocksTC.GRASS_FOREST, EntityWorm::new, false).setBiome(this));
		entities.add(new SurfaceBiomeEntity(.4F, (w, pos) -> !w.func_72935_r() && w.func_180495_p(pos.func_177977_b()).func_177230_c() == BlocksTC.GRASS_FOREST, EntityFirefly::new, false).setBiome(this));
		entities.add(new SurfaceBiomeEntity(.2F, (w, pos) -> !w.func_72935_r(), EntityDemonEye::new, true).setBiome(this));
		// The slime entries use TerrariaCraft.isDaytime instead of w.func_72935_r(), and they
		// accept stone as well as forest grass underneath.
		entities.add(new SurfaceBiomeEntity(.6F, (w, pos) ->
		{
			Block d = w.func_180495_p(pos.func_177977_b()).func_177230_c();
			return TerrariaCraft.isDaytime(w) && (d == BlocksTC.GRASS_FOREST || d == BlocksTC.STONE);
		}, EntityGreenSlime::new, true).setBiome(this));
		entities.add(new SurfaceBiomeEntity(.6F, (w, pos) ->
		{
			Block d = w.func_180495_p(pos.func_177977_b()).func_177230_c();
			return TerrariaCraft.isDaytime(w) && (d == BlocksTC.GRASS_FOREST || d == BlocksTC.STONE);
		}, EntityBlueSlime::new, true).setBiome(this));
		entities.add(new SurfaceBiomeEntity(.3F, (w, pos) ->
		{
			Block d = w.func_180495_p(pos.func_177977_b()).func_177230_c();
			// On top of the green and blue slime rules, the purple slime needs
			// pos.func_185332_f(0, y, 0) of at least 400, or the world saved as expert through
			// WorldDataTC.
			return TerrariaCraft.isDaytime(w) && (d == BlocksTC.GRASS_FOREST || d == BlocksTC.STONE) && (pos.func_185332_f(0, pos.func_177956_o(), 0) >= 400 || WorldDataTC.get(w).expert);
		}, EntityPurpleSlime::new, true).setBiome(this));
		// No time check applies here, only the block beneath. The .001 first argument is far
		// smaller than the other entries' values.
		entities.add(new SurfaceBiomeEntity(.001F, (w, pos) ->
		{
			Block d = w.func_180495_p(pos.func_177977_b()).func_177230_c();
			return (d == BlocksTC.GRASS_FOREST || d == BlocksTC.STONE);
		}, EntityPinkySlime::new, true).setBiome(this));
	}

	@Override
	public void updateAltMusic()
	{
		// Math.floor(Math.random() * 2) is 0 or 1, each about half the time, giving "music/day1"
		// or "music/day2".
		music.setSurfaceMusic(new ResourceLocation("terraria", "music/day" + (Math.floor(Math.random() * 2) == 0 ? 1 : 2)));
		// Drawn separately from the surface track, so a pairing such as day1 with underground2 can
		// occur.
		music.setUndergroundMusic(new ResourceLocation("terraria", "music/underground" + (Math.floor(Math.random() * 2) == 0 ? 1 : 2)));
	}
}
