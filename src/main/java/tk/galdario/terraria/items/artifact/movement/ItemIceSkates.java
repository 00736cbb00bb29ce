/*
 * Ice skates with two effects. Each worn tick sets the player data's slipperinessFactor to 0. When
 * a fall reaches a block's fall callback, the skates return true for callables reporting ICE
 * material.
 */
package tk.galdario.terraria.items.artifact.movement;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.IFallCallable;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IFallCallPreventionArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemIceSkates extends ItemBaseTC implements IArtifact, IFallCallPreventionArtifact
{
	public ItemIceSkates()
	{
		func_77655_b("ice_skates");
		this.stackSize = 1;
		this.rarity = IRareItem.ItemRarity.BLUE;
		this.sellValue = 10000;
	}
	
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Written on every worn tick; nothing in this class restores the previous value.
		data.slipperinessFactor = 0;
	}
	
	@Override
	public boolean preventBlockFallCall(EntityPlayerMP player, World world, BlockPos pos, IBlockState state, IFallCallable callable, LivingFallEvent e)
	{
		// Only ICE-material callables return true; every other block gets false and keeps its fall
		// handling.
		return callable.hasBlockMaterial(BlockMaterial.ICE);
	}
}
