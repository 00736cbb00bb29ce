package tk.galdario.terraria.api;

/**
 * Marks an item that shot a projectile; the projectile keeps it in its icl field.
 */
public interface ICollideListener
{
}
