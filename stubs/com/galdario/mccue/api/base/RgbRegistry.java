// Stand-in for the mccue mod: only what the mod uses, written from its calls.
package com.galdario.mccue.api.base;

public class RgbRegistry
{
}
