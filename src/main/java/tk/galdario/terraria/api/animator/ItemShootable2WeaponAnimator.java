package tk.galdario.terraria.api.animator;

public class ItemShootable2WeaponAnimator
{
}
