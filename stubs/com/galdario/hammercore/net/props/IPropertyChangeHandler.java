// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.net.props;

/**
 * Told when the value of one of its properties changes.
 */
public interface IPropertyChangeHandler
{
	void notifyChange(NetPropertyAbstract<?> property);
}
