// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects
{
	public static final Potion field_76441_p = new Potion(false, 0x7F8392) {};
}
