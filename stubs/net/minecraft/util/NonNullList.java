// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.Validate;

/** A list that refuses null; one made with a size and fill value is cleared back to that value. */
public class NonNullList<E> extends AbstractList<E>
{
	private final List<E> field_191198_a;
	private final E field_191199_b;

	protected NonNullList(List<E> delegate, E fill)
	{
		this.field_191198_a = delegate;
		this.field_191199_b = fill;
	}

	public static <E> NonNullList<E> func_191196_a()
	{
		return new NonNullList<E>(new ArrayList<E>(), null);
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill)
	{
		Validate.notNull(fill);
		Object[] elements = new Object[size];
		Arrays.fill(elements, fill);
		return new NonNullList<E>(Arrays.asList((E[]) elements), fill);
	}

	@Override
	public E get(int index)
	{
		return this.field_191198_a.get(index);
	}

	@Override
	public E set(int index, E element)
	{
		Validate.notNull(element);
		return this.field_191198_a.set(index, element);
	}

	@Override
	public void add(int index, E element)
	{
		Validate.notNull(element);
		this.field_191198_a.add(index, element);
	}

	@Override
	public E remove(int index)
	{
		return this.field_191198_a.remove(index);
	}

	@Override
	public int size()
	{
		return this.field_191198_a.size();
	}

	@Override
	public void clear()
	{
		if(this.field_191199_b == null)
			super.clear();
		else
			for(int i = 0; i < size(); ++i)
				set(i, this.field_191199_b);
	}
}
