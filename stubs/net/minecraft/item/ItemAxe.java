// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.item;

public class ItemAxe extends Item
{
	protected float field_77865_bY;
	protected float field_185065_c;
	
	public ItemAxe(Item.ToolMaterial material, float damage, float speed)
	{
		this.field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
		this.field_77865_bY = damage;
		this.field_185065_c = speed;
		setHarvestLevel("axe", material.func_77996_d());
	}
}
