// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.blocks;

/**
 * A block drawn without a block state model.
 */
public interface INoBlockstate
{
}
