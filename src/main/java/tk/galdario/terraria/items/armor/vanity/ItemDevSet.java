/*
 * A cyan-rarity vanity armor piece for the dev set whose tooltip can add extra content after the
 * base description. That content is a caller-supplied callback, then a translated line with its
 * own color and outline, then a fixed dev-item line. The setters return this so they can be
 * chained at construction.
 */
package tk.galdario.terraria.items.armor.vanity;

import com.galdario.hammercore.utils.color.ColorHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.items.IDevItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.tooltip.I18nTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.items.armor.ItemBaseArmor;
import tk.galdario.terraria.utils.Translator;
import tk.galdario.terraria.utils.TriConsumer;

public class ItemDevSet extends ItemBaseArmor implements IDevItem
{
	String auxI18n;
	/**
	 * Defaults to white; the one-argument setAuxI18n keeps whatever color is already set.
	 */
	int auxColor = 0xFFFFFF;
	protected TriConsumer<ItemStack, TooltipBody, EntityPlayer> auxTooltip;
	
	public ItemDevSet(EnumArmor armorSlot, String armor)
	{
		super(armorSlot, armor);
		this.rarity = IRareItem.ItemRarity.CYAN;
	}
	
	public ItemDevSet setAuxTooltip(TriConsumer<ItemStack, TooltipBody, EntityPlayer> aux)
	{
		this.auxTooltip = aux;
		return this;
	}
	
	public ItemDevSet setAuxI18n(String auxI18n, int auxColor)
	{
		this.auxI18n = auxI18n;
		this.auxColor = auxColor;
		return this;
	}
	
	public ItemDevSet setAuxI18n(String auxI18n)
	{
		this.auxI18n = auxI18n;
		return this;
	}

	@Override
	public boolean isVanity()
	{
		return true;
	}
	
	protected void addAuxDescription(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		if(auxTooltip != null)
			auxTooltip.accept(stack, lines, player);
		// The outline reuses the text color with each channel scaled by 0.125, which gives a
		// darker shade of the same color.
		if(auxI18n != null)
			lines.append(new I18nTooltipElement(auxI18n).setColor(auxColor)
				.setOutlineColor(ColorHelper.packRGB(ColorHelper.getRed(auxColor) * .125F, ColorHelper.getGreen(auxColor) * .125F, ColorHelper.getBlue(auxColor) * .125F)));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// This order sets the display: base lines first, then the callback, then the aux line,
		// with the dev-item marker always last.
		super.describeStack(stack, lines, player);
		addAuxDescription(stack, lines, player);
		lines.append(Translator.tooltipE("dev_item"));
	}
}
