// Stand-in for Mojang's authlib (the game's account library): only what the mod and the game's stand-in use.
package com.mojang.authlib;

import java.util.UUID;

/**
 * A player's account: its id and name.
 */
public class GameProfile
{
	private final UUID id;
	private final String name;
	
	public GameProfile(UUID id, String name)
	{
		this.id = id;
		this.name = name;
	}
	
	public UUID getId()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
}
