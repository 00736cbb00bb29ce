package tk.galdario.terraria.api.blocks;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.world.WorldServer;

import tk.galdario.terraria.api.world.HardmodeOres;

/**
 * An ore pair that is generated into cubes that already exist. Each one joins HardmodeOres.ORES
 * when made, in the order made.
 */
public class GenerableAlternativeOre extends AlternativeOre
{
	protected final Consumer<ICube> generator;
	
	public GenerableAlternativeOre(String id, Supplier<Block> first, Supplier<Block> second, Consumer<ICube> generator)
	{
		super(id, first, second);
		this.generator = generator;
		HardmodeOres.ORES.add(this);
	}
	
	public void generateWithinCube(ICube cube)
	{
		generator.accept(cube);
	}
	
	/**
	 * The translation key of the message that the world has been blessed with this world's ore of
	 * the pair, for example "chat.terraria:blessed.cobalt_ore".
	 */
	public String blessedString(WorldServer world)
	{
		return "chat.terraria:blessed." + forWorld(world.func_72905_C()).getRegistryName().func_110623_a();
	}
}
