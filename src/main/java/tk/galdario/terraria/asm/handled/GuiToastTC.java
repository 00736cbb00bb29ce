/*
 * Stands in for the toast gui's add method. It posts an AddToastEvent and queues the toast the
 * event ends up holding, unless the event was closed.
 */
package tk.galdario.terraria.asm.handled;

import com.galdario.hammercore.utils.base.EvtBus;

import java.util.Deque;

import net.minecraft.client.gui.toasts.GuiToast;
import net.minecraft.client.gui.toasts.IToast;
import net.minecraftforge.common.MinecraftForge;

import tk.galdario.terraria.api.events.client.AddToastEvent;

public class GuiToastTC
{
	public static void add(IToast toast, GuiToast gui)
	{
		Deque<IToast> toastsQueue = gui.field_191792_h;
		AddToastEvent evt = new AddToastEvent(toast);
		// The queued toast is the one from evt.getNewToast(), which lets a listener swap the toast
		// before it is queued.
		if(!EvtBus.postSafe(MinecraftForge.EVENT_BUS, evt).isClosed())
			toastsQueue.add(evt.getNewToast());
	}
}
