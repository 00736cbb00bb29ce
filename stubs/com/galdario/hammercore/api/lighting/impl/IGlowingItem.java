// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.lighting.impl;

import com.galdario.hammercore.api.lighting.ColoredLight;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

public interface IGlowingItem
{
	ColoredLight produceColoredLight(Entity entity, ItemStack stack);
}
