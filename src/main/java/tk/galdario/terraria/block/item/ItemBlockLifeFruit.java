/*
 * Item form of a life fruit that works only once crystals have added 300 health. A left click
 * plays the crystal sound and sets a cooldown of 30 when player.field_70170_p.field_72995_K is
 * false. While fruits have added under 100 health, it takes one item outside creative, adds 5 max
 * health, marks one heart with the heart2 texture, heals 5 and completes GET_A_LIFE.
 */
package tk.galdario.terraria.block.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.blocks.ICreativePlaceable;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.AchievementsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBlockBaseTC;

public class ItemBlockLifeFruit extends ItemBlockBaseTC implements ICreativePlaceable
{
	public ItemBlockLifeFruit(Block block)
	{
		super(block);
		func_77625_d(99);
		this.sellValue = 20_000;
	}

	@Override
	public IRareItem.ItemRarity getRarity()
	{
		return IRareItem.ItemRarity.LIME;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		if(!player.field_70170_p.field_72995_K)
		{
			TerrariaCraft.playSound(SoundsTC.ITEMS_4_CRYSTAL_USE, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
			PlayerDataTC pd = PlayerDataTC.get(player);
			pd.cooldown(30);
			if(pd.health().additionalHealthAddedByCrystals >= 300 && pd.health().additionalHealthAddedByFruits < 100)
			{
				if(!pd.isCreative())
					swingStack.func_190918_g(1);
				// The index is read before the increment, so each 5-point step maps to its own
				// heart slot: 0 added gives index 0, and 95 gives index 19 on the last allowed
				// use.
				int index = pd.health().additionalHealthAddedByFruits / 5;
				pd.health().additionalHealthAddedByFruits += 5;
				pd.health().setTexture(index, new ResourceLocation("terraria", "textures/gui/ui/heart2.png"));
				pd.health().recalcMaxHP();
				pd.health().heal(5);
				pd.achievements().completeAchievement(AchievementsTC.GET_A_LIFE);
			}
		}
	}
}
