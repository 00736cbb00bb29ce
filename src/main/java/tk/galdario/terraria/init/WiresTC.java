/*
 * Reserves five wire ids from WireRegistry and registers the same wire item stack under each one
 * with its own RGB colour, in the order red, green, blue, yellow, purple.
 */
package tk.galdario.terraria.init;

import tk.galdario.terraria.common.data.world.wires.WireRegistry;

public class WiresTC
{
	public static final int RED_WIRE_ID = WireRegistry.getNextFreeId();
	public static final int GREEN_WIRE_ID;
	public static final int BLUE_WIRE_ID;
	public static final int YELLOW_WIRE_ID;
	public static final int PURPLE_WIRE_ID;
	
	static
	{
		// Static initializers run in textual order, so RED_WIRE_ID is assigned before this block
		// registers it. Each later id is fetched just before its own registration.
		WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), RED_WIRE_ID, 0xff0000);
		GREEN_WIRE_ID = WireRegistry.getNextFreeId();
		WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), GREEN_WIRE_ID, 0x00ff00);
		BLUE_WIRE_ID = WireRegistry.getNextFreeId();
		WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), BLUE_WIRE_ID, 0x0000ff);
		YELLOW_WIRE_ID = WireRegistry.getNextFreeId();
		WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), YELLOW_WIRE_ID, 0xffff00);
		PURPLE_WIRE_ID = WireRegistry.getNextFreeId();
		WireRegistry.registerWireStack(ItemsTC.WIRE.stack(), PURPLE_WIRE_ID, 0xc354ff);
	}
}
