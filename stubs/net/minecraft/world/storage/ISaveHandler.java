// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world.storage;

import java.io.File;

import javax.annotation.Nullable;

public interface ISaveHandler
{
	File func_75765_b();
	
	/**
	 * The world info of the save's level.dat, or null for a new save.
	 */
	@Nullable
	WorldInfo func_75757_d();
	
	void func_75761_a(WorldInfo worldInformation);
	
	/**
	 * The folder of the players' files.
	 */
	File getPlayerDirectory();
}
