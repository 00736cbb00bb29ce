package tk.galdario.terraria.api.animator;

public class BaseItemAnimator
{
}
