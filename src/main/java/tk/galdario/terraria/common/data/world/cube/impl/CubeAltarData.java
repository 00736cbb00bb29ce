/*
 * Keeps one cube in step with the world's count of broken altars and saves the cube's own count,
 * so that a reloaded cube does not generate the same ores again.
 */
package tk.galdario.terraria.common.data.world.cube.impl;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

import tk.galdario.terraria.api.blocks.GenerableAlternativeOre;
import tk.galdario.terraria.api.world.HardmodeOres;
import tk.galdario.terraria.common.data.world.cube.BaseCubeDataTC;
import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;

public class CubeAltarData extends BaseCubeDataTC implements ITickable
{
	public int altarsBroken;
	
	public CubeAltarData(CubeDataTC data)
	{
		super(data);
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Amount", altarsBroken);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		altarsBroken = nbt.func_74762_e("Amount");
	}
	
	@Override
	public void func_73660_a()
	{
		WorldDataTC wd = data.worldData;
		// Each tick raises the cube's count one step at a time and generates ore for each new
		// index: cube at 1 and world at 3 generates ore 2, then ore 3.
		while(wd.altarsBroken > altarsBroken)
		{
			populateHardmodeOres(++altarsBroken);
		}
	}
	
	public void populateHardmodeOres(int idx)
	{
		GenerableAlternativeOre ore = HardmodeOres.get(idx);
		if(ore != null)
			ore.generateWithinCube(data.cube);
	}
}
