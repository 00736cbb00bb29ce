/*
 * A blue-rarity artifact that restores a small fixed amount of health each time its wear tick
 * runs, and shows one translated tooltip line.
 */
package tk.galdario.terraria.items.artifact;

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

public class ItemRegenBand extends ItemBaseTC implements IArtifact
{
	public ItemRegenBand()
	{
		func_77655_b("band_regen");
		this.stackSize = 1;
		this.rarity = IRareItem.ItemRarity.BLUE;
		this.sellValue = 10000;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Healing runs only when the world's field_72995_K flag is false; at 0.025 per call, 40
		// calls restore 1.0 health.
		if(!player.field_70170_p.field_72995_K)
			PlayerDataTC.get(player).health().heal(0.025F);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag)
	{
		tooltip.add(Translator.tooltip("band_regen"));
	}
}
