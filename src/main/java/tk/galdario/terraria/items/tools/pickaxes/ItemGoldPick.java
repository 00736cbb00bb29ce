/*
 * Defines the gold pickaxe. The constructor passes 6 and "gold" to the pick base and sets the
 * inherited stats, power is a fixed 55, and one tooltip line is added.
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

public class ItemGoldPick
		extends ItemTerrariaPick
{
	public ItemGoldPick()
	{
		super(6, "gold");
		useTime = 20;
		attackDmg = 6;
		toolSpeed = 17;
	}

	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 55;
	}

	/**
	 * SideOnly(Side.CLIENT) keeps this method on the client only. The superclass call runs first
	 * so that the translated "mines.meteorite" line is appended after any lines the base class
	 * adds.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		tooltip.add(Translator.tooltip("mines.meteorite"));
	}
}
