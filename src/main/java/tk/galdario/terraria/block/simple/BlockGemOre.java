/*
 * Ore block that drops one stack of a gem item, which it resolves lazily from a Supplier so the
 * gem need not exist when the block is built. getGem caches the item. On its first call it also
 * passes "ore/" plus the gem's name to func_149663_c. func_149739_a calls getGem before deferring
 * to the superclass, so that name is set before the inherited result is produced.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import java.util.function.Supplier;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import tk.galdario.terraria.api.blocks.ICaveFormableBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.items.ItemTerrariaGem;

public class BlockGemOre extends BlockBaseTC implements IBlockItemRegisterListener, ICaveFormableBlock
{
	/**
	 * Null until getGem first runs; getDrops reads this field directly rather than through getGem.
	 */
	ItemTerrariaGem gemItem;
	Supplier<ItemTerrariaGem> gem;

	public BlockGemOre(Supplier<ItemTerrariaGem> gem)
	{
		super(Material.field_151576_e);
		this.gem = gem;
		func_149672_a(SoundTypesTC.METAL);
		minToolPower = 0f;
		toolMineModifier = 0.040F;
	}

	public ItemTerrariaGem getGem()
	{
		// Only the first call reaches the Supplier and func_149663_c; later calls return the
		// cached item.
		if(gemItem == null)
		{
			gemItem = gem.get();
			func_149663_c("ore/" + gemItem.gemName);
		}

		return gemItem;
	}

	@Override
	public String func_149739_a()
	{
		getGem();

		return super.func_149739_a();
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		drops.add(new ItemStack(gemItem));
	}
}
