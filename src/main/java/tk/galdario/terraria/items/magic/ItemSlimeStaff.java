/*
 * Defines a summoning staff. Each left click swings the main hand, sets a 28-unit cooldown and
 * works out a spawn point. Then, when field_72995_K is false and 10 mana passes hasEnoughMana, it
 * spends the mana and builds a MinionBabySlime from player.func_110124_au(). The slime is placed
 * at that point, registered through the player's minion data, and the BABY_SLIME buff is applied.
 */
package tk.galdario.terraria.items.magic;

import com.galdario.hammercore.raytracer.RayTracer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.IWeapon;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.minions.MinionBabySlime;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.utils.Translator;

public class ItemSlimeStaff extends ItemMagicTool implements ILeftClickableItem, IWeapon
{
	public ItemSlimeStaff()
	{
		func_77655_b("slime_staff");
		stackSize = 1;
		rarity = IRareItem.ItemRarity.LIGHT_RED;
		sellValue = 20000;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// The swing and the cooldown run on both sides and before the mana check, so they happen
		// even when no slime is summoned.
		player.func_184609_a(EnumHand.MAIN_HAND);
		PlayerDataTC.get(player).cooldown(getBaseUseTime());
		Vec3d spawn = player.func_70676_i(1F);
		// The default spawn point is half the block reach along the look vector from the corrected
		// head position. With a reach of 5, for example, it lies 2.5 blocks ahead.
		double reach = RayTracer.getBlockReachDistance(player) / 2D;
		spawn = RayTracer.getCorrectedHeadVec(player).func_72441_c(spawn.field_72450_a * reach, spawn.field_72448_b * reach, spawn.field_72449_c * reach);
		
		RayTraceResult rtr = RayTracer.retrace(player);
		// Only a BLOCK hit changes the point. A null result or any other hit type keeps the
		// look-vector point.
		if(rtr != null && rtr.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			// The new point comes from the hit block and side, offset by 0.5, 0.25, 0.5. A result
			// of (4, 64, 7) therefore gives (4.5, 64.25, 7.5).
			spawn = new Vec3d(rtr.func_178782_a().func_177972_a(rtr.field_178784_b)).func_72441_c(0.5, 0.25, 0.5);
		}
		
		if(!player.field_70170_p.field_72995_K && hasEnoughMana(player, 10))
		{
			tryUseMana(player, 10);
			PlayerDataTC pd = PlayerDataTC.get(player);
			TerrariaCraft.playSound(SoundsTC.MINION_SUMMON, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
			MinionBabySlime slime = new MinionBabySlime(player.field_70170_p, player.func_110124_au());
			slime.func_70634_a(spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c);
			pd.minions().allocateMinion(slime);
			
			// The count is taken after allocateMinion, so the buff is applied only if the minion
			// data then holds a MinionBabySlime. Each successful summon reapplies duration 720020
			// at level 0.
			if(pd.minions().countMinionsOfType(MinionBabySlime.class) > 0)
				pd.activeBuffs().applyBuff(BuffsTC.BABY_SLIME, 720020, 0);
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// The 10 on the mana line repeats the literal spent in onLeftClick, so keep the two equal.
		lines.append(EnumDamageType.SUMMON.getTranslationTooltipElementCorrected(8));
		lines.append(Translator.tooltipE("uses_mana", 10));
	}
	
	@Override
	public boolean isActuallyAWeapon()
	{
		return true;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return 28;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// The crit chance is fixed at zero.
		return 0F;
	}
}
