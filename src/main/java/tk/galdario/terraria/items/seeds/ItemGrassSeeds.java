/*
 * Seed item worth 4 whose left-click, run by ItemTerrariaSeeds, turns a targeted BlocksTC.DIRT
 * block into BlocksTC.GRASS_FOREST.
 */
package tk.galdario.terraria.items.seeds;

import net.minecraft.block.Block;

import tk.galdario.terraria.init.BlocksTC;

public class ItemGrassSeeds
		extends ItemTerrariaSeeds
{
	public ItemGrassSeeds()
	{
		super("grass");
		sellValue = 4;
	}

	@Override
	public Block getInfectable()
	{
		return BlocksTC.DIRT;
	}

	@Override
	public Block getInfected()
	{
		return BlocksTC.GRASS_FOREST;
	}
}
