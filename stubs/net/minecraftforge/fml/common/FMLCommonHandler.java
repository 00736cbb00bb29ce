// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The side this game runs as (a dedicated server unless the loader says otherwise) and the
 * running server, which the loader sets.
 */
public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	private volatile Side side = Side.SERVER;
	private volatile MinecraftServer server;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public Side getSide()
	{
		return side;
	}

	public void setSide(Side side)
	{
		this.side = side;
	}

	@Nullable
	public MinecraftServer getMinecraftServerInstance()
	{
		return server;
	}

	public void setMinecraftServerInstance(@Nullable MinecraftServer server)
	{
		this.server = server;
	}

	/**
	 * No client screen exists here, so there is no sided handler to add branding lines.
	 */
	@Nullable
	public IFMLSidedHandler getSidedDelegate()
	{
		return null;
	}
}
