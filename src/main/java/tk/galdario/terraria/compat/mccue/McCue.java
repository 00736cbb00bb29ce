/*
 * Optional cue hooks whose no-op defaults let callers invoke them unconditionally; jar holds the
 * active implementation, starting as a dummy that reports disabled.
 */
package tk.galdario.terraria.compat.mccue;

import net.minecraft.entity.player.EntityPlayerMP;

public interface McCue
{
	boolean isActuallyEnabled();
	
	default void onCraft()
	{
	}
	
	default void harvestBlock(EntityPlayerMP player)
	{
	}
	
	class jar
	{
		private static final McCue DUMMY = () -> false;
		private static McCue instance = DUMMY;
		
		public static void setInstance(McCue cue)
		{
			// Only the first replacement of the dummy sticks; later calls are ignored.
			if(instance == DUMMY)
				instance = cue;
		}
		
		public static McCue getInstance()
		{
			return instance;
		}
	}
}
