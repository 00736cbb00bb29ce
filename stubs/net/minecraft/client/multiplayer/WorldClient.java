// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

/**
 * The client's copy of a world: a remote world that holds what it is given, with the
 * capabilities that mods attach to worlds. There is no connection to a server to close.
 */
public class WorldClient extends World
{
	public WorldClient(ISaveHandler saveHandlerIn, WorldInfo info, WorldProvider providerIn)
	{
		super(saveHandlerIn, info, providerIn, true);
		initCapabilities();
	}
	
	public void func_72882_A()
	{
	}
}
