package tk.galdario.terraria.items.base;

import com.galdario.hammercore.utils.IRegisterListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.IWeapon;
import tk.galdario.terraria.api.items.ItemMaterial;
import tk.galdario.terraria.api.items.ItemSpeedManager;
import tk.galdario.terraria.api.npc.Economy;
import tk.galdario.terraria.api.tooltip.I18nTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;

/**
 * Base of the mod's items. Subclasses set stackSize, sellValue, rarity, materials,
 * displayUseTime and hasTooltip in their constructors; the sell value and the materials are handed
 * on when the item is registered.
 */
public class ItemBaseTC extends Item implements IRareItem, ILeftClickableItem, IRegisterListener
{
	/**
	 * The most one stack holds; func_77625_d sets it too.
	 */
	protected int stackSize = 64;
	/**
	 * Value bound in Economy on registration; 0 or less binds nothing.
	 */
	protected int sellValue;
	protected IRareItem.ItemRarity rarity;
	/**
	 * Materials this item joins on registration.
	 */
	protected final List<ItemMaterial> materials = new ArrayList<>();
	/**
	 * Use time shown as the speed line of the tooltip; 0 shows none.
	 */
	protected int displayUseTime;
	/**
	 * Adds the lines of the "&lt;unlocalized name&gt;.tooltip" key, split at "&lt;/br&gt;".
	 */
	protected boolean hasTooltip;
	
	public ItemStack stack()
	{
		return stack(1);
	}
	
	public ItemStack stack(int count)
	{
		return new ItemStack(this, count);
	}
	
	@Override
	public Item func_77625_d(int maxStackSize)
	{
		stackSize = maxStackSize;
		return super.func_77625_d(maxStackSize);
	}
	
	@Override
	public int getItemStackLimit(ItemStack stack)
	{
		return stackSize;
	}
	
	@Override
	public IRareItem.ItemRarity getRarity()
	{
		return rarity;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack stack)
	{
	}
	
	@Override
	public void onRegistered()
	{
		if(sellValue > 0)
			Economy.bindValue(this, sellValue);
		for(ItemMaterial material : materials)
			material.add(this);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		if(hasTooltip)
			for(String ln : I18n.func_135052_a(func_77658_a() + ".tooltip").split("</br>"))
				tooltip.add(ln);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		IRareItem.super.describeStack(stack, lines, player);
		// Weapons show their own speed line from getBaseUseTime.
		if(displayUseTime > 0 && !(this instanceof IWeapon))
			lines.append(new I18nTooltipElement(ItemSpeedManager.getSpeedTranslationKey(displayUseTime)));
	}
}
