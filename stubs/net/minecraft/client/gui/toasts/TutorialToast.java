// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui.toasts;

public class TutorialToast implements IToast
{
}
