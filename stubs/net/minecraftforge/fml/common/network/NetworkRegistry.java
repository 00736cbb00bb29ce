// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.network;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public enum NetworkRegistry
{
	INSTANCE;

	private final Map<Object, IGuiHandler> serverGuiHandlers = new IdentityHashMap<>();

	/**
	 * A point in a dimension and the range around it within which players get a packet.
	 */
	public static class TargetPoint
	{
		public final double x;
		public final double y;
		public final double z;
		public final double range;
		public final int dimension;

		public TargetPoint(int dimension, double x, double y, double z, double range)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
			this.dimension = dimension;
		}
	}

	public synchronized void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		serverGuiHandlers.put(mod, handler);
	}

	/**
	 * The GUI handler that the mod instance registered, or null.
	 */
	@Nullable
	public synchronized IGuiHandler getGuiHandler(Object mod)
	{
		return serverGuiHandlers.get(mod);
	}
}
