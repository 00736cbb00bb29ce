// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.mod;

/**
 * A part of a mod that loads only with another mod (see {@link ModuleLoader}).
 */
public interface ILoadModule
{
	void preInit();
}
