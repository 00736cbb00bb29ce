// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;

/**
 * A player on the server. Its game mode is held by its PlayerInteractionManager.
 */
public class EntityPlayerMP extends EntityPlayer
{
	public NetHandlerPlayServer field_71135_a;
	public final MinecraftServer field_71133_b;
	public final PlayerInteractionManager field_71134_c;

	public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, GameProfile profile, PlayerInteractionManager interactionManagerIn)
	{
		super(worldIn, profile);
		interactionManagerIn.field_73090_b = this;
		this.field_71134_c = interactionManagerIn;
		this.field_71133_b = server;
	}

	@Override
	public boolean func_175149_v()
	{
		return this.field_71134_c.func_73081_b() == GameType.SPECTATOR;
	}

	/**
	 * Sets the game mode and what the player may do in it.
	 */
	public void func_71033_a(GameType gameType)
	{
		this.field_71134_c.func_73076_a(gameType);
		PlayerCapabilities caps = this.field_71075_bZ;
		caps.field_75101_c = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
		caps.field_75098_d = gameType == GameType.CREATIVE;
		caps.field_75102_a = caps.field_75101_c;
		if(!caps.field_75101_c)
			caps.field_75100_b = false;
		else if(gameType == GameType.SPECTATOR)
			caps.field_75100_b = true;
		caps.field_75099_e = gameType != GameType.ADVENTURE && gameType != GameType.SPECTATOR;
	}

	public WorldServer func_71121_q()
	{
		return (WorldServer) this.field_70170_p;
	}

	@Override
	public MinecraftServer func_184102_h()
	{
		return this.field_71133_b;
	}

	/**
	 * An operator may use every command, any other player only those that need no permission.
	 */
	@Override
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return permLevel <= 0 || this.field_71133_b.func_184103_al().func_152596_g(this.func_146103_bH());
	}

	/**
	 * No client is connected, so the message is printed with the player's name.
	 */
	@Override
	public void func_145747_a(ITextComponent component)
	{
		System.out.println("[" + this.func_70005_c_() + "] " + component.func_150260_c());
	}
}
