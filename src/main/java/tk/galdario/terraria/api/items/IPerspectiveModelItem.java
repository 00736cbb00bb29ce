/*
 * Marker interface with no methods; implementing it only tags the type.
 */
package tk.galdario.terraria.api.items;

public interface IPerspectiveModelItem
{
}
