// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation>
{
	protected final String field_110626_a;
	protected final String field_110625_b;

	public ResourceLocation(String location)
	{
		this(split(location));
	}

	public ResourceLocation(String domain, String path)
	{
		this(new String[] { domain, path });
	}

	private ResourceLocation(String[] parts)
	{
		this.field_110626_a = (parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0]).toLowerCase(Locale.ROOT);
		this.field_110625_b = parts[1].toLowerCase(Locale.ROOT);
	}

	/** "domain:path" into its two parts; without a colon the domain is "minecraft". */
	private static String[] split(String location)
	{
		String[] parts = new String[] { "minecraft", location };
		int i = location.indexOf(':');
		if(i >= 0)
		{
			parts[1] = location.substring(i + 1);
			// This stub keeps a one-character domain, so "a:b" is a:b; Minecraft 1.12.2 takes a
			// domain only when the colon is past index 1, giving minecraft:b.
			if(i > 0)
				parts[0] = location.substring(0, i);
		}
		return parts;
	}

	public String func_110623_a()
	{
		return this.field_110625_b;
	}

	public String func_110624_b()
	{
		return this.field_110626_a;
	}

	@Override
	public String toString()
	{
		return this.field_110626_a + ':' + this.field_110625_b;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof ResourceLocation))
			return false;
		ResourceLocation r = (ResourceLocation) o;
		return this.field_110626_a.equals(r.field_110626_a) && this.field_110625_b.equals(r.field_110625_b);
	}

	@Override
	public int hashCode()
	{
		return 31 * this.field_110626_a.hashCode() + this.field_110625_b.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o)
	{
		int i = this.field_110626_a.compareTo(o.field_110626_a);
		return i != 0 ? i : this.field_110625_b.compareTo(o.field_110625_b);
	}
}
