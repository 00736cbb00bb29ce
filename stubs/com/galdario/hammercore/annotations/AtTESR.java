// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.annotations;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface AtTESR
{
}
