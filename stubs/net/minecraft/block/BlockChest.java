// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockChest extends Block
{
	public BlockChest(Material material)
	{
		super(material);
	}
}
