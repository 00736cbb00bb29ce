/*
 * Defines a debug sword with 1,000,000 damage, use time 10, rainbow rarity and range 6 that keeps
 * swinging while held, as an IAutoUseItem. Its damage angle is fixed at 45 and its tooltip starts
 * with a coloured debug_item line.
 */
package tk.galdario.terraria.items.tools.weapons;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.IAutoUseItem;
import tk.galdario.terraria.api.items.IDevItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;
import tk.galdario.terraria.utils.Translator;

public class DevRainbowSword
		extends ItemTerrariaSword
		implements IDevItem, IAutoUseItem
{
	public DevRainbowSword()
	{
		super(1_000_000, "dev_rainbow_sword");
		// The same dev_rainbow_sword string given to the super constructor is passed again through
		// func_77655_b.
		this.func_77655_b("dev_rainbow_sword");
		this.useTime = 10;
		this.rarity = IRareItem.ItemRarity.RAINBOW;
		this.weaponRange = 6f;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// Tinted with colour 0xFF528C and appended before the super call, so it sits above the
		// inherited tooltip lines.
		lines.append(Translator.tooltipE("debug_item").setColor(0xFF528C));
		super.describeStack(stack, lines, player);
	}
	
	@Override
	public float getWeaponDamageAngle(ItemStack stack, PlayerDataTC data)
	{
		// A constant 45, wider than the 35 used by DevAshrymanSword, with no dependence on stack
		// or data.
		return 45F;
	}
	
}
