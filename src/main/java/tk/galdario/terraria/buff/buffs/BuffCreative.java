package tk.galdario.terraria.buff.buffs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.utils.Translator;

/**
 * While active, PlayerDataTC takes no ammo and KeyMapTC allows the creative keys; PlayerBuffData keeps it up while the player is in creative mode.
 */
public class BuffCreative
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/creative.png");
	
	@Override
	public String getUID()
	{
		return "creative";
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
		return true;
	}
	
	@Override
	public boolean showDuration()
	{
		// It is topped up to two ticks every tick, so its time says nothing.
		return false;
	}
}
