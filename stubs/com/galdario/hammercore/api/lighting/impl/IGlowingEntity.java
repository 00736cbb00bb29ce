// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.lighting.impl;

import com.galdario.hammercore.api.lighting.ColoredLight;

public interface IGlowingEntity
{
	ColoredLight produceColoredLight(float partialTicks);
}
