// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.tile;

/**
 * Marks a tile entity whose ticks must not be skipped.
 */
public interface ITickSlipPreventTile
{
}
