// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.items;

/**
 * Marks an item that is told about its own drawing on the client.
 */
public interface IRenderAwareItem
{
}
