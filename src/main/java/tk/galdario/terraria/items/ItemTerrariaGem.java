package tk.galdario.terraria.items;

public class ItemTerrariaGem
{
}
