// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.WorldType;

/**
 * What a save knows of its world: seed, type, generator options, spawn, times, rain and
 * game rules. A new world spawns at 0, 64, 0 until the generator sets the spawn.
 */
public class WorldInfo
{
	private final long field_76100_a;
	private final WorldType field_76098_b;
	private final String field_82576_c;
	private int field_76099_c;
	private int field_76096_d = 64;
	private int field_76097_e;
	private long field_82575_g;
	private long field_76094_f;
	private boolean field_76104_p;
	private final GameRules field_82577_x = new GameRules();
	
	public WorldInfo(long seed, WorldType terrainType, String generatorOptions)
	{
		this.field_76100_a = seed;
		this.field_76098_b = terrainType;
		this.field_82576_c = generatorOptions;
	}
	
	/**
	 * The info as the save's level.dat holds it; a type no longer known falls back to the one in
	 * slot 0.
	 */
	public WorldInfo(NBTTagCompound nbt)
	{
		WorldType type = WorldType.func_77130_a(nbt.func_74779_i("generatorName"));
		this.field_76100_a = nbt.func_74763_f("RandomSeed");
		this.field_76098_b = type != null ? type : WorldType.field_77139_a[0];
		this.field_82576_c = nbt.func_74779_i("generatorOptions");
		this.field_76099_c = nbt.func_74762_e("SpawnX");
		this.field_76096_d = nbt.func_74762_e("SpawnY");
		this.field_76097_e = nbt.func_74762_e("SpawnZ");
		this.field_82575_g = nbt.func_74763_f("Time");
		this.field_76094_f = nbt.func_74763_f("DayTime");
		this.field_76104_p = nbt.func_74767_n("raining");
	}
	
	public NBTTagCompound func_76066_a()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74772_a("RandomSeed", field_76100_a);
		nbt.func_74778_a("generatorName", field_76098_b.func_77127_a());
		nbt.func_74778_a("generatorOptions", field_82576_c);
		nbt.func_74768_a("SpawnX", field_76099_c);
		nbt.func_74768_a("SpawnY", field_76096_d);
		nbt.func_74768_a("SpawnZ", field_76097_e);
		nbt.func_74772_a("Time", field_82575_g);
		nbt.func_74772_a("DayTime", field_76094_f);
		nbt.func_74757_a("raining", field_76104_p);
		return nbt;
	}
	
	public long func_76063_b()
	{
		return field_76100_a;
	}
	
	public WorldType func_76067_t()
	{
		return field_76098_b;
	}
	
	public String func_82571_y()
	{
		return field_82576_c;
	}
	
	public int func_76079_c()
	{
		return field_76099_c;
	}
	
	public int func_76075_d()
	{
		return field_76096_d;
	}
	
	public int func_76074_e()
	{
		return field_76097_e;
	}
	
	public void func_176143_a(BlockPos spawnPoint)
	{
		this.field_76099_c = spawnPoint.func_177958_n();
		this.field_76096_d = spawnPoint.func_177956_o();
		this.field_76097_e = spawnPoint.func_177952_p();
	}
	
	public long func_82573_f()
	{
		return field_82575_g;
	}
	
	public void func_82572_b(long time)
	{
		this.field_82575_g = time;
	}
	
	public long func_76073_f()
	{
		return field_76094_f;
	}
	
	public void func_76068_b(long time)
	{
		this.field_76094_f = time;
	}
	
	public boolean func_76059_o()
	{
		return field_76104_p;
	}
	
	public GameRules func_82574_x()
	{
		return field_82577_x;
	}
}
