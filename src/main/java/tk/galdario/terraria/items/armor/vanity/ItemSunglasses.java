/*
 * A green-rarity vanity armor piece drawn at a render scale of 0.0625 (one sixteenth), whose
 * tooltip adds one extra translated line after the base description.
 */
package tk.galdario.terraria.items.armor.vanity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.tooltip.I18nTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.items.armor.ItemBaseArmor;

public class ItemSunglasses extends ItemBaseArmor implements IRareItem
{
	public ItemSunglasses(EnumArmor armorSlot, String armor)
	{
		super(armorSlot, armor);
		this.rarity = IRareItem.ItemRarity.GREEN;
		this.renderScale = 0.0625F;
	}
	
	@Override
	public boolean isVanity()
	{
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		super.describeStack(stack, lines, player);
		
		// The key is the string from func_77658_a with ".desc" appended, so each piece's
		// description key follows from its own name.
		lines.append(new I18nTooltipElement(func_77658_a() + ".desc"));
	}
}
