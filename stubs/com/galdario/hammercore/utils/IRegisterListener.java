// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

/**
 * Told when {@link com.galdario.hammercore.internal.SimpleRegistration} has registered it.
 */
public interface IRegisterListener
{
	default void onRegistered()
	{
	}
}
