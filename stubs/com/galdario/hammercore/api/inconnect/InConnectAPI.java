// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.inconnect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import com.galdario.hammercore.utils.PositionedStateImplementation;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Connected textures: blocks drawn with parts of a texture that depend on their neighbours.
 */
public class InConnectAPI
{
	/**
	 * The state, answering everything as the state does, that also gives the world and position it
	 * is at.
	 */
	public static IBlockState makeExtendedPositionedState(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		return (IBlockState) Proxy.newProxyInstance(PositionedStateImplementation.class.getClassLoader(), new Class<?>[] { PositionedStateImplementation.class }, (proxy, method, args) ->
		{
			if(method.getDeclaringClass() == PositionedStateImplementation.class)
				return method.getName().equals("getWorld") ? world : pos;
			if(method.getDeclaringClass() == Object.class)
				switch(method.getName())
				{
				case "equals":
					return proxy == args[0];
				case "hashCode":
					return System.identityHashCode(proxy);
				default:
					return state + "@" + pos;
				}
			try
			{
				return method.invoke(state, args);
			} catch(InvocationTargetException e)
			{
				throw e.getCause();
			}
		});
	}
	
	/**
	 * The part of the sprite from (u, v) of the given size, each as a fraction of the sprite.
	 * Sprites are only cut where they are drawn, on a client; here the sprite is given back whole.
	 */
	public static TextureAtlasSprite partial(TextureAtlasSprite sprite, float u, float v, float width, float height)
	{
		return sprite;
	}
}
