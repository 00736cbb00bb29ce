/*
 * Optional gore hooks: the client-only spawnGore defaults to false and blood colour defaults to
 * 0xFFFFFF.
 */
package tk.galdario.terraria.api.entity;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IGoreEntity
{
	@SideOnly(Side.CLIENT)
	default boolean spawnGore()
	{
		return false;
	}
	
	default int getBloodColor()
	{
		return 0xFFFFFF;
	}
}
