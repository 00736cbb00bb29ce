/*
 * Defines the platinum pickaxe. The constructor passes 6 and "platinum" to the pick base and sets
 * its stats, power is a fixed 59, and one translated tooltip line is added.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.items.tools.ItemTerrariaPick;
import tk.galdario.terraria.utils.Translator;

public class ItemPlatinumPick
		extends ItemTerrariaPick
{
	public ItemPlatinumPick()
	{
		super(6, "platinum");
		useTime = 19;
		attackDmg = 7;
		toolSpeed = 15;
	}

	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 59;
	}

	/**
	 * Client-only through SideOnly. The superclass lines are added first, and then the
	 * "mines.meteorite" text from Translator.tooltip is appended at the end of the list.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		tooltip.add(Translator.tooltip("mines.meteorite"));
	}
}
