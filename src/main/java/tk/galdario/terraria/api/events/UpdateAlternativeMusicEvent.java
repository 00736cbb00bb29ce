/*
 * Carries no data; only its type matters to handlers.
 */
package tk.galdario.terraria.api.events;

import net.minecraftforge.fml.common.eventhandler.Event;

public class UpdateAlternativeMusicEvent extends Event
{
}
