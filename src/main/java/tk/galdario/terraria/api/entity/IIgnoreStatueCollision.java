package tk.galdario.terraria.api.entity;

/**
 * Entities that implement this interface will not collide with Statue blocks.
 */
public interface IIgnoreStatueCollision
{
}
