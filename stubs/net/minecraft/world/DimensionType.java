// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world;

/**
 * A kind of dimension and the provider class that makes it (the only field of type Class).
 */
public enum DimensionType
{
	OVERWORLD(0, WorldProviderSurface.class);
	
	private final int id;
	private final Class<? extends WorldProvider> clazz;
	
	DimensionType(int idIn, Class<? extends WorldProvider> clazzIn)
	{
		this.id = idIn;
		this.clazz = clazzIn;
	}
	
	/**
	 * A new provider of this type's provider class.
	 */
	public WorldProvider func_186070_d()
	{
		try
		{
			return clazz.getConstructor().newInstance();
		} catch(ReflectiveOperationException e)
		{
			throw new Error("Could not create new dimension", e);
		}
	}
	
	public static DimensionType func_186069_a(int id)
	{
		for(DimensionType type : values())
			if(type.id == id)
				return type;
		throw new IllegalArgumentException("Invalid dimension id " + id);
	}
}
