/*
 * Defines an armor whose pieces each add maximum mana and multiply crit chance, while wearing all
 * three pieces cuts mana costs. The static handlers run from the Forge event bus and check each
 * registered piece of the set through isWorn, so the bonuses depend only on what the player wears.
 * The tooltip puts this item's own translated lines ahead of the shared armor lines.
 */
package tk.galdario.terraria.items.armor;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.events.PlayerUseManaEvent;
import tk.galdario.terraria.api.events.calc.CalculateCritChanceEvent;
import tk.galdario.terraria.api.events.calc.CalculateManaEvent;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.ArmorTC;

@Mod.EventBusSubscriber
public class ItemAncientCobaltArmor
		extends ItemBaseArmor
{
	public ItemAncientCobaltArmor(EnumArmor armorSlot, String armor)
	{
		super(armorSlot, armor);
		rarity = IRareItem.ItemRarity.ORANGE;
		// Only the call whose slot matches this piece takes effect, so one constructor serves all
		// three pieces.
		overrideDefense(EnumArmor.HEAD, 5, 9000);
		overrideDefense(EnumArmor.BODY, 6, 6000);
		overrideDefense(EnumArmor.LEGS, 6, 6000);
	}
	
	@Override
	public void onRegistered()
	{
		super.onRegistered();
		// Replaces the default key that super just set; the 16 is the percentage saved, matching
		// the 0.84 factor in useMana.
		setBonusI18n = "tooltip.terraria:reduced_mana_usage";
		setBonusData = new Object[] { 16 };
	}
	
	@Override
	@SideOnly(value = Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// The translation found under the unlocalized name plus ".tooltip" is split on "</br>",
		// and each segment becomes its own tooltip line.
		for(String ln : I18n.func_135052_a(func_77658_a() + ".tooltip").split("</br>"))
			lines.append(new StringTooltipElement(ln));
		super.describeStack(stack, lines, player);
	}
	
	@SubscribeEvent
	public static void calculateMaxMana(CalculateManaEvent e)
	{
		PlayerDataTC pd = e.data.data;
		// Bonuses stack per worn piece: helmet 40, chestplate 20 and leggings 20, so a full set
		// adds 80.
		if(ArmorTC.ANCIENT_COBALT_ARMOR.helmet.isWorn(pd))
			e.add(40);
		
		if(ArmorTC.ANCIENT_COBALT_ARMOR.chestplate.isWorn(pd))
			e.add(20);
		
		if(ArmorTC.ANCIENT_COBALT_ARMOR.leggings.isWorn(pd))
			e.add(20);
	}
	
	@SubscribeEvent
	public static void useMana(PlayerUseManaEvent.Pre e)
	{
		// Applies only with the complete set; for example, a cost of 50 becomes 42.
		if(ArmorTC.ANCIENT_COBALT_ARMOR.isFullSetActive(e.getData()))
			e.setNewAmount(e.getNewAmount() * .84F);
	}
	
	@SubscribeEvent
	public static void calcMagicCrit(CalculateCritChanceEvent e)
	{
		PlayerDataTC pd = e.data.data;
		// Each worn piece multiplies the chance again, so a full set gives 1.04 × 1.04 × 1.04 ≈
		// 1.125 times the chance.
		if(ArmorTC.ANCIENT_COBALT_ARMOR.helmet.isWorn(pd))
			e.mult(1.04F);
		
		if(ArmorTC.ANCIENT_COBALT_ARMOR.chestplate.isWorn(pd))
			e.mult(1.04F);
		
		if(ArmorTC.ANCIENT_COBALT_ARMOR.leggings.isWorn(pd))
			e.mult(1.04F);
	}
}
