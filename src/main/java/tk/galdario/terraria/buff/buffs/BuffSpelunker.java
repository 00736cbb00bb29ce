/*
 * Defines a positive buff that supplies only its UID, its icon and its tooltip, with no tick or
 * event behaviour in this class.
 */
package tk.galdario.terraria.buff.buffs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.utils.Translator;

public class BuffSpelunker
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/spelunker.png");

	@Override
	public String getUID()
	{
		return "spelunker";
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		// The key is built from the UID, giving "buff.spelunker". Renaming the UID renames the
		// key, and lower-casing keeps the key lower-case even if the UID gains capitals.
		info.append(new StringTooltipElement(Translator.tooltip("buff." + getUID().toLowerCase())));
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
}
