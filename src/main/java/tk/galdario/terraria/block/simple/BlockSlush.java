/*
 * Registers slush, a falling block with the SNOW sound and a 0.075 mine modifier, above the 0.05
 * used by silt and sand. Its item gets 999 through func_77625_d and joins
 * ExtractinatorManager.SILT_MATERIAL, as silt's does.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.crafting.ExtractinatorManager;
import tk.galdario.terraria.block.base.BlockFallingTC;

public class BlockSlush extends BlockFallingTC implements IBlockItemRegisterListener
{
	public BlockSlush()
	{
		super(Material.field_151595_p);
		this.func_149663_c("slush");
		this.func_149672_a(SoundTypesTC.SNOW);
		this.minToolPower = 0.0f;
		this.toolMineModifier = 0.075f;
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
		ExtractinatorManager.SILT_MATERIAL.add(item);
	}
}
