package tk.galdario.terraria.api.entity;

import tk.galdario.terraria.api.buffs.IBuff;

public interface IBuffImmuneEntity
{
	/**
	 * Default instance that is not immune to any Buff.
	 */
	static IBuffImmuneEntity NONE = new IBuffImmuneEntity()
	{
	};

	/**
	 * Checks if Entity is immune to given Buff
	 *
	 * @param buff the buff in question
	 * @return true if immune
	 */
	default boolean isImmuneToBuff(IBuff buff)
	{
		// By default partial immunity equals complete immunity, so overriding only the complete
		// check changes this result too.
		return isCompletelyImmuneToBuff(buff);
	}

	/**
	 * Checks if Entity is *completely immune* to any application of given Buff
	 *
	 * @param buff the Buff in question
	 * @return true if completely immune
	 */
	default boolean isCompletelyImmuneToBuff(IBuff buff)
	{
		return false;
	}
}
