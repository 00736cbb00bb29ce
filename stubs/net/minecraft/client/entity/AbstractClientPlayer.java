// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A player as the client sees it. No skins are downloaded here, so every player wears the
 * default skin.
 */
public abstract class AbstractClientPlayer extends EntityPlayer
{
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");
	
	public AbstractClientPlayer(World worldIn, GameProfile playerProfile)
	{
		super(worldIn, playerProfile);
	}
	
	public ResourceLocation func_110306_p()
	{
		return DEFAULT_SKIN;
	}
}
