/*
 * Describes the ammo reservation buff: its UID, tooltip, icon and that it counts as positive.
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

/**
 * PlayerDataTC.useAmmo keeps the ammo one time in five while this is active.
 */
public class BuffAmmoReservation
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/ammo_reservation.png");
	
	@Override
	public String getUID()
	{
		// BuffAPI registers the buff under this key, and saved buff data finds it by it; a
		// different buff with the same UID makes registration throw.
		return "ammo_reservation";
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		// The UID makes the key, so Translator.tooltip is given "buff.ammo_reservation".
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
}
