// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api;

/**
 * A block registered without an item.
 */
public interface INoItemBlock
{
}
