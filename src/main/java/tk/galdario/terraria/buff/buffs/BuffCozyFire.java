/*
 * A positive buff that heals a player a fixed amount each time onTick runs, and does nothing for
 * other entities. The amplifier and immunity flag are ignored, so every level heals the same.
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
 * Life regeneration near its block: 0.1 health a tick, a quarter of what the regeneration
 * potion heals.
 */
public class BuffCozyFire
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/cozy_fire.png");
	
	@Override
	public String getUID()
	{
		return "cozy_fire";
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
		// Healing goes through the PlayerDataTC health data. At one call per tick and 20 ticks a
		// second, that is 2 health a second. There is no side check here.
		if(entity instanceof EntityPlayer)
			PlayerDataTC.get((EntityPlayer) entity).health().heal(.1F);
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
