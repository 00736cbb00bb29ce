package tk.galdario.terraria.api.blocks;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.Block;

import tk.galdario.terraria.api.world.HardmodeOres;
import tk.galdario.terraria.init.BlocksTC;

/**
 * A pair of ores of which each world has only one. The world seed picks which, the same way every
 * time, and each pair picks on its own.
 */
public class AlternativeOre
{
	public static final AlternativeOre COPPER_TIN = new AlternativeOre("copper_tin", () -> BlocksTC.COPPER_ORE, () -> BlocksTC.TIN_ORE);
	public static final AlternativeOre IRON_LEAD = new AlternativeOre("iron_lead", () -> BlocksTC.IRON_ORE, () -> BlocksTC.LEAD_ORE);
	public static final AlternativeOre SILVER_TUNGSTEN = new AlternativeOre("silver_tungsten", () -> BlocksTC.SILVER_ORE, () -> BlocksTC.TUNGSTEN_ORE);
	public static final AlternativeOre GOLD_PLATINUM = new AlternativeOre("gold_platinum", () -> BlocksTC.GOLD_ORE, () -> BlocksTC.PLATINUM_ORE);
	
	/**
	 * The hardmode pairs, in the order that broken altars bring them: the first altar brings the
	 * first pair.
	 */
	public static final GenerableAlternativeOre COBALT_PALLADIUM = new GenerableAlternativeOre("cobalt_palladium", () -> BlocksTC.COBALT_ORE, () -> BlocksTC.PALLADIUM_ORE, HardmodeOres::generateHardOre1);
	public static final GenerableAlternativeOre MYTHRIL_ORICHALCUM = new GenerableAlternativeOre("mythril_orichalcum", () -> BlocksTC.MYTHRIL_ORE, () -> BlocksTC.ORICHALCUM_ORE, HardmodeOres::generateHardOre2);
	public static final GenerableAlternativeOre ADAMANTITE_TITANIUM = new GenerableAlternativeOre("adamantite_titanium", () -> BlocksTC.ADAMANTITE_ORE, () -> BlocksTC.TITANIUM_ORE, HardmodeOres::generateHardOre3);
	
	public final String id;
	protected final Supplier<Block> first, second;
	
	/**
	 * The blocks are looked up only when asked for, since they are made after this class.
	 */
	public AlternativeOre(String id, Supplier<Block> first, Supplier<Block> second)
	{
		this.id = id;
		this.first = first;
		this.second = second;
	}
	
	public Block forWorld(long seed)
	{
		// The id's hash keeps pairs from all choosing the same side of one seed.
		return new Random(seed ^ id.hashCode()).nextBoolean() ? first.get() : second.get();
	}
}
