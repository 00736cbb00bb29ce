// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * The player the client controls. There is no server connection to tell the game mode, so the
 * player is never a spectator.
 */
public class EntityPlayerSP extends AbstractClientPlayer
{
	private final Minecraft mc;
	
	public EntityPlayerSP(Minecraft mcIn, World worldIn, GameProfile playerProfile)
	{
		super(worldIn, playerProfile);
		this.mc = mcIn;
	}
	
	@Override
	public boolean func_175149_v()
	{
		return false;
	}
	
	/**
	 * Asks the server to respawn this player, as the game's respawn request does: the server's
	 * player of this profile is respawned on the server's thread if it is dead.
	 */
	public void func_71004_bE()
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		if(server != null)
			server.func_152344_a(() -> {
				EntityPlayerMP player = server.func_184103_al().func_177451_a(func_110124_au());
				if(player != null && player.func_110143_aJ() <= 0.0F)
					server.func_184103_al().func_72368_a(player, 0, false);
			});
	}
	
	/**
	 * A message to the player goes to the chat of the in-game overlay.
	 */
	@Override
	public void func_145747_a(ITextComponent component)
	{
		this.mc.field_71456_v.func_191742_a(ChatType.SYSTEM, component);
	}
	
	/**
	 * Closes the open container and screen.
	 */
	public void func_71053_j()
	{
		this.field_71070_bA = this.field_71069_bz;
		this.mc.func_147108_a(null);
	}
}
