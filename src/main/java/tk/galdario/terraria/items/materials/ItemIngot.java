/*
 * Defines an ingot item that stacks to 99 and may carry a material group. The item joins that
 * group once it is registered. On the client, its tooltip adds a translated line for certain ingot
 * names.
 */
package tk.galdario.terraria.items.materials;

import com.galdario.hammercore.utils.IRegisterListener;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.ItemMaterial;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.Translator;

public class ItemIngot extends ItemBaseTC implements IRareItem, IRegisterListener
{
	public final String name;
	public final ItemMaterial material;
	
	public ItemIngot(String name, ItemRarity rarity)
	{
		// Passes a null material, so onRegistered skips joining a group.
		this(name, rarity, null);
	}
	
	public ItemIngot(String name, ItemRarity rarity, ItemMaterial material)
	{
		func_77655_b(name);
		stackSize = 99;
		this.rarity = rarity;
		this.name = name;
		this.material = material;
	}
	
	@Override
	public void onRegistered()
	{
		// Base registration runs first, so the item is already registered before it joins its
		// material group.
		super.onRegistered();
		if(material != null)
			material.add(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag)
	{
		// Matching is by suffix, so both "demonite_ingot" and "x_demonite_ingot" get the demonite
		// line. No listed suffix ends another, so at most one line is added, and other names add
		// none.
		if(name.endsWith("demonite_ingot"))
			tooltip.add(Translator.tooltip("demonite_ingot"));
		if(name.endsWith("meteorite_ingot"))
			tooltip.add(Translator.tooltip("meteorite_ingot"));
		if(name.endsWith("hellstone_ingot"))
			tooltip.add(Translator.tooltip("hellstone_ingot"));
		if(name.endsWith("chlorophyte_ingot"))
			tooltip.add(Translator.tooltip("chlorophyte_ingot"));
		if(name.endsWith("luminite_ingot"))
			tooltip.add(Translator.tooltip("luminite_ingot"));
	}
}
