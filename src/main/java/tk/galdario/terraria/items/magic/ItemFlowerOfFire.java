/*
 * Defines a left-click magic weapon that, when field_72995_K is false and the player has 15 mana,
 * spends it, starts a cooldown of getBaseUseTime, and fires an EntityFireFlowerCharge with a
 * sound. describeStack builds the tooltip, getItemAnimator hands back the shared BOOP animator,
 * and the IWeapon methods report weapon status, a use time of 20 and a fixed crit chance.
 */
package tk.galdario.terraria.items.magic;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.animator.BaseItemAnimator;
import tk.galdario.terraria.api.animator.ItemBoopAnimator;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.IAnimatableItem;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.IWeapon;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityFireFlowerCharge;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.utils.Translator;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemFlowerOfFire extends ItemMagicTool implements ILeftClickableItem, IAnimatableItem, IWeapon
{
	public ItemFlowerOfFire()
	{
		func_77655_b("flower_of_fire");
		stackSize = 1;
		rarity = IRareItem.ItemRarity.ORANGE;
		sellValue = 2000;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// The same 15 is written again as a literal in describeStack's uses_mana line, so change
		// both together.
		int mana = 15;
		if(!player.field_70170_p.field_72995_K && hasEnoughMana(player, mana))
		{
			// The cooldown is set only after the mana check passes, so a click without enough mana
			// costs nothing and leaves the cooldown untouched.
			PlayerDataTC.get(player).cooldown(getBaseUseTime());
			tryUseMana(player, mana);
			EntityFireFlowerCharge charge = new EntityFireFlowerCharge(player.field_70170_p, player);
			// The charge is aimed first at speed 0.75F, slower than the spark's 1F.
			// offsetForPlayer then moves it by 1.2F using player.func_184591_cq(), and only after
			// that is it spawned.
			EntityThrowableShooter.shootNoThrowerVelocity(charge, player, 0.75F, 1F);
			EntityThrowableShooter.offsetForPlayer(player, charge, player.func_184591_cq(), 1.2F);
			TerrariaCraft.proxy.spawn(charge);
			TerrariaCraft.playSound(SoundsTC.MAGIC_TOOL_2, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// The 48 is a literal tooltip figure, and nothing else in this class reads it.
		lines.append(EnumDamageType.MAGIC.getTranslationTooltipElementCorrected(48));
		lines.append(Translator.tooltipE("uses_mana", 15));
		lines.append(Translator.tooltipE("flower_of_fire"));
	}
	
	@Override
	public BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack)
	{
		return ItemBoopAnimator.BOOP;
	}
	
	@Override
	public boolean isActuallyAWeapon()
	{
		return true;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return 20;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// The chance is always 0.04F, which is 4%, whatever the stack or player data.
		return 0.04F;
	}
}
