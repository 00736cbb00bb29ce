// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
	private static final ClassValue<Boolean> CANCELABLE = new ClassValue<Boolean>()
	{
		@Override
		protected Boolean computeValue(Class<?> type)
		{
			for(Class<?> c = type; c != null && c != Event.class; c = c.getSuperclass())
				if(c.isAnnotationPresent(Cancelable.class))
					return true;
			return false;
		}
	};

	private boolean isCanceled = false;

	public Event()
	{
	}

	/**
	 * True when this class or one of its superclasses is marked @Cancelable.
	 */
	public boolean isCancelable()
	{
		return CANCELABLE.get(getClass());
	}

	public boolean isCanceled()
	{
		return isCanceled;
	}

	public void setCanceled(boolean cancel)
	{
		if(!isCancelable())
			throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
		isCanceled = cancel;
	}
}
