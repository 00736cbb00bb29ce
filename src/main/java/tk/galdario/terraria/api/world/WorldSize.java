/*
 * Defines named world-size presets and a static registry that finds them by id. Each constructor
 * registers its instance in SIZE_MAP at once and rejects a repeated id, and chained setters then
 * fix the radius, vertical size, height, star chance and the vertical range of each layer.
 * getWorldLayer sorts a block position into a layer by testing these ranges, and getStarChance
 * spreads a per-second star chance over ticks and loaded cubes. The five presets are built while
 * the class initialises, so they are registered as soon as the class loads.
 */
package tk.galdario.terraria.api.world;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WorldSize
{
	/**
	 * Shared by every instance. It must be declared above the preset constants: static
	 * initialisers run in text order, and each preset's constructor writes to this map.
	 */
	private static final Map<ResourceLocation, WorldSize> SIZE_MAP = new HashMap<>();
	
	public static WorldSize byId(ResourceLocation id)
	{
		return SIZE_MAP.get(id);
	}
	
	/**
	 * A null or empty id returns the fallback before any ResourceLocation is built. An unknown id
	 * also returns the fallback, while "terraria:tiny" returns TINY.
	 */
	public static WorldSize byId(String id, WorldSize fallback)
	{
		if(id == null || id.isEmpty())
			return fallback;
		WorldSize ws = byId(new ResourceLocation(id));
		if(ws != null)
			return ws;
		return fallback;
	}
	
	/**
	 * The layer bounds of each preset are consecutive integers with no gap, for example SPACE from
	 * 310 and SURFACE up to 309, then -1 and -64, -65 and -450, and UNDERWORLD up to -451.
	 */
	public static final WorldSize TINY = new WorldSize(new ResourceLocation("terraria", "tiny")).setWorldRadius(700).setWorldSizeY(401).setWorldHeight(330).setStarChanceInSecond(.1125D).withLayer(EnumLayer.SPACE, IntRangePredicate.withMin(310)).withLayer(EnumLayer.SURFACE, IntRangePredicate.range(0, 309)).withLayer(EnumLayer.UNDERGROUND, IntRangePredicate.range(-64, -1)).withLayer(EnumLayer.CAVERNS, IntRangePredicate.range(-450, -65)).withLayer(EnumLayer.UNDERWORLD, IntRangePredicate.withMax(-451));
	public static final WorldSize SMALL = new WorldSize(new ResourceLocation("terraria", "small")).setWorldRadius(1050).setWorldSizeY(600).setWorldHeight(484).setStarChanceInSecond(.1125D).withLayer(EnumLayer.SPACE, IntRangePredicate.withMin(464)).withLayer(EnumLayer.SURFACE, IntRangePredicate.range(0, 463)).withLayer(EnumLayer.UNDERGROUND, IntRangePredicate.range(-97, -1)).withLayer(EnumLayer.CAVERNS, IntRangePredicate.range(-675, -98)).withLayer(EnumLayer.UNDERWORLD, IntRangePredicate.withMax(-676));
	public static final WorldSize MEDIUM = new WorldSize(new ResourceLocation("terraria", "medium")).setWorldRadius(1600).setWorldSizeY(900).setWorldHeight(630).setStarChanceInSecond(.1125D).withLayer(EnumLayer.SPACE, IntRangePredicate.withMin(610)).withLayer(EnumLayer.SURFACE, IntRangePredicate.range(0, 609)).withLayer(EnumLayer.UNDERGROUND, IntRangePredicate.range(-211, -1)).withLayer(EnumLayer.CAVERNS, IntRangePredicate.range(-1121, -212)).withLayer(EnumLayer.UNDERWORLD, IntRangePredicate.withMax(-1122));
	public static final WorldSize LARGE = new WorldSize(new ResourceLocation("terraria", "large")).setWorldRadius(2400).setWorldSizeY(1200).setWorldHeight(1000).setStarChanceInSecond(.1125D).withLayer(EnumLayer.SPACE, IntRangePredicate.withMin(980)).withLayer(EnumLayer.SURFACE, IntRangePredicate.range(0, 979)).withLayer(EnumLayer.UNDERGROUND, IntRangePredicate.range(-299, -1)).withLayer(EnumLayer.CAVERNS, IntRangePredicate.range(-1453, -300)).withLayer(EnumLayer.UNDERWORLD, IntRangePredicate.withMax(-1454));
	public static final WorldSize HUMONGOUS = new WorldSize(new ResourceLocation("terraria", "humongous")).setWorldRadius(3600).setWorldSizeY(1800).setWorldHeight(1000).setStarChanceInSecond(.1125D).withLayer(EnumLayer.SPACE, IntRangePredicate.withMin(1470)).withLayer(EnumLayer.SURFACE, IntRangePredicate.range(0, 1469)).withLayer(EnumLayer.UNDERGROUND, IntRangePredicate.range(-448, -1)).withLayer(EnumLayer.CAVERNS, IntRangePredicate.range(-2179, -449)).withLayer(EnumLayer.UNDERWORLD, IntRangePredicate.withMax(-2180));
	
	protected final ResourceLocation id;
	protected int worldSizeY;
	protected int worldRadius;
	protected int worldHeight;
	/**
	 * The presets also set this value explicitly. An instance built without setStarChanceInSecond
	 * keeps this default.
	 */
	protected double starChanceInSecond = .1125D;
	
	/**
	 * The instance is put in the map before any setter runs, so a lookup can see it before its
	 * chain of setters has finished. A second instance with the same id throws a RuntimeException,
	 * and the first stays registered.
	 */
	public WorldSize(ResourceLocation id)
	{
		if(!SIZE_MAP.containsKey(id))
		{
			SIZE_MAP.put(id, this);
			this.id = id;
		} else
			throw new RuntimeException("Duplicate id detected while creating world size " + getClass().getName() + " (" + id + ")");
	}
	
	public static Set<ResourceLocation> keys()
	{
		// Returns the map's own key view, so it lists every size registered at the time of
		// reading.
		return SIZE_MAP.keySet();
	}
	
	/**
	 * The argument goes into worldSizeY. worldHeight is a separate value set by setWorldHeight.
	 */
	public WorldSize setWorldSizeY(int worldHeight)
	{
		this.worldSizeY = worldHeight;
		return this;
	}
	
	public WorldSize setWorldHeight(int worldHeight)
	{
		this.worldHeight = worldHeight;
		return this;
	}
	
	public WorldSize setWorldRadius(int worldRadius)
	{
		this.worldRadius = worldRadius;
		return this;
	}
	
	public WorldSize setStarChanceInSecond(double starChanceInSecond)
	{
		this.starChanceInSecond = starChanceInSecond;
		return this;
	}
	
	public ResourceLocation getId()
	{
		return this.id;
	}
	
	public int getWorldSizeY()
	{
		return this.worldSizeY;
	}
	
	public int getWorldHeight()
	{
		return this.worldHeight;
	}
	
	public int getWorldRadius()
	{
		return this.worldRadius;
	}
	
	/**
	 * An instance field initialiser runs during construction, so this map exists before the
	 * chained withLayer calls run, even though it sits below the static presets.
	 */
	protected final Map<EnumLayer, IntRangePredicate> layers = new HashMap<>();
	
	public WorldSize withLayer(EnumLayer layer, IntRangePredicate heightPredicate)
	{
		// Adding the same layer again replaces its earlier range.
		this.layers.put(layer, heightPredicate);
		return this;
	}
	
	public IntRangePredicate getLayerSpread(EnumLayer layer)
	{
		// A layer that was never added reports range(0, 0) rather than null.
		return this.layers.getOrDefault(layer, IntRangePredicate.range(0, 0));
	}
	
	public EnumLayer getWorldLayer(World world, BlockPos pos)
	{
		// The first layer in VANILLA_LAYERS order whose range accepts pos.func_177956_o() wins. A
		// value that no registered range accepts yields SURFACE.
		for(EnumLayer layer : EnumLayer.VANILLA_LAYERS)
			if(layers.containsKey(layer) && layers.get(layer).test(pos.func_177956_o()))
				return layer;
		return EnumLayer.SURFACE;
	}
	
	/**
	 * Calculates the chance of star (VIEW IT as a raindrop) falling on a CHUNK
	 * per tick
	 */
	public double getStarChance(int loadedCubes)
	{
		// Guards the division below. With nothing loaded, no star falls.
		if(loadedCubes == 0)
			return 0D;
		// Divides by 20 ticks per second and then by the loaded count. For example, .1125 / 20 =
		// .005625, and with 10 cubes loaded each one gets .0005625 per tick.
		return starChanceInSecond / 20d / loadedCubes;
	}
	
	/**
	 * Client only. The key is "worldsize." followed by the full id, for example
	 * "worldsize.terraria:tiny".
	 */
	@SideOnly(Side.CLIENT)
	public String getDisplayName()
	{
		return I18n.func_135052_a("worldsize." + this.id.toString());
	}
}
