/*
 * Sets up a stone building block under the name it is given, with the common sound, no tool power
 * needed and a mining modifier of 0.05.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;

/**
 * A plain building block under the given name.
 */
public class BlockBuilding extends BlockBaseTC implements IBlockItemRegisterListener
{
	public BlockBuilding(String name)
	{
		super(Material.field_151576_e);
		func_149663_c(name);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0F;
		toolMineModifier = .05F;
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		// The item exists once registered, so its stack size of 999 is set here.
		item.func_77625_d(999);
	}
}
