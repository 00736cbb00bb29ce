// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import sun.misc.Unsafe;

/**
 * Finds fields by type or value and writes final fields. Final fields are written through
 * sun.misc.Unsafe, since reflection can't change them on this JDK.
 */
public class ReflectionUtil
{
	private static final Unsafe UNSAFE;
	
	static
	{
		try
		{
			Field f = Unsafe.class.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			UNSAFE = (Unsafe) f.get(null);
		} catch(ReflectiveOperationException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}
	
	/**
	 * The first field declared with exactly this type, looked for in the class and then in its
	 * superclasses; made accessible. Null if there is none.
	 */
	public static Field getField(Class<?> owner, Class<?> type)
	{
		for(Class<?> c = owner; c != null; c = c.getSuperclass())
			for(Field f : c.getDeclaredFields())
				if(f.getType() == type)
				{
					f.setAccessible(true);
					return f;
				}
		return null;
	}
	
	/**
	 * The first field of the class (or its superclasses) that holds this very value on the given
	 * instance; with a null instance only static fields are looked at. Null if there is none.
	 */
	public static Field getFieldByValue(Class<?> owner, Object instance, Object value)
	{
		for(Class<?> c = owner; c != null; c = c.getSuperclass())
			for(Field f : c.getDeclaredFields())
			{
				if(Modifier.isStatic(f.getModifiers()) != (instance == null))
					continue;
				try
				{
					f.setAccessible(true);
					if(f.get(instance) == value)
						return f;
				} catch(ReflectiveOperationException | RuntimeException e)
				{
				}
			}
		return null;
	}
	
	public static void setStaticFinalField(Field field, Object value)
	{
		// The class must be set up first, or its static initializer would write over the value.
		try
		{
			Class.forName(field.getDeclaringClass().getName(), true, field.getDeclaringClass().getClassLoader());
		} catch(ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
		put(UNSAFE.staticFieldBase(field), UNSAFE.staticFieldOffset(field), field.getType(), value);
	}
	
	public static void setFinalField(Field field, Object instance, Object value)
	{
		if(Modifier.isStatic(field.getModifiers()))
			setStaticFinalField(field, value);
		else
			put(instance, UNSAFE.objectFieldOffset(field), field.getType(), value);
	}
	
	private static void put(Object base, long offset, Class<?> type, Object value)
	{
		if(type == int.class)
			UNSAFE.putIntVolatile(base, offset, ((Number) value).intValue());
		else if(type == long.class)
			UNSAFE.putLongVolatile(base, offset, ((Number) value).longValue());
		else if(type == float.class)
			UNSAFE.putFloatVolatile(base, offset, ((Number) value).floatValue());
		else if(type == double.class)
			UNSAFE.putDoubleVolatile(base, offset, ((Number) value).doubleValue());
		else if(type == short.class)
			UNSAFE.putShortVolatile(base, offset, ((Number) value).shortValue());
		else if(type == byte.class)
			UNSAFE.putByteVolatile(base, offset, ((Number) value).byteValue());
		else if(type == boolean.class)
			UNSAFE.putBooleanVolatile(base, offset, (Boolean) value);
		else if(type == char.class)
			UNSAFE.putCharVolatile(base, offset, (Character) value);
		else
			UNSAFE.putObjectVolatile(base, offset, value);
	}
}
