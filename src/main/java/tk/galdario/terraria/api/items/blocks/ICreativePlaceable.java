package tk.galdario.terraria.api.items.blocks;

public interface ICreativePlaceable
{
}
