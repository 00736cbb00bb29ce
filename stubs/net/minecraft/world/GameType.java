// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world;

public enum GameType
{
	NOT_SET, SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;
}
