/*
 * Defines a positive buff that restores mana to players at a fixed rate on every tick it runs. It
 * also overrides showDuration to return false.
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

public class BuffStarInABottle
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/star_in_a_bottle.png");

	@Override
	public String getUID()
	{
		return "star_in_a_bottle";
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

	/**
	 * Of the buffs in these files, only this one overrides showDuration.
	 */
	@Override
	public boolean showDuration()
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("buff.star_in_a_bottle")));
	}

	@Override
	public void onTick(EntityLivingBase player, int amplifier, boolean isImmune, IBuffData buffs)
	{
		// Adds 0.5 mana per tick whatever the amplifier, so amplifier 0 and amplifier 3 restore
		// the same amount. Non-players are skipped because PlayerDataTC.get takes a player.
		if(player instanceof EntityPlayer)
			PlayerDataTC.get((EntityPlayer) player).mana().addMana(.5f);
	}
}
