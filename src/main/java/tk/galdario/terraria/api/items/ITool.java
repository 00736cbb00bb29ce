/*
 * Turns an item into a block-harvesting tool that also counts as a melee area weapon. A left click
 * charges the player's cooldown by the use time and plays the swing sound. The repeating
 * left-click tick traces a ray from the player and, on the server, passes a hit block to
 * DataEvents.handleHit with the player's world and the block position. Tool type, speed and power
 * are left to implementations.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.items.weaponry.IAoEMeleeWeapon;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.DataEvents;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.init.SoundsTC;

public interface ITool extends IAoEMeleeWeapon, ILeftClickableItem, IAutoUseItem
{
	/**
	 * These two defaults give tools a 45 degree swing arc and a range of 4 for their area melee
	 * hits.
	 */
	@Override
	default float getWeaponDamageAngle(ItemStack stack, PlayerDataTC data)
	{
		return 45F;
	}
	
	@Override
	default float getWeaponRange(ItemStack stack, PlayerDataTC data)
	{
		return 4F;
	}
	
	BlockHarvestManager.ToolType getToolType(EntityPlayer player, ItemStack stack);
	
	float getToolSpeed(EntityPlayer player, ItemStack stack);
	
	float getPower(EntityPlayer player, ItemStack stack);
	
	default int getUseTime()
	{
		return 10;
	}
	
	@Override
	default void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// The use time is clamped to at least 1, so a zero or negative value still adds one tick;
		// the default of 10 adds 10.
		PlayerDataTC.get(player).cooldown().cooldown += Math.max(1, getUseTime());
		TerrariaCraft.playSound(getSwingSound(), player.field_70170_p, player.func_174791_d(), 1F, getToolSoundPitch(), SoundCategory.PLAYERS);
	}
	
	@Override
	default void onLeftClickTick60(EntityPlayer player, ItemStack swingStack)
	{
		RayTraceResult result = RayHelper.pointRayTrace(player);
		// Harvesting only runs on the server, for an EntityPlayerMP, and only when the ray trace
		// hit a block.
		if(!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP && result != null && result.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			// The sound flag is set when the cooldown is a multiple of 10, for example 20, and is
			// cleared right after the hit, so it is only true while handleHit runs.
			if(PlayerDataTC.get(player).cooldown().cooldown % 10 == 0)
				player.getEntityData().func_74757_a("TCPlayBlockHitSound", true);
			// The hit is skipped while TCBlockHarvestCD in the player's entity data is above zero.
			if(player.getEntityData().func_74762_e("TCBlockHarvestCD") <= 0)
				DataEvents.handleHit((EntityPlayerMP) player, ((EntityPlayerMP) player).func_71121_q(), result.func_178782_a());
			player.getEntityData().func_74757_a("TCPlayBlockHitSound", false);
		}
	}
	
	default float getToolSoundPitch()
	{
		return 1.1f;
	}
	
	/**
	 * Returns Object because the value is handed to TerrariaCraft.playSound together with the
	 * pitch from getToolSoundPitch.
	 */
	default Object getSwingSound()
	{
		return SoundsTC.ITEMS_1_SWING;
	}
}
