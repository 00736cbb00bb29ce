/*
 * A negative buff with no tick or event code: it holds only its UID, tooltip line, icon and sign.
 * Whatever it does comes from code that tests whether it is active.
 */
package tk.galdario.terraria.buff.debuffs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.utils.Translator;

/**
 * No healing potion or mushroom works while it lasts; they apply it and check it.
 */
public class DebuffPotionSickness
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/potion_sickness.png");
	
	@Override
	public String getUID()
	{
		return "potion_sickness";
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("buff." + getUID())));
	}
	
	@Override
	public ResourceLocation getIconLocation()
	{
		return ICON;
	}
	
	@Override
	public boolean isPositive()
	{
		// False marks it as a debuff. showDuration is not overridden, so the interface default
		// decides the timer, unlike the buffs that return false.
		return false;
	}
}
