/*
 * Left-click behaviour shared by the seed items. A subclass names the block it converts and the
 * block it produces, and a click replaces the targeted block in place. Reads and writes go through
 * ISlopedTile. A successful click spends one seed unless the player's capability flag is set, and
 * plays the dig sound.
 */
package tk.galdario.terraria.items.seeds;

import com.galdario.hammercore.raytracer.RayTracer;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.blocks.tile.ISlopedTile;
import tk.galdario.terraria.api.items.IAutoUseItem;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public abstract class ItemTerrariaSeeds
		extends ItemBaseTC
		implements ILeftClickableItem, IAutoUseItem
{
	public ItemTerrariaSeeds(String name)
	{
		func_77655_b("seeds/" + name);
		this.stackSize = 99;
	}

	/**
	 * Block accepted as a target in addition to the two vanilla Blocks constants tested in
	 * onLeftClick.
	 */
	public abstract Block getInfectable();

	/**
	 * Block whose default state replaces the target when a click succeeds.
	 */
	public abstract Block getInfected();

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// The cooldown of 15 is applied before the ray trace, so a click that hits nothing or a
		// non-matching block still costs it.
		PlayerDataTC.get(player).cooldown(15);
		RayTraceResult res = RayTracer.retraceFully(player);
		if(res != null && res.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			Block block = ISlopedTile.get(player.field_70170_p, res.func_178782_a()).func_177230_c();
			// Every subclass also accepts the two vanilla Blocks constants checked here, so jungle
			// seeds, for example, convert those as well as MUD_BLOCK.
			if(block == Blocks.field_150346_d || block == Blocks.field_150349_c || block == getInfectable())
			{
				ISlopedTile.set(player.field_70170_p, res.func_178782_a(), getInfected().func_176223_P());
				// The seed is spent only after the block has been replaced, so a failed click
				// costs nothing.
				if(!player.field_71075_bZ.field_75098_d)
					swingStack.func_190918_g(1);
				TerrariaCraft.playSound(SoundsTC.DIG, player.field_70170_p, player.func_174791_d(), 1, 1, SoundCategory.PLAYERS);
			}
		}
	}
}
