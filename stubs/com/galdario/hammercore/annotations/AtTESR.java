// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a tile entity renderer with the tile class it draws.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AtTESR
{
	Class<?> value();
}
