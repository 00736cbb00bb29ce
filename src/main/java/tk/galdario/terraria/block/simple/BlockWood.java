/*
 * Defines a family of wood blocks on BlockConnectableV2 with version 2 connected textures. The
 * type argument names each one, so type oak gives wood/oak. Registration adds the block to
 * BlockMaterial.WOOD and gives its item the value 999, as the stone blocks do.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.inconnect.EnumConnTexVersion;
import com.galdario.hammercore.utils.IRegisterListener;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.IBlockTC;
import tk.galdario.terraria.api.blocks.SoundTypesTC;

public class BlockWood extends BlockConnectableV2 implements IBlockTC, IRegisterListener, IBlockItemRegisterListener
{
	public BlockWood(String type)
	{
		super(Material.field_151575_d);
		func_149672_a(SoundTypesTC.COMMON);
		func_149663_c("wood/" + type);
		func_149711_c(.5F);
		setCtv(EnumConnTexVersion.V2);
		minToolPower = 0F;
		toolMineModifier = .05F;
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
	}
	
	@Override
	public void onRegistered()
	{
		BlockMaterial.WOOD.add(this);
	}
}
