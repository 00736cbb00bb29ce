/*
 * A positive buff with no tick work of its own. Its instance listens on the Forge bus to three
 * calculation events and changes each one only when the event's entity has this very instance
 * among its active buffs. Damage and critical chance change only for magic damage. Mana changes
 * for every calculation.
 */
package tk.galdario.terraria.buff.buffs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.events.calc.CalculateCritChanceEvent;
import tk.galdario.terraria.api.events.calc.CalculateDamageAffectEvent;
import tk.galdario.terraria.api.events.calc.CalculateManaEvent;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.utils.Translator;

/**
 * Magic is stronger while active: 5% more magic damage, 2% more magic critical chance and 20 more
 * maximum mana.
 */
public class BuffClairvoyance
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/clairvoyance.png");
	
	/**
	 * Registration happens per instance, and each handler checks isBuffActive(this), so only the
	 * instance the buff data holds gives bonuses.
	 */
	public BuffClairvoyance()
	{
		// The handlers below use this instance, so it goes on the Forge event bus.
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	@Override
	public String getUID()
	{
		return "clairvoyance";
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("buff." + getUID())));
	}
	
	@SubscribeEvent
	public void calcDamage(CalculateDamageAffectEvent event)
	{
		// mult scales by 1.05, so 20 magic damage becomes 21 if nothing else changes it. Any other
		// damage type passes untouched.
		if(event.damageType == EnumDamageType.MAGIC && event.data.data.activeBuffs().isBuffActive(this))
			event.mult(1.05F);
	}
	
	@SubscribeEvent
	public void calcCrit(CalculateCritChanceEvent event)
	{
		// Adds .02, the 2% of the class comment, and only for magic attacks.
		if(event.damageType == EnumDamageType.MAGIC && event.data.data.activeBuffs().isBuffActive(this))
			event.add(.02F);
	}
	
	@SubscribeEvent
	public void calcMana(CalculateManaEvent event)
	{
		// There is no damage type check here: the 20 mana is added whenever the buff is active.
		if(event.data.data.activeBuffs().isBuffActive(this))
			event.add(20);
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
