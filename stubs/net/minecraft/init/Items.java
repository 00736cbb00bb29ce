// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Items
{
	/** The item of air, which empty stacks hold. */
	public static final Item field_190931_a = new ItemBlock(Blocks.field_150350_a).setRegistryName("minecraft", "air");
}
