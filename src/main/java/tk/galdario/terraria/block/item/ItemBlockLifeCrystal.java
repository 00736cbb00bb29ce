/*
 * Item form of a life crystal with stack size 99, green rarity and a sell value of 15000. A left
 * click plays the crystal sound and sets a cooldown of 30 when player.field_70170_p.field_72995_K
 * is false. While crystals have added under 300 health, the same click also takes one item outside
 * creative and raises max health by 20.
 */
package tk.galdario.terraria.block.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.blocks.ICreativePlaceable;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBlockBaseTC;

public class ItemBlockLifeCrystal extends ItemBlockBaseTC implements ICreativePlaceable
{
	public ItemBlockLifeCrystal(Block block)
	{
		super(block);
		this.stackSize = 99;
		this.rarity = IRareItem.ItemRarity.GREEN;
		this.sellValue = 15000;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		if(!player.field_70170_p.field_72995_K)
		{
			TerrariaCraft.playSound(SoundsTC.ITEMS_4_CRYSTAL_USE, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
			PlayerDataTC pd = PlayerDataTC.get(player);
			pd.cooldown(30);
			// The cap is checked before adding 20, so at 280 one more use reaches 300. After that,
			// uses still play the sound and set the cooldown but change nothing else.
			if(pd.health().additionalHealthAddedByCrystals < 300)
			{
				if(!pd.isCreative())
					swingStack.func_190918_g(1);
				pd.health().additionalHealthAddedByCrystals += 20;
				// Max HP is rebuilt from the updated counter before the heal of 20 is applied.
				pd.health().recalcMaxHP();
				pd.health().heal(20);
			}
		}
	}
}
