/*
 * Checks a fluid requirement against the mod's per-position fluid data rather than block states:
 * apply walks the same cube of positions as isBlockNear but reads CubeDataTC's fluid entry at each
 * one. getDependency gives a translated name for display, getIcons is always empty, and serialize
 * stores the fluid id and range.
 */
package tk.galdario.terraria.api.crafting.predicate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.common.data.world.cube.impl.CubeFluidData;
import tk.galdario.terraria.fluids.FluidBase;

/**
 * Met when the fluid lies within range blocks of the player, in any amount. An unknown fluid, read
 * back as null, is never met.
 */
public class SuperCraftingPredicateFluid implements SuperCraftingManager.ISuperCraftingPredicate
{
	public final FluidBase fluid;
	public final int range;
	
	public SuperCraftingPredicateFluid(FluidBase fluid, int range)
	{
		this.fluid = fluid;
		this.range = range;
	}
	
	/**
	 * A fluid has no item, so the dependency is the fluid's name.
	 */
	@Override
	public String getDependency()
	{
		// The key is translated at call time, so the text follows the current language; null when
		// the fluid is unknown.
		return fluid != null ? I18n.func_74838_a(fluid.getTranslationKey()) : null;
	}
	
	@Override
	public NonNullList<ItemStack> getIcons()
	{
		// Always empty, so this requirement shows no item icons.
		return NonNullList.func_191196_a();
	}
	
	@Override
	public boolean apply(EntityPlayer player)
	{
		if(fluid == null)
			return false;
		World world = player.field_70170_p;
		BlockPos center = player.func_180425_c();
		// With a range of 2 this visits 5 × 5 × 5 = 125 positions; the first match ends the loop.
		for(BlockPos pos : BlockPos.func_177980_a(center.func_177982_a(-range, -range, -range), center.func_177982_a(range, range, range)))
		{
			// A position without a fluid entry gives null and is skipped; the fluid is compared by
			// identity, not by id.
			CubeFluidData.FluidInfo info = CubeDataTC.get(world, pos).fluids().get(pos);
			if(info != null && info.getFluid() == fluid)
				return true;
		}
		return false;
	}
	
	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = SuperCraftingManager.ISuperCraftingPredicate.super.serialize();
		if(fluid != null)
			nbt.func_74778_a("Fluid", fluid.getId().toString());
		nbt.func_74768_a("Range", range);
		return nbt;
	}
}
