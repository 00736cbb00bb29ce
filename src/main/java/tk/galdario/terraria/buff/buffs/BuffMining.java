/*
 * Defines a positive buff that supplies only its UID, its icon path and a tooltip built from the
 * "increase_spmining" key with the value 25. The class defines no tick or event logic of its own.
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

public class BuffMining
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/mining.png");

	@Override
	public String getUID()
	{
		return "mining";
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		// The 25 is passed only to the tooltip text; nothing in this class applies it.
		info.append(new StringTooltipElement(Translator.tooltip("increase_spmining", 25)));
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
