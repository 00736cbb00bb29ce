/*
 * Defines a positive buff that adds 8 defense by listening for two defense-calculation events, one
 * carrying player data and one carrying an entity's buff data. Each instance registers itself on
 * the Forge event bus in its constructor. The active check compares against that same instance.
 */
package tk.galdario.terraria.buff.buffs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.events.calc.CalculateDefenseEvent;
import tk.galdario.terraria.api.events.calc.CalculateEntityDefenseEvent;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.utils.Translator;

public class BuffIronskin
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/ironskin.png");

	public BuffIronskin()
	{
		// Without this registration, the two non-static calcDef handlers below never receive
		// events.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public String getUID()
	{
		return "ironskin";
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("increased_defense", 8)));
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

	@SubscribeEvent
	public void calcDef(CalculateDefenseEvent event)
	{
		// This is the player path. It reaches the active buffs through the event's nested data
		// field. The added 8 matches the value shown in the tooltip.
		if(event.data.data.activeBuffs().isBuffActive(this))
			event.add(8);
	}

	@SubscribeEvent
	public void calcDef(CalculateEntityDefenseEvent event)
	{
		// This is the entity path. It reads the buff data straight off the event.
		if(event.buffData.isBuffActive(this))
			event.add(8);
	}
}
