package tk.galdario.terraria.entity.projectile;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A dropped item of the mod's loot (coins, hearts, mana stars, mob drops); it is an ordinary item
 * entity that the client draws larger.
 */
public class EntityLargeItem
		extends EntityItem
{
	public EntityLargeItem(World worldIn)
	{
		super(worldIn);
	}
	
	public EntityLargeItem(World worldIn, double x, double y, double z, ItemStack stack)
	{
		super(worldIn, x, y, z, stack);
	}
}
