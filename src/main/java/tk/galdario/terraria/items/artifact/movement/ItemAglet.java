/*
 * A movement artifact that, on each worn tick, adds a small forward push while field_191988_bg is
 * positive and field_70122_E is set, and shows a 5% speed line in its tooltip.
 */
package tk.galdario.terraria.items.artifact.movement;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.Translator;

public class ItemAglet
		extends ItemBaseTC
		implements IArtifact
{
	public ItemAglet()
	{
		func_77655_b("aglet");
		this.stackSize = 1;
		this.rarity = IRareItem.ItemRarity.WHITE;
		this.sellValue = 1000;
	}

	// 5% more movement speed
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Returns before any push while this capability flag is set.
		if(player.field_71075_bZ.field_75100_b)
			return;

		if(player.field_191988_bg > 0F && player.field_70122_E)
		{
			// 0.005 per tick, halved to 0.0025 when func_70090_H is true, then passed as the third
			// argument with 0, 0 and 1 for the others.
			float bonus = 0.005F;
			if(player.func_70090_H())
				bonus /= 2F;

			player.func_191958_b(0F, 0F, bonus, 1F);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flags)
	{
		// The 5 is display text only and is not derived from the 0.005 bonus.
		tooltip.add(Translator.tooltip("increased_movement_speed", 5));
	}
}
