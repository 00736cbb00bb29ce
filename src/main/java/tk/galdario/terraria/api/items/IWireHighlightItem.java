/*
 * Lets an item decide whether wires are shown for a player.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.entity.player.EntityPlayer;

public interface IWireHighlightItem
{
	boolean showWiresFor(EntityPlayer player);
}
