/*
 * Item form of a glowing mushroom that emits a coloured light at the entity carrying it. It offers
 * its block for placement only when two player checks both pass. It has a stack size of 999, white
 * rarity and a sell value of 10.
 */
package tk.galdario.terraria.block.item;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.impl.IGlowingItem;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.base.ItemBlockBaseTC;

public class ItemGlowingMushroom extends ItemBlockBaseTC implements IGlowingItem
{
	public ItemGlowingMushroom(Block parent)
	{
		super(parent);
		this.stackSize = 999;
		this.rarity = IRareItem.ItemRarity.WHITE;
		this.sellValue = 10;
	}
	
	public ColoredLight produceColoredLight(Entity entity, ItemStack stack)
	{
		// The light is pure blue with alpha 0.25 and radius 5, centred on the entity.
		return ColoredLight.builder().pos(entity).color(0.0F, 0.0F, 1.0F, 0.25F).radius(5.0F).build();
	}
	
	@Override
	protected Block getBlockForPlacement(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Only sneaking creative players place the plant block
		boolean asPlant = playerIn.field_71075_bZ.field_75098_d && playerIn.func_70093_af();
		return asPlant ? func_179223_d() : null;
	}
}
