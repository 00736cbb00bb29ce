// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.internal;

import java.util.HashSet;
import java.util.Set;

import com.galdario.hammercore.api.INoItemBlock;
import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.internal.blocks.IItemBlock;
import com.galdario.hammercore.utils.IRegisterListener;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Registers items and blocks into Forge's registries under a mod id. A thing without a registry
 * name gets its unlocalized name without the "item."/"tile." prefix.
 */
public class SimpleRegistration
{
	private static final Set<Class<?>> TILES = new HashSet<>();
	
	public static void registerItem(Item item, String modid, CreativeTabs tab)
	{
		if(item == null)
			return;
		if(item.getRegistryName() == null)
			item.setRegistryName(modid, stripPrefix(item.func_77658_a()));
		if(tab != null)
			item.func_77637_a(tab);
		ForgeRegistries.ITEMS.register(item);
		if(item instanceof IRegisterListener)
			((IRegisterListener) item).onRegistered();
	}
	
	/**
	 * Registers the block, its tile class for an {@link ITileBlock} and, unless it is an
	 * {@link INoItemBlock}, its item: the block's own for an {@link IItemBlock}, else a plain
	 * ItemBlock.
	 */
	public static void registerBlock(Block block, String modid, CreativeTabs tab)
	{
		if(block == null)
			return;
		if(block.getRegistryName() == null)
			block.setRegistryName(modid, stripPrefix(block.func_149739_a()));
		if(tab != null)
			block.func_149647_a(tab);
		ForgeRegistries.BLOCKS.register(block);
		
		if(block instanceof ITileBlock)
		{
			Class<? extends TileEntity> tile = ((ITileBlock<?>) block).getTileClass();
			if(tile != null && TILES.add(tile))
				TileEntity.func_190560_a(block.getRegistryName().toString(), tile);
		}
		
		if(block instanceof IRegisterListener)
			((IRegisterListener) block).onRegistered();
		
		if(block instanceof INoItemBlock)
			return;
		ItemBlock item = block instanceof IItemBlock ? ((IItemBlock) block).getItemBlock() : new ItemBlock(block);
		if(item == null)
			return;
		if(item.getRegistryName() == null)
			item.setRegistryName(block.getRegistryName().func_110624_b(), block.getRegistryName().func_110623_a());
		ForgeRegistries.ITEMS.register(item);
		if(block instanceof IBlockItemRegisterListener)
			((IBlockItemRegisterListener) block).onItemBlockRegistered(item);
	}
	
	private static String stripPrefix(String unlocalized)
	{
		int dot = unlocalized.indexOf('.');
		return dot >= 0 ? unlocalized.substring(dot + 1) : unlocalized;
	}
}
