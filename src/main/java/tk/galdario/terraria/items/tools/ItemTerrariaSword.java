/*
 * Defines a melee sword item whose left click starts a cooldown and a custom swing sized by
 * useTime, plays the swing sound, then harvests the block under the player's aim if that block
 * allows dart harvesting. Damage, range, a fixed damage angle of 30 and crit chance are reported
 * through the AoE melee and rarity interfaces rather than vanilla attribute modifiers. The tooltip
 * reads the same getMeleeDamage value used for damage. useTime has no initializer here, so it
 * stays 0 unless a subclass assigns it.
 */
package tk.galdario.terraria.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.galdario.hammercore.utils.IRegisterListener;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.blocks.IDartHarvestable;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.IAoEMeleeWeapon;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemTerrariaSword extends ItemBaseTC implements ILeftClickableItem, IAoEMeleeWeapon, IRegisterListener, IRareItem
{
	/**
	 * useTime feeds the cooldown, the swing length and getBaseUseTime, so one value controls all
	 * three.
	 */
	protected int attackDmg, useTime;
	/**
	 * Kept as a whole percent; getCritChance divides by 100, so the default 4 becomes 0.04.
	 */
	protected int critChancePercent = 4;
	protected float weaponRange = 3F;
	
	/**
	 * material is appended to "tools/sword_" for the unlocalized name, e.g. "copper" gives
	 * "tools/sword_copper"; stackSize 1 keeps swords from stacking.
	 */
	public ItemTerrariaSword(int attack, String material)
	{
		this.attackDmg = attack;
		this.stackSize = 1;
		
		func_77655_b("tools/sword_" + material);
	}
	
	@Override
	public float getWeaponRange(ItemStack stack, PlayerDataTC data)
	{
		return weaponRange;
	}
	
	@Override
	public float getWeaponDamageAngle(ItemStack stack, PlayerDataTC data)
	{
		return 30F;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(useTime);
		// Swing length scales with useTime, e.g. useTime 30 gives 30 / 6 * 100 = 500 after
		// rounding.
		pd.startCustomSwing(Math.round(useTime / 6F * 100F));
		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1, 1, SoundCategory.PLAYERS);
		
		// Cooldown, swing and sound happen before this trace, so they still apply when the trace
		// hits nothing.
		RayTraceResult res = RayHelper.pointRayTrace(player);
		
		// Only a block hit is acted on; a null result or any other hit type ends the click here.
		if(res != null && res.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			IBlockState state = player.field_70170_p.func_180495_p(res.func_178782_a());
			
			if(state.func_177230_c() instanceof IDartHarvestable)
			{
				IDartHarvestable harvestable = (IDartHarvestable) state.func_177230_c();
				
				// The block decides per position whether a dart harvest applies before the harvest
				// manager is called.
				if(harvestable.canHarvestWithDart(player.field_70170_p, res.func_178782_a()))
					BlockHarvestManager.harvestBlockByPlayer(player, player.field_70170_p, res.func_178782_a(), true);
			}
		}
	}
	
	@Override
	public float getMeleeDamage(ItemStack stack, EntityPlayer player)
	{
		return attackDmg;
	}
	
	/**
	 * Returns a new empty multimap for every slot, so the sword adds no vanilla attribute
	 * modifiers; damage is reported through getMeleeDamage.
	 */
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
	{
		return HashMultimap.create();
	}
	
	/**
	 * Returning true tells Forge to skip the vanilla attack on the clicked entity.
	 */
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.MELEE.getTranslationTooltipElementCorrected(getMeleeDamage(stack, player)));
	}
	
	@Override
	public boolean isActuallyAWeapon()
	{
		return true;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return useTime;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		return critChancePercent / 100F;
	}
}
