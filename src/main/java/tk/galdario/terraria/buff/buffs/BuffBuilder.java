/*
 * A positive reach buff: callers of IReachModifierBuff read getAdditionalReach, and the tooltip is
 * the single translated line keyed by its UID.
 */
package tk.galdario.terraria.buff.buffs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IReachModifierBuff;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.utils.Translator;

/**
 * One block more reach for each level; PlayerReachData adds it.
 */
public class BuffBuilder
		implements IReachModifierBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/builder.png");
	
	@Override
	public String getUID()
	{
		return "builder";
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("buff." + getUID())));
	}
	
	@Override
	public double getAdditionalReach(EntityPlayer player, int amplifier)
	{
		// Amplifier 0 gives 1 block and amplifier 2 gives 3. The amplifier is used as given, so -1
		// yields 0.
		return 1 + amplifier;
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
