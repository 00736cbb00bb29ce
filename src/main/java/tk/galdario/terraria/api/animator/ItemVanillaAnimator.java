package tk.galdario.terraria.api.animator;

public class ItemVanillaAnimator
{
}
