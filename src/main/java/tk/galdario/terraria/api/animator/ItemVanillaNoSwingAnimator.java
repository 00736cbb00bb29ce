package tk.galdario.terraria.api.animator;

public class ItemVanillaNoSwingAnimator
{
}
