// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import sun.misc.Unsafe;

/**
 * Adds constants to enums at run time: the new constant gets the next ordinal, and values() and
 * valueOf see it.
 */
public class EnumHelper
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

	public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability)
	{
		return (Item.ToolMaterial) addEnumConstant(Item.ToolMaterial.class, name, new Class[]
		{ int.class, int.class, float.class, float.class, int.class }, harvestLevel, maxUses, efficiency, damage, enchantability);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object... paramValues)
	{
		return (T) addEnumConstant(enumType, enumName, paramTypes, paramValues);
	}

	private static synchronized Object addEnumConstant(Class<?> enumType, String enumName, Class<?>[] paramTypes, Object... paramValues)
	{
		if(!enumType.isEnum())
			throw new IllegalArgumentException(enumType.getName() + " is not an enum");
		try
		{
			Field valuesField = findValuesField(enumType);
			valuesField.setAccessible(true);
			Object[] previous = (Object[]) valuesField.get(null);

			Class<?>[] ctrTypes = new Class<?>[paramTypes.length + 2];
			ctrTypes[0] = String.class;
			ctrTypes[1] = int.class;
			System.arraycopy(paramTypes, 0, ctrTypes, 2, paramTypes.length);
			MethodHandle ctr = MethodHandles.privateLookupIn(enumType, MethodHandles.lookup()).findConstructor(enumType, MethodType.methodType(void.class, ctrTypes));

			Object[] args = new Object[paramValues.length + 2];
			args[0] = enumName;
			args[1] = previous.length;
			System.arraycopy(paramValues, 0, args, 2, paramValues.length);
			Object created = ctr.invokeWithArguments(args);

			Object[] values = Arrays.copyOf(previous, previous.length + 1);
			values[previous.length] = created;
			setFailsafeFieldValue(valuesField, null, values);

			// Class caches the constants for values() of reflection and for valueOf.
			setFailsafeFieldValue(Class.class.getDeclaredField("enumConstants"), enumType, null);
			setFailsafeFieldValue(Class.class.getDeclaredField("enumConstantDirectory"), enumType, null);
			return created;
		} catch(RuntimeException | Error e)
		{
			// A runtime exception from adding the constant is passed on unwrapped in this stub,
			// whereas Forge's addEnum prints any exception and wraps it in a new RuntimeException.
			throw e;
		} catch(Throwable e)
		{
			throw new RuntimeException("Can't add " + enumName + " to " + enumType.getName(), e);
		}
	}

	/**
	 * Sets a field even if it is final; a static one of a class that is initialized first.
	 */
	public static void setFailsafeFieldValue(Field field, @Nullable Object target, @Nullable Object value) throws ReflectiveOperationException
	{
		// Only reference fields are accepted in this stub, so a primitive field throws
		// IllegalArgumentException; Forge's version of this method also sets primitive fields,
		// through a field accessor after clearing the final modifier.
		if(field.getType().isPrimitive())
			throw new IllegalArgumentException("Only reference fields are supported: " + field);
		boolean isStatic = Modifier.isStatic(field.getModifiers());
		if(isStatic)
			Class.forName(field.getDeclaringClass().getName(), true, field.getDeclaringClass().getClassLoader());
		if(!Modifier.isFinal(field.getModifiers()) && field.getDeclaringClass() != Class.class)
		{
			field.setAccessible(true);
			field.set(target, value);
			return;
		}
		if(isStatic)
			UNSAFE.putObjectVolatile(UNSAFE.staticFieldBase(field), UNSAFE.staticFieldOffset(field), value);
		else
			UNSAFE.putObjectVolatile(target, UNSAFE.objectFieldOffset(field), value);
	}

	private static Field findValuesField(Class<?> enumType) throws NoSuchFieldException
	{
		Class<?> arrayType = java.lang.reflect.Array.newInstance(enumType, 0).getClass();
		Field found = null;
		for(Field f : enumType.getDeclaredFields())
			if(Modifier.isStatic(f.getModifiers()) && f.getType() == arrayType)
			{
				if(f.getName().equals("$VALUES"))
					return f;
				if(f.isSynthetic() || found == null)
					found = f;
			}
		if(found == null)
			throw new NoSuchFieldException("No values array in " + enumType.getName());
		return found;
	}
}
