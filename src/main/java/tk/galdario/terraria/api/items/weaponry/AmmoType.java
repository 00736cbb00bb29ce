package tk.galdario.terraria.api.items.weaponry;

public class AmmoType
{
}
