package tk.galdario.terraria.api.events.client;

import net.minecraft.client.gui.toasts.IToast;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Fired when an IToast is being added to Minecraft toasts GUI. Can be cancelled.
 */
@Cancelable
public class AddToastEvent extends Event
{
	private final IToast origin;
	private IToast newToast;
	
	/**
	 * getNewToast returns the origin until a handler calls setNewToast. Nothing here rejects null.
	 */
	public AddToastEvent(IToast origin)
	{
		this.origin = origin;
		this.newToast = origin;
	}
	
	public IToast getOrigin()
	{
		return origin;
	}

	public IToast getNewToast()
	{
		return newToast;
	}

	public void setNewToast(IToast newToast)
	{
		this.newToast = newToast;
	}
}
