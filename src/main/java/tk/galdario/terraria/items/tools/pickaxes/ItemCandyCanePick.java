/*
 * Defines the candy cane pickaxe. The constructor passes 2 and "candy_cane" to the pick base and
 * sets the inherited stats, and a fixed power of 55 applies.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import tk.galdario.terraria.api.items.ICustomDescriptor;
import tk.galdario.terraria.items.tools.ItemTerrariaPick;
import tk.galdario.terraria.utils.Translator;

public class ItemCandyCanePick
		extends ItemTerrariaPick
		implements ICustomDescriptor
{
	public ItemCandyCanePick()
	{
		super(2, "candy_cane");
		useTime = 20;
		attackDmg = 7;
		toolSpeed = 16;
	}

	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 55;
	}

	/**
	 * Calls the superclass first, so its tooltip lines come before the added line. The
	 * "mines.meteorite" key is turned into text by Translator.tooltip.
	 */
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		tooltip.add(Translator.tooltip("mines.meteorite"));
	}
}
