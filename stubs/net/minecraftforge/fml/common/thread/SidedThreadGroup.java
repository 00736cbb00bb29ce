// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.thread;

import java.util.concurrent.ThreadFactory;

import net.minecraftforge.fml.relauncher.Side;

/**
 * A thread group whose threads belong to one side.
 */
public final class SidedThreadGroup extends ThreadGroup implements ThreadFactory
{
	private final Side side;

	SidedThreadGroup(Side side)
	{
		super(side.name());
		this.side = side;
	}

	public Side getSide()
	{
		return side;
	}

	@Override
	public Thread newThread(Runnable runnable)
	{
		return new Thread(this, runnable);
	}
}
