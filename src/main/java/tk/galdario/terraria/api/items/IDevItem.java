package tk.galdario.terraria.api.items;

/**
 * Marker for dev items
 */
public interface IDevItem
{
}
