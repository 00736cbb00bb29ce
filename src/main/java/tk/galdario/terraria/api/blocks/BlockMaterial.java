package tk.galdario.terraria.api.blocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;

/**
 * A named group of blocks that count alike, for example for crafting stations. Blocks add
 * themselves, usually when they are registered.
 */
public class BlockMaterial
{
	private static final Map<String, BlockMaterial> BY_ID = new HashMap<>();
	
	public static final BlockMaterial WORK_BENCHES = new BlockMaterial("work_benches");
	public static final BlockMaterial ALTAR = new BlockMaterial("altar");
	public static final BlockMaterial COOKING_POTS = new BlockMaterial("cooking_pots");
	public static final BlockMaterial PLACED_BOTTLE = new BlockMaterial("placed_bottle");
	public static final BlockMaterial TABLE = new BlockMaterial("table");
	public static final BlockMaterial CHAIR = new BlockMaterial("chair");
	public static final BlockMaterial DOOR = new BlockMaterial("door");
	public static final BlockMaterial WOOD = new BlockMaterial("wood");
	public static final BlockMaterial ICE = new BlockMaterial("ice");
	public static final BlockMaterial THIN_ICE = new BlockMaterial("thin_ice");
	public static final BlockMaterial SURFACE_DECOR = new BlockMaterial("surface_decor");
	
	public final String id;
	private final List<Block> blocks = new ArrayList<>();
	private final List<Block> blocksView = Collections.unmodifiableList(blocks);
	
	/**
	 * A repeated id throws, so each id names one material.
	 */
	public BlockMaterial(String id)
	{
		if(BY_ID.containsKey(id))
			throw new IllegalArgumentException("Block material \"" + id + "\" already exists!");
		this.id = id;
		BY_ID.put(id, this);
	}
	
	/**
	 * Null for an unknown id.
	 */
	public static BlockMaterial forId(String id)
	{
		return BY_ID.get(id);
	}
	
	/**
	 * Adding a block twice, or null, changes nothing.
	 */
	public BlockMaterial add(Block block)
	{
		if(block != null && !blocks.contains(block))
			blocks.add(block);
		return this;
	}
	
	public boolean test(Block block)
	{
		return blocks.contains(block);
	}
	
	/**
	 * A read-only view in the order the blocks were added.
	 */
	public List<Block> getBlocks()
	{
		return blocksView;
	}
}
