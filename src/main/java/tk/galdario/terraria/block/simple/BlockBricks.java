package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

import tk.galdario.terraria.api.blocks.SoundTypesTC;

/**
 * Bricks drawn with connected textures, named "bricks/&lt;name&gt;", that a tool of at least
 * minToolPower mines.
 */
public class BlockBricks extends BlockConnectableV2 implements IBlockItemRegisterListener
{
	public BlockBricks(Material material, String name, int minToolPower)
	{
		super(material);
		func_149663_c("bricks/" + name);
		func_149672_a(SoundTypesTC.METAL);
		func_149711_c(1.5F);
		this.minToolPower = minToolPower;
		toolMineModifier = .027F;
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
	}
}
