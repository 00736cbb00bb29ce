/*
 * Works like BuffCozyFire with twice the heal: each onTick on a player adds 0.2 to its
 * PlayerDataTC health, and other entities are ignored. The amplifier and immunity flag are unused,
 * and the timer is hidden.
 */
package tk.galdario.terraria.buff.buffs;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.utils.Translator;

/**
 * Life regeneration near its block: 0.2 health a tick, half of what the regeneration potion
 * heals.
 */
public class BuffHeartLamp
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/heart_lamp.png");
	
	@Override
	public String getUID()
	{
		return "heart_lamp";
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("buff." + getUID())));
	}
	
	@Override
	public void onTick(EntityLivingBase entity, int amplifier, boolean isImmune, IBuffData buffs)
	{
		if(entity instanceof EntityPlayer)
			PlayerDataTC.get((EntityPlayer) entity).health().heal(.2F);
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
		// The block keeps it up while the player stays near.
		return false;
	}
}
