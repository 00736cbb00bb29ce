/*
 * Defines a positive buff that heals players on each tick it runs. The amount grows with the
 * amplifier, and other living entities are left alone. The tooltip key is built from the
 * lower-cased UID.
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

public class BuffRegeneration
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/regeneration.png");

	@Override
	public String getUID()
	{
		return "regeneration";
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("buff." + getUID().toLowerCase())));
	}

	@Override
	public void onTick(EntityLivingBase entity, int amplifier, boolean isImmune, IBuffData buffs)
	{
		// PlayerDataTC.get takes a player, so non-player entities are skipped and get no healing.
		if(entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entity;
			// The heal is 0.4 per tick per level. Amplifier 0 gives 0.4, and amplifier 2 gives (2
			// + 1) * 0.4 = 1.2. The isImmune flag and the buffs argument are not consulted.
			PlayerDataTC.get(player).health().heal((amplifier + 1) * .40f);
		}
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
