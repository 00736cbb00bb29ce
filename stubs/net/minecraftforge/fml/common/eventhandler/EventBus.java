// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls the @SubscribeEvent methods of registered objects (their instance methods) and classes
 * (their static methods) for each posted event whose class is the method's parameter type or a
 * subclass of it, in priority order and, within one priority, in order of registration.
 */
public class EventBus
{
	private final Map<Object, Boolean> registered = new IdentityHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Class<?>, Listener[]> byEventType = new ConcurrentHashMap<>();
	private int nextOrder = 0;

	public void register(Object target)
	{
		boolean isStatic = target instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
		List<Listener> found = new ArrayList<>();
		for(Method method : cls.getMethods())
		{
			if(Modifier.isStatic(method.getModifiers()) != isStatic)
				continue;
			if(isStatic && method.getDeclaringClass() != cls)
				continue;
			SubscribeEvent sub = findSubscription(cls, method, isStatic);
			if(sub == null)
				continue;
			Class<?>[] params = method.getParameterTypes();
			if(params.length != 1 || !Event.class.isAssignableFrom(params[0]))
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires " + params.length + " arguments. Event handler methods must require a single argument of type Event.");
			method.setAccessible(true);
			found.add(new Listener(isStatic ? null : target, method, params[0], genericFilter(method), sub));
		}
		synchronized(this)
		{
			if(registered.containsKey(target))
				return;
			registered.put(target, Boolean.TRUE);
			for(Listener l : found)
			{
				l.order = nextOrder++;
				listeners.add(l);
			}
			byEventType.clear();
		}
	}

	/**
	 * Posts the event to its handlers. Returns true when the event was cancelled.
	 */
	public boolean post(Event event)
	{
		for(Listener l : listenersFor(event.getClass()))
		{
			if(event.isCanceled() && !l.sub.receiveCanceled())
				continue;
			if(l.filter != null && (!(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType() != l.filter))
				continue;
			l.invoke(event);
		}
		return event.isCancelable() && event.isCanceled();
	}

	private Listener[] listenersFor(Class<?> eventType)
	{
		Listener[] ls = byEventType.get(eventType);
		if(ls == null)
		{
			synchronized(this)
			{
				List<Listener> list = new ArrayList<>();
				for(Listener l : listeners)
					if(l.eventType.isAssignableFrom(eventType))
						list.add(l);
				Collections.sort(list, Comparator.<Listener> comparingInt(l -> l.sub.priority().ordinal()).thenComparingInt(l -> l.order));
				ls = list.toArray(new Listener[list.size()]);
				byEventType.put(eventType, ls);
			}
		}
		return ls;
	}

	/**
	 * The annotation of the method, or of the method it overrides in a supertype.
	 */
	private static SubscribeEvent findSubscription(Class<?> cls, Method method, boolean isStatic)
	{
		SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
		if(sub != null || isStatic)
			return sub;
		List<Class<?>> types = new ArrayList<>();
		for(Class<?> c = cls; c != null; c = c.getSuperclass())
		{
			types.add(c);
			collectInterfaces(c, types);
		}
		for(Class<?> c : types)
		{
			try
			{
				Method m = c.getDeclaredMethod(method.getName(), method.getParameterTypes());
				sub = m.getAnnotation(SubscribeEvent.class);
				if(sub != null)
					return sub;
			} catch(NoSuchMethodException e)
			{
			}
		}
		return null;
	}

	private static void collectInterfaces(Class<?> c, List<Class<?>> into)
	{
		for(Class<?> i : c.getInterfaces())
			if(!into.contains(i))
			{
				into.add(i);
				collectInterfaces(i, into);
			}
	}

	/**
	 * For a handler of a generic event with a type argument, such as
	 * {@code AttachCapabilitiesEvent<World>}, the raw class of that argument; else null.
	 */
	private static Type genericFilter(Method method)
	{
		if(!GenericEvent.class.isAssignableFrom(method.getParameterTypes()[0]))
			return null;
		Type param = method.getGenericParameterTypes()[0];
		if(!(param instanceof ParameterizedType))
			return null;
		Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
		if(arg instanceof ParameterizedType)
			return ((ParameterizedType) arg).getRawType();
		if(arg instanceof WildcardType)
			return null;
		return arg;
	}

	private static class Listener
	{
		final Object target;
		final Method method;
		final Class<?> eventType;
		final Type filter;
		final SubscribeEvent sub;
		int order;

		Listener(Object target, Method method, Class<?> eventType, Type filter, SubscribeEvent sub)
		{
			this.target = target;
			this.method = method;
			this.eventType = eventType;
			this.filter = filter;
			this.sub = sub;
		}

		void invoke(Event event)
		{
			try
			{
				method.invoke(target, event);
			} catch(InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if(cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if(cause instanceof Error)
					throw (Error) cause;
				throw new RuntimeException(cause);
			} catch(IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
