/*
 * Defines corrupted stone, which uses the same material, sound, hardness and toolMineModifier as
 * plain stone. It differs in two ways: minToolPower is 65 instead of 0, and it implements
 * ICursedBlock instead of the top-soil and cave interfaces.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

import tk.galdario.terraria.api.blocks.ICursedBlock;
import tk.galdario.terraria.api.blocks.IOreGenReplaceable;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;

public class BlockStoneCorrupted extends BlockBaseTC implements IBlockItemRegisterListener, ICursedBlock, IOreGenReplaceable
{
	public BlockStoneCorrupted()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.METAL);
		func_149663_c("stone_corrupted");
		func_149711_c(1.25F);
		minToolPower = 65F;
		toolMineModifier = .027F;
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
	}
}
