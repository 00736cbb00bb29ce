package tk.galdario.terraria.client.fx.core;

/**
 * A set of effects that are ticked and drawn together.
 */
public interface IFXGroup
{
	void addFXToGroup(FX fx);
}
