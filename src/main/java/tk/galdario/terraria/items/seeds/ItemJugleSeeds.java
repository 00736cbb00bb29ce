/*
 * Seed item worth 30 whose left-click, run by ItemTerrariaSeeds, turns a targeted
 * BlocksTC.MUD_BLOCK into BlocksTC.GRASS_JUNGLE.
 */
package tk.galdario.terraria.items.seeds;

import net.minecraft.block.Block;

import tk.galdario.terraria.init.BlocksTC;

public class ItemJugleSeeds
		extends ItemTerrariaSeeds
{
	public ItemJugleSeeds()
	{
		super("jungle");
		sellValue = 30;
	}

	@Override
	public Block getInfectable()
	{
		return BlocksTC.MUD_BLOCK;
	}

	@Override
	public Block getInfected()
	{
		return BlocksTC.GRASS_JUNGLE;
	}
}
