/*
 * A positive buff whose tooltip is its own translated line followed by the entries
 * PlayerBannerData.getBuffEntriesI18n returns. It does no tick work itself, and it hides its
 * timer.
 */
package tk.galdario.terraria.buff.buffs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.tooltip.I18nTooltipElement;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.impl.PlayerBannerData;
import tk.galdario.terraria.utils.Translator;

/**
 * Shown while banners are near: PlayerBannerData keeps it up, and EnumDamageType applies the
 * bonus against the bannered mobs. The tooltip names them.
 */
public class BuffBanner
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/banner.png");
	
	@Override
	public String getUID()
	{
		// The UID also forms the tooltip key, buff.banner.
		return "banner";
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("buff." + getUID())));
		// The buff's own line always comes first, then one element per banner entry in list order.
		// An empty list leaves only the first line.
		for(I18nTooltipElement entry : PlayerBannerData.getBuffEntriesI18n())
			info.append(entry);
	}
	
	@Override
	public ResourceLocation getIconLocation()
	{
		return ICON;
	}
	
	@Override
	public boolean isPositive()
	{
		return true;
	}
	
	@Override
	public boolean showDuration()
	{
		// False hides the timer, as with the other buffs here that something nearby keeps up.
		return false;
	}
}
