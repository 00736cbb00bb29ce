package tk.galdario.terraria.common.data.world.wires;

import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.item.ItemStack;

/**
 * The wire kinds: each id has the item stack that lays it and the colour it is drawn in.
 */
public class WireRegistry
{
	private static final Int2ObjectOpenHashMap<ItemStack> STACKS = new Int2ObjectOpenHashMap<>();
	private static final Int2IntOpenHashMap COLORS = new Int2IntOpenHashMap();
	private static int nextId = 0;
	
	/**
	 * The lowest id that no wire has yet.
	 */
	public static int getNextFreeId()
	{
		while(STACKS.containsKey(nextId))
			++nextId;
		return nextId;
	}
	
	public static void registerWireStack(ItemStack stack, int id, int color)
	{
		if(STACKS.containsKey(id))
			throw new IllegalArgumentException("Wire id " + id + " is already registered!");
		STACKS.put(id, stack.func_77946_l());
		COLORS.put(id, color);
	}
	
	public static boolean isRegistered(int id)
	{
		return STACKS.containsKey(id);
	}
	
	/**
	 * The RGB colour of the wire, or white for an unknown id.
	 */
	public static int getColor(int id)
	{
		return COLORS.containsKey(id) ? COLORS.get(id) : 0xFFFFFF;
	}
}
