/*
 * Adds weapon behavior shared by item types: placement in the weapons creative tab, and tooltip
 * lines for critical strike chance and use speed. The speed line's key comes from
 * ItemSpeedManager, chosen by the base use time.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.tooltip.I18nTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.utils.Translator;

public interface IWeapon extends ICustomTab, IAdditionalDescriptor
{
	@Override
	default CreativeTabs getTab()
	{
		// isActuallyAWeapon is false by default, so an implementation only appears in the weapons
		// tab if it overrides it; otherwise the tab is null.
		return isActuallyAWeapon() ? CreativeTabsTC.TAB_WEAPONS : null;
	}
	
	float getCritChance(ItemStack stack, PlayerDataTC data);
	
	default boolean isActuallyAWeapon()
	{
		return false;
	}
	
	int getBaseUseTime();
	
	@Override
	@SideOnly(Side.CLIENT)
	default void describeAdditionalInfo(ItemStack stack, TooltipBody body, EntityPlayer player)
	{
		float c;
		// The chance is a fraction shown as a whole percent, so 0.04 prints as 4; the line is left
		// out when the chance is zero or below.
		if((c = getCritChance(stack, PlayerDataTC.get(player))) > 0f)
			body.append(Translator.tooltipE("critical_strike_chance", Math.round(100f * c)));
		// The speed line is always added, for example a base use time in 26 to 30 gets the average
		// speed key.
		body.append(new I18nTooltipElement(ItemSpeedManager.getSpeedTranslationKey(getBaseUseTime())));
	}
}
