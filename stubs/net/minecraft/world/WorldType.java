// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.world.gen.IChunkGenerator;

/**
 * A world type, kept in field_77139_a at the slot of its id. The mod reads the fields by
 * position: the id must stay the ninth declared field (index 8), after the array and the seven
 * types of the game.
 */
public class WorldType
{
	public static WorldType[] field_77139_a = new WorldType[16];
	public static final WorldType field_77137_b = new WorldType(0, "default");
	public static final WorldType field_77138_c = new WorldType(1, "flat");
	public static final WorldType field_77135_d = new WorldType(2, "largeBiomes");
	public static final WorldType field_151360_e = new WorldType(3, "amplified");
	public static final WorldType field_180271_f = new WorldType(4, "customized");
	public static final WorldType field_180272_g = new WorldType(5, "debug_all_block_states");
	public static final WorldType field_77136_e = new WorldType(8, "default_1_1");
	private final int field_82748_f;
	private final String field_77133_f;
	
	private WorldType(int id, String name)
	{
		this.field_77133_f = name;
		this.field_82748_f = id;
		field_77139_a[id] = this;
	}
	
	/**
	 * A new type in the first free slot; the array grows when it is full.
	 */
	public WorldType(String name)
	{
		this(nextId(), name);
	}
	
	private static int nextId()
	{
		for(int i = 0; i < field_77139_a.length; ++i)
			if(field_77139_a[i] == null)
				return i;
		WorldType[] grown = new WorldType[field_77139_a.length + 16];
		System.arraycopy(field_77139_a, 0, grown, 0, field_77139_a.length);
		int id = field_77139_a.length;
		field_77139_a = grown;
		return id;
	}
	
	/**
	 * The type of the given name, ignoring case, or null.
	 */
	@Nullable
	public static WorldType func_77130_a(String type)
	{
		for(WorldType worldType : field_77139_a)
			if(worldType != null && worldType.field_77133_f.equalsIgnoreCase(type))
				return worldType;
		return null;
	}
	
	public int func_82747_f()
	{
		return field_82748_f;
	}
	
	public String func_77127_a()
	{
		return field_77133_f;
	}
	
	/**
	 * The chunk generator of a world of this type; the game's own types bring none here.
	 */
	@Nullable
	public IChunkGenerator getChunkGenerator(World world, String generatorOptions)
	{
		return null;
	}
}
