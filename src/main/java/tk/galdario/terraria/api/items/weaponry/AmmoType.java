package tk.galdario.terraria.api.items.weaponry;

import java.util.function.Predicate;

/**
 * A kind of ammunition. A weapon hands its type's matcher to the player's ammo search.
 */
public class AmmoType
{
	public static final AmmoType ARROW = new AmmoType();
	public static final AmmoType BULLET = new AmmoType();
	public static final AmmoType STAR = new AmmoType();
	/**
	 * For things that are thrown as projectiles but are not ammo for any weapon; its matcher
	 * accepts nothing.
	 */
	public static final AmmoType NONE = new AmmoType(t -> false);
	
	public final Predicate<AmmoType> matcher;
	
	/**
	 * The matcher accepts this type only.
	 */
	public AmmoType()
	{
		this.matcher = t -> t == this;
	}
	
	public AmmoType(Predicate<AmmoType> matcher)
	{
		this.matcher = matcher;
	}
}
