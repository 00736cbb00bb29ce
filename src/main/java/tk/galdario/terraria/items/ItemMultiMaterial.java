package tk.galdario.terraria.items;

public class ItemMultiMaterial
{
}
