// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.item;

public class ItemPickaxe extends Item
{
	protected float field_77865_bY;
	protected float field_185065_c;
	
	public ItemPickaxe(Item.ToolMaterial material)
	{
		this.field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
		this.field_77865_bY = 1F + material.func_78000_c();
		this.field_185065_c = -2.8F;
		setHarvestLevel("pickaxe", material.func_77996_d());
	}
}
