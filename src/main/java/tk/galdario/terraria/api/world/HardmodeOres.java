/*
 * Places three tiers of ore veins in a cube, each with its own rarity, size and depth limit. Each
 * method reseeds the shared hmoRand from the world value, the cube's coordinates and a per-tier
 * constant, so a given cube always rolls the same chance and position. Once the position is
 * picked, the generator is reseeded again with altarsBroken, so vein size and shape change as
 * altars are broken while placement stays the same. The block comes from the matching
 * AlternativeOre for the world's func_72905_C value.
 */
package tk.galdario.terraria.api.world;

import com.galdario.hammercore.world.gen.WorldGenMinableHC;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.AlternativeOre;
import tk.galdario.terraria.api.blocks.GenerableAlternativeOre;
import tk.galdario.terraria.api.blocks.IOreGenReplaceable;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;

public class HardmodeOres
{
	public static final List<GenerableAlternativeOre> ORES = new ArrayList<>();
	
	/**
	 * idx is 1-based and wraps around, and anything at or below 0 counts as 1. With three ores, 1
	 * gives the first and 5 gives the second. An empty list gives null.
	 */
	public static GenerableAlternativeOre get(int idx)
	{
		return ORES.isEmpty() ? null : ORES.get((Math.max(1, idx) - 1) % ORES.size());
	}
		
	/**
	 * All three generators use this one instance and reseed it at the top of each call, so no
	 * state carries over from one cube to the next.
	 */
	private static final Random hmoRand = new Random();
	
	public static void generateHardOre1(ICube cube)
	{
		World world = cube.getWorld();
		hmoRand.setSeed(Coords.coordsSeedHash(world.func_72905_C(), cube.getX(), cube.getY(), cube.getZ()));
		hmoRand.setSeed(hmoRand.nextLong() * 254L);
		Block ore = AlternativeOre.COBALT_PALLADIUM.forWorld(world.func_72905_C());
		// One roll in 22 passes.
		if(hmoRand.nextInt(22) == 0)
		{
			BlockPos popPos = cube.getCoords().randomPopulationPos(hmoRand);
			WorldDataTC wd = WorldDataTC.get(world);
			WorldSize ws = wd.getWorldSize();
			// Adding one keeps the multiplier nonzero; with no altars broken, the seed would
			// otherwise be zero for every cube.
			hmoRand.setSeed(hmoRand.nextLong() * (wd.altarsBroken + 1));
			IntRangePredicate hp = ws.getLayerSpread(EnumLayer.UNDERGROUND);
			// A vein forms only when popPos.func_177956_o() is under the midpoint of the
			// UNDERGROUND spread, so minY 0 and maxY 60 allow values below 30. The size argument
			// runs from 14 to 28, and only blocks that are IOreGenReplaceable get replaced.
			if(popPos.func_177956_o() < hp.minY + ((hp.maxY - hp.minY) / 2))
				new WorldGenMinableHC(ore.func_176223_P(), 14 + hmoRand.nextInt(15), state -> state.func_177230_c() instanceof IOreGenReplaceable).func_180709_b(world, hmoRand, popPos);
		}
	}
	
	public static void generateHardOre2(ICube cube)
	{
		World world = cube.getWorld();
		hmoRand.setSeed(Coords.coordsSeedHash(world.func_72905_C(), cube.getX(), cube.getY(), cube.getZ()));
		hmoRand.setSeed(hmoRand.nextLong() * 623L);
		Block ore = AlternativeOre.MYTHRIL_ORICHALCUM.forWorld(world.func_72905_C());
		// One roll in 30 passes; the limit is the CAVERNS spread's maxY, and the size argument
		// runs from 7 to 20.
		if(hmoRand.nextInt(30) == 0)
		{
			BlockPos popPos = cube.getCoords().randomPopulationPos(hmoRand);
			WorldDataTC wd = WorldDataTC.get(world);
			WorldSize ws = wd.getWorldSize();
			hmoRand.setSeed(hmoRand.nextLong() * (wd.altarsBroken + 1));
			if(popPos.func_177956_o() < ws.getLayerSpread(EnumLayer.CAVERNS).maxY)
				new WorldGenMinableHC(ore.func_176223_P(), 7 + hmoRand.nextInt(14), state -> state.func_177230_c() instanceof IOreGenReplaceable).func_180709_b(world, hmoRand, popPos);
		}
	}
	
	public static void generateHardOre3(ICube cube)
	{
		World world = cube.getWorld();
		hmoRand.setSeed(Coords.coordsSeedHash(world.func_72905_C(), cube.getX(), cube.getY(), cube.getZ()));
		hmoRand.setSeed(hmoRand.nextLong() * 855L);
		Block ore = AlternativeOre.ADAMANTITE_TITANIUM.forWorld(world.func_72905_C());
		// One roll in 45 passes; the vein must lie below the CAVERNS midpoint, and the size
		// argument runs from 2 to 30.
		if(hmoRand.nextInt(45) == 0)
		{
			BlockPos popPos = cube.getCoords().randomPopulationPos(hmoRand);
			WorldDataTC wd = WorldDataTC.get(world);
			WorldSize ws = wd.getWorldSize();
			hmoRand.setSeed(hmoRand.nextLong() * (wd.altarsBroken + 1));
			IntRangePredicate hp = ws.getLayerSpread(EnumLayer.CAVERNS);
			if(popPos.func_177956_o() < hp.minY + ((hp.maxY - hp.minY) / 2))
				new WorldGenMinableHC(ore.func_176223_P(), 2 + hmoRand.nextInt(29), state -> state.func_177230_c() instanceof IOreGenReplaceable).func_180709_b(world, hmoRand, popPos);
		}
	}
}
