/*
 * A cancelable player event for placing, removing or replacing wire at a position, carrying the
 * affected CubeWireData and the mode.
 */
package tk.galdario.terraria.api.events;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

import tk.galdario.terraria.common.data.world.cube.impl.CubeWireData;

@Cancelable
public class WireEvent extends PlayerEvent
{
	/**
	 * Public and mutable, unlike the other fields, so a handler can change it.
	 */
	public BlockPos wirePosition;
	public final CubeWireData list;
	public final EnumWireMode mode;
	
	public WireEvent(EntityPlayer player, BlockPos pos, CubeWireData list, EnumWireMode mode)
	{
		super(player);
		wirePosition = pos;
		this.list = list;
		this.mode = mode;
	}
	
	public static enum EnumWireMode
	{
		PLACE, REMOVE, REPLACE;
	}
}
