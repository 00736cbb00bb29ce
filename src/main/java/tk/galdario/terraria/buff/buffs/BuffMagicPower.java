/*
 * Defines a positive buff that raises magic damage. Its handler is static and registered by the
 * class-level event bus annotation. It scales magic-type damage calculations by 1.2 when the
 * player's active buffs include BuffsTC.MAGIC_POWER. The tooltip key is built from the UID, giving
 * "buff.magic_power".
 */
package tk.galdario.terraria.buff.buffs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.events.calc.CalculateDamageAffectEvent;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.utils.Translator;

@Mod.EventBusSubscriber
public class BuffMagicPower implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/magic_power.png");

	@Override
	public String getUID()
	{
		return "magic_power";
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

	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("buff." + getUID())));
	}

	@SubscribeEvent
	public static void calculateDamage(CalculateDamageAffectEvent event)
	{
		// Both conditions must hold, so other damage types pass through unchanged. For example, a
		// magic value of 10 becomes 10 * 1.2 = 12. The check uses BuffsTC.MAGIC_POWER rather than
		// this because the handler is static.
		if(event.damageType == EnumDamageType.MAGIC && event.data.data.activeBuffs().isBuffActive(BuffsTC.MAGIC_POWER))
			event.mult(1.2F);
	}
}
