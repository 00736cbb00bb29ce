/*
 * Exposes string state data by key on an entity; checkStateData compares with Objects.equals, so
 * two nulls match.
 */
package tk.galdario.terraria.api.entity;

import java.util.Objects;

import net.minecraft.entity.Entity;

public interface IEntityState
{
	default Entity getStateEntity()
	{
		return (Entity) this;
	}
	
	default boolean checkStateData(String key, String value)
	{
		return Objects.equals(value, getEntityStateData(key));
	}
	
	String getEntityStateData(String key);
}
