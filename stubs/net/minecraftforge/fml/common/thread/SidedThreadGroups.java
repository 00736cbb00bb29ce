// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.thread;

import net.minecraftforge.fml.relauncher.Side;

public final class SidedThreadGroups
{
	public static final SidedThreadGroup CLIENT = new SidedThreadGroup(Side.CLIENT);
	public static final SidedThreadGroup SERVER = new SidedThreadGroup(Side.SERVER);
}
