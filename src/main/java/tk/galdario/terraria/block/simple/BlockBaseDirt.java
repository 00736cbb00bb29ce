/*
 * Sets up an earth block with ground material, the common sound, a hardness of 0.5, no tool power
 * needed and a mining modifier of 0.05, and raises its item's stack size once the item is
 * registered.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

import tk.galdario.terraria.api.blocks.ICaveFormableBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;

/**
 * Dirt, and the base of the soils like it (mud, snow), which rename it.
 */
public class BlockBaseDirt extends BlockBaseTC implements IBlockItemRegisterListener, ICaveFormableBlock
{
	public BlockBaseDirt()
	{
		super(Material.field_151578_c);
		func_149663_c("dirt");
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(.5F);
		minToolPower = 0F;
		toolMineModifier = .05F;
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		// The item exists only after registration, so the stack size is set here; 999 replaces the
		// default cap of 64.
		item.func_77625_d(999);
	}
}
