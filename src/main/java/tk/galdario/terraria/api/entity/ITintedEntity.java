package tk.galdario.terraria.api.entity;

/**
 * Provides the tint color of an entity.
 */
public interface ITintedEntity
{
	int getTintColor();
}
