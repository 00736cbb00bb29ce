/*
 * Developer-tagged cyan wings with a 154 ft (about 46.9 block) flight budget and 133% horizontal
 * acceleration, giving a forward bonus of 0.066 per tick.
 */
package tk.galdario.terraria.items.artifact.movement.wings.dev;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.IDevItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.items.artifact.movement.wings.ItemTerrariaWings;
import tk.galdario.terraria.utils.Translator;

public class ItemAshrymanWings
		extends ItemTerrariaWings
		implements IDevItem
{
	public ItemAshrymanWings()
	{
		super("dev_kestrel");
		setFtHeight(154F).setHorizontalAcceleration(133);
		rarity = IRareItem.ItemRarity.CYAN;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		super.describeStack(stack, lines, player);
		// The translated dev_item line is added after the inherited tooltip lines.
		lines.append(Translator.tooltipE("dev_item"));
	}
}
