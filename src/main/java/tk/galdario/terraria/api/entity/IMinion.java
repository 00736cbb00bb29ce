/*
 * Describes a player-owned minion that tracks its owner and an index; the defaults cast this to
 * Entity, so implementors must be entities. Health display is off, the network id is the entity
 * id, removal marks the entity dead and liveness needs it alive and in the world. get looks a
 * minion up in a world by that network id.
 */
package tk.galdario.terraria.api.entity;

import com.galdario.hammercore.utils.base.Cast;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import tk.galdario.terraria.common.data.player.impl.PlayerMinionData;

public interface IMinion extends IShowEntityHealth
{
	@Override
	default boolean showHealth()
	{
		return false;
	}

	void setMinionIdx(int idx);

	void setOwner(EntityPlayer owner);

	int getMinionIdx();

	EntityPlayer getOwner();

	default int getMinionNetId()
	{
		return ((Entity) this).func_145782_y();
	}

	/**
	 * The default ignores data and idx.
	 */
	default void removeMinion(PlayerMinionData data, int idx)
	{
		((Entity) this).func_70106_y();
	}

	default boolean isMinionAlive()
	{
		return ((Entity) this).func_70089_S() && ((Entity) this).isAddedToWorld();
	}

	default void onPlayerDataUpdate(PlayerMinionData data, int idx)
	{

	}

	static IMinion get(World world, int netId)
	{
		return Cast.cast(world.func_73045_a(netId), IMinion.class);
	}
}
