// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/**
 * The player the client controls. There is no server connection to tell the game mode, so the
 * player is never a spectator, and a respawn request goes nowhere.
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
	
	public void func_71004_bE()
	{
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
