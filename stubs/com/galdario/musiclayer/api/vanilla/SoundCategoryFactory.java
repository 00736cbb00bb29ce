// Stand-in for the musiclayer mod: only what the mod uses, written from its calls.
package com.galdario.musiclayer.api.vanilla;

public class SoundCategoryFactory
{
}
