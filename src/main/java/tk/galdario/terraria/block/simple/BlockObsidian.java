package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.inconnect.EnumConnTexVersion;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.items.IRareItem;

/**
 * Obsidian block with V2 connected textures, metal sound and a minimum tool power of 65. It
 * reports white rarity and answers false to shouldBurnInLava. Its item gets 999 through the
 * register callback.
 */
public class BlockObsidian extends BlockConnectableV2 implements IRareItem, IBlockItemRegisterListener
{
	public BlockObsidian()
	{
		super(Material.field_151576_e);

		// Replaces the V1 default inherited from BlockConnectableV2.
		setCtv(EnumConnTexVersion.V2);

		func_149672_a(SoundTypesTC.METAL);

		func_149663_c("obsidian");
		func_149711_c(2F);
		minToolPower = 65f;
		toolMineModifier = 0.0145F;
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
	}

	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.WHITE;
	}

	@Override
	public boolean shouldBurnInLava()
	{
		return false;
	}
}
