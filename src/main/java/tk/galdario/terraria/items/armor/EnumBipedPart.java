package tk.galdario.terraria.items.armor;

public class EnumBipedPart
{
}
