// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.inconnect;

/**
 * The layouts a connected texture can have.
 */
public enum EnumConnTexVersion
{
	V1, V2, V3;
}
