/*
 * Registers silt, a falling connectable block using V1 connected textures, whose item gets 999
 * through func_77625_d and joins the extractinator's silt material list.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.inconnect.EnumConnTexVersion;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.crafting.ExtractinatorManager;
import tk.galdario.terraria.block.base.BlockFallingConnectableTC;

public class BlockSilt extends BlockFallingConnectableTC implements IBlockItemRegisterListener
{
	public BlockSilt()
	{
		super(Material.field_151595_p);
		this.func_149663_c("silt");
		this.func_149672_a(SoundTypesTC.COMMON);
		this.setCtv(EnumConnTexVersion.V1);
		this.minToolPower = 0.0f;
		this.toolMineModifier = 0.05f;
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
		// Slush adds its item to this same SILT_MATERIAL list.
		ExtractinatorManager.SILT_MATERIAL.add(item);
	}
}
