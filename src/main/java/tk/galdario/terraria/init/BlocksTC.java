/*
 * Creates each of the mod's blocks as a static field while BlocksTC initializes, and init later
 * finds them by reflection over the class's own static fields, single Block fields and Block
 * arrays alike, and hands each one to register. During field initialization, named sets a block's
 * name and withItem records in ITEM_BLOCKS a maker for a block's item. register reads that map: a
 * block with no entry goes to SimpleRegistration.registerBlock, and one with an entry is
 * registered by hand with its made item. Blocks that depend on other blocks or on ItemsTC hold
 * Suppliers, which are read only when the block uses them. The nested classes are trees, plants
 * held to their soils, damaging thorns and loot crates, all used by the fields above them.
 */
package tk.galdario.terraria.init;

import com.galdario.hammercore.api.INoItemBlock;
import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.internal.SimpleRegistration;
import com.galdario.hammercore.utils.IRegisterListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.ICrate;
import tk.galdario.terraria.api.items.IRareItem.ItemRarity;
import tk.galdario.terraria.api.items.ItemMaterial;
import tk.galdario.terraria.block.BlockClayPot;
import tk.galdario.terraria.block.ambience.BlockDirtPile;
import tk.galdario.terraria.block.ambience.BlockLittleRock;
import tk.galdario.terraria.block.ambience.BlockMediumRock;
import tk.galdario.terraria.block.banners.BlockTerrariaBanner;
import tk.galdario.terraria.block.banners.BlockTerrariaBannerTinted;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.base.BlockFallingTC;
import tk.galdario.terraria.block.furniture.BlockDoor;
import tk.galdario.terraria.block.furniture.BlockLampPost;
import tk.galdario.terraria.block.furniture.BlockTable;
import tk.galdario.terraria.block.furniture.doors.BlockBoneDoor;
import tk.galdario.terraria.block.furniture.doors.BlockBorealDoor;
import tk.galdario.terraria.block.furniture.doors.BlockCactusDoor;
import tk.galdario.terraria.block.furniture.doors.BlockDungeonDoor;
import tk.galdario.terraria.block.furniture.doors.BlockEbonwoodDoor;
import tk.galdario.terraria.block.furniture.doors.BlockGlassDoor;
import tk.galdario.terraria.block.furniture.doors.BlockGraniteDoor;
import tk.galdario.terraria.block.furniture.doors.BlockHoneyDoor;
import tk.galdario.terraria.block.furniture.doors.BlockLihzahrdDoor;
import tk.galdario.terraria.block.furniture.doors.BlockLivingwoodDoor;
import tk.galdario.terraria.block.furniture.doors.BlockMushroomDoor;
import tk.galdario.terraria.block.furniture.doors.BlockObsidianDoor;
import tk.galdario.terraria.block.furniture.doors.BlockPumpkinDoor;
import tk.galdario.terraria.block.furniture.doors.BlockSkywareDoor;
import tk.galdario.terraria.block.furniture.doors.BlockSlimeDoor;
import tk.galdario.terraria.block.furniture.doors.BlockSteampunkDoor;
import tk.galdario.terraria.block.grass.BlockCorruptedGrass;
import tk.galdario.terraria.block.grass.BlockCrimsonGrass;
import tk.galdario.terraria.block.grass.BlockForestGrass;
import tk.galdario.terraria.block.grass.BlockGlowingGrass;
import tk.galdario.terraria.block.grass.BlockJungleGrass;
import tk.galdario.terraria.block.item.ItemBlockLifeCrystal;
import tk.galdario.terraria.block.item.ItemBlockLifeFruit;
import tk.galdario.terraria.block.item.ItemCrate;
import tk.galdario.terraria.block.item.ItemGlowingMushroom;
import tk.galdario.terraria.block.item.ItemJungleSpores;
import tk.galdario.terraria.block.item.ItemMushroom;
import tk.galdario.terraria.block.item.ItemMushroomVicious;
import tk.galdario.terraria.block.item.ItemMushroomVile;
import tk.galdario.terraria.block.mechanical.BlockTerrariaPressurePlate;
import tk.galdario.terraria.block.mechanical.lights.BlockAlchemyLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockBoneLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockBorealLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockBrassLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockCactusLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockCagedLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockCariageLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockChainLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockChineseLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockCrystalLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockDiabolistLamp;
import tk.galdario.terraria.block.mechanical.lights.BlockDynastyLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockEbonwoodLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockFireflyInBottle;
import tk.galdario.terraria.block.mechanical.lights.BlockFleshLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockFrozenLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockGlassLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockGoldenLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockGraniteLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockHangingJackOLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockHeartLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockHoneyLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockLihzahrdLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockLivingwoodLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockMarbleLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockMartianLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockMeteoriteLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockMushroomLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockObsidianLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockOilRagSconse;
import tk.galdario.terraria.block.mechanical.lights.BlockPalmLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockPearlwoodLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockPumpkinLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockRichMahoganyLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockShadewoodLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockSkywareLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockSlimeLantern;
import tk.galdario.terraria.block.mechanical.lights.BlockSpookyLantern;
import tk.galdario.terraria.block.misc.BlockSlope;
import tk.galdario.terraria.block.plants.BlockAbstractGrass;
import tk.galdario.terraria.block.plants.BlockBlinkRoot;
import tk.galdario.terraria.block.plants.BlockBloodyGrass;
import tk.galdario.terraria.block.plants.BlockDaybloom;
import tk.galdario.terraria.block.plants.BlockDeadGrass;
import tk.galdario.terraria.block.plants.BlockDeathWeed;
import tk.galdario.terraria.block.plants.vine.BlockAbstractVine;
import tk.galdario.terraria.block.simple.BlockBaseDirt;
import tk.galdario.terraria.block.simple.BlockBricks;
import tk.galdario.terraria.block.simple.BlockBuilding;
import tk.galdario.terraria.block.simple.BlockGemOre;
import tk.galdario.terraria.block.simple.BlockHoney;
import tk.galdario.terraria.block.simple.BlockIce;
import tk.galdario.terraria.block.simple.BlockIceCorrupted;
import tk.galdario.terraria.block.simple.BlockIceCrimson;
import tk.galdario.terraria.block.simple.BlockLihzahrdBrick;
import tk.galdario.terraria.block.simple.BlockMud;
import tk.galdario.terraria.block.simple.BlockObsidian;
import tk.galdario.terraria.block.simple.BlockOre;
import tk.galdario.terraria.block.simple.BlockRainCloud;
import tk.galdario.terraria.block.simple.BlockSand;
import tk.galdario.terraria.block.simple.BlockSilt;
import tk.galdario.terraria.block.simple.BlockSlime;
import tk.galdario.terraria.block.simple.BlockSlush;
import tk.galdario.terraria.block.simple.BlockSnow;
import tk.galdario.terraria.block.simple.BlockStone;
import tk.galdario.terraria.block.simple.BlockStoneCorrupted;
import tk.galdario.terraria.block.simple.BlockStoneCrimson;
import tk.galdario.terraria.block.simple.BlockThinIce;
import tk.galdario.terraria.block.simple.BlockWood;
import tk.galdario.terraria.block.simple.pots.BlockTerrariaPot;
import tk.galdario.terraria.block.simple.ropes.BlockBaseRope;
import tk.galdario.terraria.block.stations.BlockAnvil;
import tk.galdario.terraria.block.stations.BlockChalice;
import tk.galdario.terraria.block.stations.BlockDemonicAltar;
import tk.galdario.terraria.block.stations.BlockDynastyCup;
import tk.galdario.terraria.block.stations.BlockEmptyBottle;
import tk.galdario.terraria.block.stations.BlockFleshCloningVat;
import tk.galdario.terraria.block.stations.BlockWorkbench;
import tk.galdario.terraria.block.statues.BlockStatueArmedZombie;
import tk.galdario.terraria.block.statues.BlockStatueBomb;
import tk.galdario.terraria.block.statues.BlockStatueBunny;
import tk.galdario.terraria.block.statues.BlockStatueChar;
import tk.galdario.terraria.block.statues.BlockStatueChest;
import tk.galdario.terraria.block.statues.BlockStatueDecorative1B;
import tk.galdario.terraria.block.statues.BlockStatueDecorative2B;
import tk.galdario.terraria.block.statues.BlockStatueDrippler;
import tk.galdario.terraria.block.statues.BlockStatueHeart;
import tk.galdario.terraria.block.statues.BlockStatueSlime;
import tk.galdario.terraria.block.statues.BlockStatueStar;
import tk.galdario.terraria.block.statues.BlockStatueWorm;
import tk.galdario.terraria.block.storage.BlockChest;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.common.loot.TerraLootManager;
import tk.galdario.terraria.entity.creatures.EntityBunny;
import tk.galdario.terraria.entity.creatures.EntityFirefly;
import tk.galdario.terraria.entity.creatures.EntityWorm;
import tk.galdario.terraria.entity.hostile.EntityCrimera;
import tk.galdario.terraria.entity.hostile.EntityDemonEye;
import tk.galdario.terraria.entity.hostile.EntityDrippler;
import tk.galdario.terraria.entity.hostile.EntityEaterOfSouls;
import tk.galdario.terraria.entity.hostile.slimes.EntityBlackSlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityBlueSlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityGreenSlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityJungleSlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityPinkySlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityPurpleSlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityRedSlime;
import tk.galdario.terraria.entity.hostile.slimes.EntityYellowSlime;
import tk.galdario.terraria.items.base.ItemBlockBaseTC;

/**
 * The mod's blocks, created when this class loads. init registers them under the ids their
 * constructors give; a block with its own item class gets that item.
 * <p>
 * Suppliers name other blocks of this class through "BlocksTC.", since they may come later.
 */
public class BlocksTC
{
	/**
	 * Blocks whose item is not the one SimpleRegistration would make, with the maker of their item.
	 */
	private static final Map<Block, Function<Block, ? extends ItemBlock>> ITEM_BLOCKS = new IdentityHashMap<>();
	
	// Ground
	public static final BlockBaseDirt DIRT = new BlockBaseDirt();
	/**
	 * From here the fields are plain constructor calls with no withItem around them. None of them
	 * gets an ITEM_BLOCKS entry, so register passes each one straight to
	 * SimpleRegistration.registerBlock.
	 */
	public static final BlockStone STONE = new BlockStone();
	public static final BlockStoneCorrupted STONE_CORRUPTED = new BlockStoneCorrupted();
	public static final BlockStoneCrimson STONE_CRIMSON = new BlockStoneCrimson();
	public static final BlockMud MUD_BLOCK = new BlockMud();
	public static final BlockSnow SNOW = new BlockSnow();
	public static final BlockSlush SLUSH = new BlockSlush();
	public static final BlockSilt SILT = new BlockSilt();
	public static final BlockSand SAND = new BlockSand();
	/**
	 * These two are bare BlockFallingTC objects built with the same material, so the string given
	 * to named is the only thing that sets them apart.
	 */
	public static final BlockFallingTC SAND_CORRUPTED = named(new BlockFallingTC(Material.field_151595_p), "sand_corrupted");
	public static final BlockFallingTC SAND_CRIMSON = named(new BlockFallingTC(Material.field_151595_p), "sand_crimson");
	/**
	 * BlockBuilding takes only a name here, and the same class is reused further down for crafting
	 * stations, a chair and plain decorative blocks.
	 */
	public static final BlockBuilding SANDSTONE = new BlockBuilding("sandstone");
	public static final BlockBuilding SANDSTONE_CORRUPTED = new BlockBuilding("sandstone_corrupted");
	public static final BlockBuilding SANDSTONE_CRIMSON = new BlockBuilding("sandstone_crimson");
	public static final BlockBuilding CLAY = new BlockBuilding("clay");
	public static final BlockBuilding ASH = new BlockBuilding("ash");
	public static final BlockIce ICE = new BlockIce();
	public static final BlockIceCorrupted ICE_CORRUPTED = new BlockIceCorrupted();
	public static final BlockIceCrimson ICE_CRIMSON = new BlockIceCrimson();
	public static final BlockThinIce THIN_ICE = new BlockThinIce();
	public static final BlockObsidian OBSIDIAN = new BlockObsidian();
	
	/**
	 * These grass blocks are the soils that the plant suppliers below return. isSoil compares a
	 * state's block with them by identity, so any other block makes isSoil false.
	 */
	public static final BlockForestGrass GRASS_FOREST = new BlockForestGrass();
	public static final BlockJungleGrass GRASS_JUNGLE = new BlockJungleGrass();
	public static final BlockCorruptedGrass GRASS_CORRUPTED = new BlockCorruptedGrass();
	public static final BlockCrimsonGrass GRASS_CRIMSON = new BlockCrimsonGrass();
	public static final BlockGlowingGrass GRASS_GLOWING = new BlockGlowingGrass();
	
	// Ores: the pickaxe power each needs, and the achievement its first mining gives
	public static final BlockOre COPPER_ORE = new BlockOre("copper", null, true, null, AchievementsTC.OOO_SHINY, 0, .05F, false, ItemRarity.WHITE);
	/**
	 * Copper through platinum share every argument but the name: no touch effect, OOO_SHINY, 0,
	 * .05F, false and WHITE. Only the name, and further down the int, boolean, achievement and
	 * rarity, change along the list.
	 */
	public static final BlockOre TIN_ORE = new BlockOre("tin", null, true, null, AchievementsTC.OOO_SHINY, 0, .05F, false, ItemRarity.WHITE);
	public static final BlockOre IRON_ORE = new BlockOre("iron", null, true, null, AchievementsTC.OOO_SHINY, 0, .05F, false, ItemRarity.WHITE);
	public static final BlockOre LEAD_ORE = new BlockOre("lead", null, true, null, AchievementsTC.OOO_SHINY, 0, .05F, false, ItemRarity.WHITE);
	public static final BlockOre SILVER_ORE = new BlockOre("silver", null, true, null, AchievementsTC.OOO_SHINY, 0, .05F, false, ItemRarity.WHITE);
	public static final BlockOre TUNGSTEN_ORE = new BlockOre("tungsten", null, true, null, AchievementsTC.OOO_SHINY, 0, .05F, false, ItemRarity.WHITE);
	public static final BlockOre GOLD_ORE = new BlockOre("gold", null, true, null, AchievementsTC.OOO_SHINY, 0, .05F, false, ItemRarity.WHITE);
	public static final BlockOre PLATINUM_ORE = new BlockOre("platinum", null, true, null, AchievementsTC.OOO_SHINY, 0, .05F, false, ItemRarity.WHITE);
	/**
	 * The int after the achievement grows from here on: 50 for meteorite, 55 for demonite and
	 * crimtane, 65 for hellstone, then 100, 110, 150 and 200 in the group below.
	 */
	public static final BlockOre METEORITE_ORE = new BlockOre("meteorite", null, true, null, AchievementsTC.OOO_SHINY, 50, .05F, false, ItemRarity.BLUE);
	public static final BlockOre DEMONITE_ORE = new BlockOre("demonite", null, true, null, AchievementsTC.OOO_SHINY, 55, .05F, false, ItemRarity.BLUE);
	public static final BlockOre CRIMTANE_ORE = new BlockOre("crimtane", null, true, null, AchievementsTC.OOO_SHINY, 55, .05F, false, ItemRarity.BLUE);
	/**
	 * Touching hellstone burns, unless the burning buff is kept off.
	 */
	public static final BlockOre HELLSTONE_ORE = new BlockOre("hellstone", null, true, player -> PlayerDataTC.get(player).activeBuffs().applyBuff(BuffsTC.BURNING, 140, 0), AchievementsTC.OOO_SHINY, 65, .05F, false, ItemRarity.ORANGE);
	/**
	 * From cobalt on, the boolean before the rarity is true and the achievement is EXTRA_SHINY.
	 * The ores up to and including hellstone all have false and OOO_SHINY.
	 */
	public static final BlockOre COBALT_ORE = new BlockOre("cobalt", null, true, null, AchievementsTC.EXTRA_SHINY, 100, .05F, true, ItemRarity.LIGHT_RED);
	public static final BlockOre PALLADIUM_ORE = new BlockOre("palladium", null, true, null, AchievementsTC.EXTRA_SHINY, 100, .05F, true, ItemRarity.LIGHT_RED);
	public static final BlockOre MYTHRIL_ORE = new BlockOre("mythril", null, true, null, AchievementsTC.EXTRA_SHINY, 110, .05F, true, ItemRarity.LIGHT_RED);
	public static final BlockOre ORICHALCUM_ORE = new BlockOre("orichalcum", null, true, null, AchievementsTC.EXTRA_SHINY, 110, .05F, true, ItemRarity.LIGHT_RED);
	public static final BlockOre ADAMANTITE_ORE = new BlockOre("adamantite", null, true, null, AchievementsTC.EXTRA_SHINY, 150, .05F, true, ItemRarity.LIGHT_RED);
	public static final BlockOre TITANIUM_ORE = new BlockOre("titanium", null, true, null, AchievementsTC.EXTRA_SHINY, 150, .05F, true, ItemRarity.LIGHT_RED);
	/**
	 * Chlorophyte is the only ore with 200 and the only one with LIME. The pairs cobalt/palladium,
	 * mythril/orichalcum and adamantite/titanium each share their int, so both ores of a pair
	 * stand at the same step.
	 */
	public static final BlockOre CHLOROPHYTE_ORE = new BlockOre("chlorophyte", null, true, null, AchievementsTC.EXTRA_SHINY, 200, .05F, true, ItemRarity.LIME);
	
	/**
	 * Each gem ore gets a Supplier rather than the ItemsTC field itself, so ItemsTC is read only
	 * when the block calls get, not while BlocksTC's static fields are being set. A direct field
	 * read here could see an item that ItemsTC has not created yet.
	 */
	public static final BlockGemOre AMETHYST_ORE = new BlockGemOre(() -> ItemsTC.AMETHYST);
	public static final BlockGemOre TOPAZ_ORE = new BlockGemOre(() -> ItemsTC.TOPAZ);
	public static final BlockGemOre SAPPHIRE_ORE = new BlockGemOre(() -> ItemsTC.SAPPHIRE);
	public static final BlockGemOre EMERALD_ORE = new BlockGemOre(() -> ItemsTC.EMERALD);
	public static final BlockGemOre RUBY_ORE = new BlockGemOre(() -> ItemsTC.RUBY);
	public static final BlockGemOre DIAMOND_ORE = new BlockGemOre(() -> ItemsTC.DIAMOND);
	
	// Building blocks
	public static final BlockWood WOOD_FOREST = new BlockWood("forest");
	/**
	 * The strings passed here match the tree names below for forest, boreal, corrupted and shade.
	 * The trees still reach these blocks through their suppliers, not through the string.
	 */
	public static final BlockWood WOOD_BOREAL = new BlockWood("boreal");
	public static final BlockWood WOOD_CORRUPTED = new BlockWood("corrupted");
	public static final BlockWood WOOD_SHADE = new BlockWood("shade");
	public static final BlockWood WOOD_PEARL = new BlockWood("pearl");
	public static final BlockWood WOOD_PALM = new BlockWood("palm");
	public static final BlockWood WOOD_RICH_MAHOGANY = new BlockWood("rich_mahogany");
	public static final BlockWood WOOD_DYNASTY = new BlockWood("dynasty");
	public static final BlockWood WOOD_SPOOKY = new BlockWood("spooky");
	public static final BlockLihzahrdBrick LIHZAHRD_BRICK = new BlockLihzahrdBrick();
	public static final BlockBricks METEORITE_BRICKS = new BlockBricks(Material.field_151576_e, "meteorite", 0);
	public static final BlockBuilding GLASS = new BlockBuilding("glass");
	public static final BlockBuilding SMOOTH_GRANITE = new BlockBuilding("smooth_granite");
	public static final BlockBuilding SMOOTH_MARBLE = new BlockBuilding("smooth_marble");
	public static final BlockBuilding SUNPLATE_BLOCK = new BlockBuilding("sunplate_block");
	public static final BlockBuilding CRYSTAL_BLOCK = new BlockBuilding("crystal_block");
	public static final BlockBuilding CACTUS = new BlockBuilding("cactus");
	public static final BlockBuilding CHAIN = new BlockBuilding("chain");
	public static final BlockBuilding COG = new BlockBuilding("cog");
	public static final BlockHoney HONEY_BLOCK = new BlockHoney();
	public static final BlockSlime SLIME_BLOCK = new BlockSlime();
	public static final BlockRainCloud RAIN_CLOUD = new BlockRainCloud();
	/**
	 * BlockBaseTC is built from a material alone, so each of these gets its name from named.
	 * COBWEB, TORCH and ICE_TORCH share one material; CRYSTAL_SHARD, FALLEN_STAR and LIFE_CRYSTAL
	 * share another.
	 */
	public static final BlockBaseTC COBWEB = named(new BlockBaseTC(Material.field_151585_k), "cobweb");
	public static final BlockBaseTC CRYSTAL_SHARD = named(new BlockBaseTC(Material.field_151592_s), "crystal_shard");
	public static final BlockBaseTC TORCH = named(new BlockBaseTC(Material.field_151585_k), "torch");
	public static final BlockBaseTC ICE_TORCH = named(new BlockBaseTC(Material.field_151585_k), "ice_torch");
	/**
	 * The fallen star item lands as this block, and breaking it gives the star back; its own name
	 * keeps it apart from that item.
	 */
	public static final BlockBaseTC FALLEN_STAR = named(new BlockBaseTC(Material.field_151592_s)
	{
		// This anonymous subclass is created inline. named still returns it with a type assignable
		// to BlockBaseTC, so the field can hold it.
		@Override
		public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
		{
			// super.getDrops is not called, so the only drop is a single fallen star item,
			// whatever the fortune. The item is read from ItemsTC when the block breaks, not when
			// it is constructed.
			drops.add(new ItemStack(ItemsTC.FALLEN_STAR));
		}
	}, "fallen_star_block");
	/**
	 * named runs first and its result is what withItem stores, so the key in ITEM_BLOCKS is this
	 * very object. register later finds it by identity and builds an ItemBlockLifeCrystal for it.
	 */
	public static final BlockBaseTC LIFE_CRYSTAL = withItem(named(new BlockBaseTC(Material.field_151592_s), "life_crystal"), ItemBlockLifeCrystal::new);
	public static final BlockSlope SLOPE = new BlockSlope();
	public static final BlockBaseRope ROPE = new BlockBaseRope("rope", 2);
	public static final BlockBaseRope VINE_ROPE = new BlockBaseRope("vine", 2);
	public static final BlockAbstractVine VINE_NORMAL = new BlockAbstractVine("vine");
	public static final BlockAbstractVine VINE_JUNGLE = new BlockAbstractVine("jungle_vine");
	
	// Trees, each growing from its grass and chopped into its wood
	public static final BlockTree FOREST_TREE = new BlockTree("forest", () -> BlocksTC.WOOD_FOREST);
	/**
	 * Each tree holds a Supplier for its wood and calls it in getDrops, so the wood block is
	 * looked up at each drop rather than captured while BlocksTC initializes.
	 */
	public static final BlockTree BOREAL_TREE = new BlockTree("boreal", () -> BlocksTC.WOOD_BOREAL);
	public static final BlockTree CORRUPTED_TREE = new BlockTree("corrupted", () -> BlocksTC.WOOD_CORRUPTED);
	public static final BlockTree SHADE_TREE = new BlockTree("shade", () -> BlocksTC.WOOD_SHADE);
	/**
	 * Tree and wood names need not match: the jungle tree drops WOOD_RICH_MAHOGANY, and the cactus
	 * tree below drops the CACTUS building block.
	 */
	public static final BlockTree JUNGLE_TREE = new BlockTree("jungle", () -> BlocksTC.WOOD_RICH_MAHOGANY);
	public static final BlockTree CACTUS_TREE = new BlockTree("cactus", () -> BlocksTC.CACTUS);
	
	// Plants, each on its soil
	public static final BlockPlant GRASS = new BlockPlantNoItem("plants/grass", () -> BlocksTC.GRASS_FOREST);
	/**
	 * BlockPlantNoItem passes a null herb, so these grasses drop only what the parent class gives.
	 * None of them goes through withItem.
	 */
	public static final BlockPlant JUNGLE_GRASS_PLANT = new BlockPlantNoItem("plants/jungle_grass", () -> BlocksTC.GRASS_JUNGLE);
	/**
	 * The float is the amount passed to func_70097_a on each func_180634_a call: 20 for jungle
	 * thorns and 15 for the corrupt and crimson ones.
	 */
	public static final BlockThorns JUNGLE_THORNY_BUSHES = new BlockThorns("plants/jungle_thorns", 20F, () -> BlocksTC.GRASS_JUNGLE);
	public static final BlockThorns CORRUPT_THORNY_BUSHES = new BlockThorns("plants/corrupt_thorns", 15F, () -> BlocksTC.GRASS_CORRUPTED);
	public static final BlockThorns CRIMSON_THORNY_BUSHES = new BlockThorns("plants/crimson_thorns", 15F, () -> BlocksTC.GRASS_CRIMSON);
	public static final BlockDeadGrass DEAD_GRASS = new BlockDeadGrass();
	public static final BlockBloodyGrass BLOODY_GRASS = new BlockBloodyGrass();
	/**
	 * These plants keep a null herb and get their own item through withItem. For MUSHROOM,
	 * register builds an ItemMushroom and hands it to the block's onItemBlockRegistered, where an
	 * item that is not an ItemBlockBaseTC still reaches the parent's handling.
	 */
	public static final BlockPlant MUSHROOM = withItem(new BlockPlant("mushroom", null, () -> BlocksTC.GRASS_FOREST), ItemMushroom::new);
	public static final BlockPlant MUSHROOM_VILE = withItem(new BlockPlant("vile_mushroom", null, () -> BlocksTC.GRASS_CORRUPTED), ItemMushroomVile::new);
	public static final BlockPlant MUSHROOM_VICIOUS = withItem(new BlockPlant("vicious_mushroom", null, () -> BlocksTC.GRASS_CRIMSON), ItemMushroomVicious::new);
	public static final BlockPlant GLOWING_MUSHROOM = withItem(new BlockPlant("glowing_mushroom", null, () -> BlocksTC.GRASS_GLOWING), ItemGlowingMushroom::new);
	public static final BlockPlant JUNGLE_SPORES = withItem(new BlockPlant("jungle_spores", null, () -> BlocksTC.GRASS_JUNGLE), ItemJungleSpores::new);
	/**
	 * LIFE_FRUIT stays on jungle grass, like JUNGLE_SPORES, but its item is an ItemBlockLifeFruit.
	 */
	public static final BlockPlant LIFE_FRUIT = withItem(new BlockPlant("life_fruit", null, () -> BlocksTC.GRASS_JUNGLE), ItemBlockLifeFruit::new);
	
	/**
	 * The herbs: the plant's item is its seed, and a harvested plant also drops its herb.
	 */
	public static final BlockDaybloom DAYBLOOM = new BlockDaybloom();
	/**
	 * DAYBLOOM, BLINKROOT and DEATHWEED have classes of their own. The four below are plain
	 * BlockPlant objects: the herb supplier is the first argument after the name, and every
	 * argument after that is a soil.
	 */
	public static final BlockBlinkRoot BLINKROOT = new BlockBlinkRoot();
	public static final BlockDeathWeed DEATHWEED = new BlockDeathWeed();
	/**
	 * CLAY_POT is declared further down, so at this point that field is still null; the supplier
	 * reads it only when isSoil runs. Because a herb is set, getDrops adds one MOONGLOW item after
	 * the parent's drops.
	 */
	public static final BlockPlant MOONGLOW = new BlockPlant("plants/moonglow", () -> ItemsTC.MOONGLOW, () -> BlocksTC.GRASS_JUNGLE, () -> BlocksTC.CLAY_POT);
	public static final BlockPlant WATERLEAF = new BlockPlant("plants/waterleaf", () -> ItemsTC.WATERLEAF, () -> BlocksTC.SAND, () -> BlocksTC.CLAY_POT);
	public static final BlockPlant FIREBLOSSOM = new BlockPlant("plants/fireblossom", () -> ItemsTC.FIREBLOSSOM, () -> BlocksTC.ASH, () -> BlocksTC.CLAY_POT);
	/**
	 * Three soils are given. isSoil on a SNOW state matches the first supplier and returns true at
	 * once, while a DIRT state is compared with SNOW, ICE and CLAY_POT and gets false.
	 */
	public static final BlockPlant SHIVERTHORN = new BlockPlant("plants/shiverthorn", () -> ItemsTC.SHIVERTHORN, () -> BlocksTC.SNOW, () -> BlocksTC.ICE, () -> BlocksTC.CLAY_POT);
	
	// Surface decoration and containers
	public static final BlockDirtPile DIRT_PILE = new BlockDirtPile();
	public static final BlockLittleRock LITTLE_ROCK = new BlockLittleRock();
	public static final BlockMediumRock MEDIUM_ROCK = new BlockMediumRock();
	/**
	 * The pot that each of the four plain herb plants above lists as its last soil.
	 */
	public static final BlockClayPot CLAY_POT = new BlockClayPot();
	public static final BlockTerrariaPot POT = new BlockTerrariaPot();
	public static final BlockChest CHEST = new BlockChest("wooden");
	/**
	 * The only crate here. withItem makes register build an ItemCrate for it, and getLootTable
	 * hands out TerraLootManager.SURFACE_CHEST.
	 */
	public static final BlockCrate WOODEN_CRATE = withItem(new BlockCrate("wooden", TerraLootManager.SURFACE_CHEST), ItemCrate::new);
	
	// Crafting stations
	public static final BlockWorkbench WORK_BENCH = new BlockWorkbench("work_bench");
	/**
	 * These stations are plain BlockBuilding objects with only a name, so nothing in this class
	 * gives them behaviour beyond what BlockBuilding has.
	 */
	public static final BlockBuilding HEAVY_WORK_BENCH = new BlockBuilding("heavy_work_bench");
	public static final BlockBuilding TINKERER_WORKSHOP = new BlockBuilding("tinkerer_workshop");
	public static final BlockBuilding SAWMILL = new BlockBuilding("sawmill");
	public static final BlockBuilding LOOM = new BlockBuilding("loom");
	public static final BlockBuilding LIVING_LOOM = new BlockBuilding("living_loom");
	public static final BlockBuilding GLASS_KILN = new BlockBuilding("glass_kiln");
	public static final BlockBuilding SKY_MILL = new BlockBuilding("sky_mill");
	public static final BlockBuilding LIHZAHRD_FURNACE = new BlockBuilding("lihzahrd_furnace");
	public static final BlockBuilding HONEY_DISPENSER = new BlockBuilding("honey_dispenser");
	public static final BlockBuilding SOLIDIFIER = new BlockBuilding("solidifier");
	public static final BlockBuilding STEAMPUNK_BOILER = new BlockBuilding("steampunk_boiler");
	/**
	 * The furnaces that the smelting tiers name.
	 */
	public static final BlockBuilding HELLFORGE = new BlockBuilding("hellforge");
	/**
	 * The forges are likewise plain BlockBuilding objects that differ only in their name string.
	 */
	public static final BlockBuilding ADAMANTITE_FORGE = new BlockBuilding("adamantite_forge");
	public static final BlockBuilding TITANIUM_FORGE = new BlockBuilding("titanium_forge");
	public static final BlockBuilding COOKING_POT = new BlockBuilding("cooking_pot");
	public static final BlockFleshCloningVat FLESH_CLONING_VAT = new BlockFleshCloningVat();
	public static final BlockDemonicAltar DEMONIC_ALTAR = new BlockDemonicAltar();
	/**
	 * The anvils that the anvil tiers name.
	 */
	public static final BlockAnvil IRON_ANVIL = new BlockAnvil("iron");
	/**
	 * The iron and lead anvils are parallel blocks, as are the mythril and orichalcum ones; each
	 * is a BlockAnvil with just its name.
	 */
	public static final BlockAnvil LEAD_ANVIL = new BlockAnvil("lead");
	public static final BlockAnvil MYTHRIL_ANVIL = new BlockAnvil("mythril");
	public static final BlockAnvil ORICHALCUM_ANVIL = new BlockAnvil("orichalcum");
	public static final BlockEmptyBottle EMPTY_BOTTLE = new BlockEmptyBottle();
	public static final BlockChalice CHALICE = new BlockChalice();
	public static final BlockDynastyCup DYNASTY_CUP = new BlockDynastyCup();
	
	// Furniture
	public static final BlockTable WOODEN_TABLE = new BlockTable("wooden");
	/**
	 * The chair has no class of its own. init later adds this field to BlockMaterial.CHAIR, and
	 * adds its item to ItemMaterial.TABLEANDCHAIR_ICONS together with WOODEN_TABLE's item.
	 */
	public static final BlockBuilding WOODEN_CHAIR = new BlockBuilding("furniture/chairs/wooden");
	public static final BlockLampPost LAMP_POST = new BlockLampPost();
	public static final BlockTerrariaPressurePlate RED_PRESSURE_PLATE = new BlockTerrariaPressurePlate("red");
	
	/**
	 * WOODEN_DOOR uses the base BlockDoor, while each other door below has its own subclass that
	 * still takes the name string.
	 */
	public static final BlockDoor WOODEN_DOOR = new BlockDoor("wooden");
	public static final BlockBoneDoor BONE_DOOR = new BlockBoneDoor("bone");
	public static final BlockBorealDoor BOREAL_DOOR = new BlockBorealDoor("boreal");
	public static final BlockCactusDoor CACTUS_DOOR = new BlockCactusDoor("cactus");
	public static final BlockDungeonDoor DUNGEON_DOOR = new BlockDungeonDoor("dungeon");
	public static final BlockEbonwoodDoor EBONWOOD_DOOR = new BlockEbonwoodDoor("ebonwood");
	public static final BlockGlassDoor GLASS_DOOR = new BlockGlassDoor("glass");
	public static final BlockGraniteDoor GRANITE_DOOR = new BlockGraniteDoor("granite");
	public static final BlockHoneyDoor HONEY_DOOR = new BlockHoneyDoor("honey");
	public static final BlockLihzahrdDoor LIHZAHRD_DOOR = new BlockLihzahrdDoor("lihzahrd");
	public static final BlockLivingwoodDoor LIVINGWOOD_DOOR = new BlockLivingwoodDoor("livingwood");
	public static final BlockMushroomDoor MUSHROOM_DOOR = new BlockMushroomDoor("mushroom");
	public static final BlockObsidianDoor OBSIDIAN_DOOR = new BlockObsidianDoor("obsidian");
	public static final BlockPumpkinDoor PUMPKIN_DOOR = new BlockPumpkinDoor("pumpkin");
	public static final BlockSkywareDoor SKYWARE_DOOR = new BlockSkywareDoor("skyware");
	public static final BlockSlimeDoor SLIME_DOOR = new BlockSlimeDoor("slime");
	public static final BlockSteampunkDoor STEAMPUNK_DOOR = new BlockSteampunkDoor("steampunk");
	
	// Lights
	public static final BlockAlchemyLantern ALCHEMY_LANTERN = new BlockAlchemyLantern();
	/**
	 * The lantern classes here take no arguments, unlike FIREFLY_IN_A_BOTTLE below, which gets a
	 * name and a colour.
	 */
	public static final BlockBoneLantern BONE_LANTERN = new BlockBoneLantern();
	public static final BlockBorealLantern BOREAL_LANTERN = new BlockBorealLantern();
	public static final BlockBrassLantern BRASS_LANTERN = new BlockBrassLantern();
	public static final BlockCactusLantern CACTUS_LANTERN = new BlockCactusLantern();
	public static final BlockCagedLantern CAGED_LANTERN = new BlockCagedLantern();
	public static final BlockCariageLantern CARRIAGE_LANTERN = new BlockCariageLantern();
	public static final BlockChainLantern CHAIN_LANTERN = new BlockChainLantern();
	public static final BlockChineseLantern CHINESE_LANTERN = new BlockChineseLantern();
	public static final BlockCrystalLantern CRYSTAL_LANTERN = new BlockCrystalLantern();
	public static final BlockDiabolistLamp DIABOLIST_LAMP = new BlockDiabolistLamp();
	public static final BlockDynastyLantern DYNASTY_LANTERN = new BlockDynastyLantern();
	public static final BlockEbonwoodLantern EBONWOOD_LANTERN = new BlockEbonwoodLantern();
	public static final BlockFleshLantern FLESH_LANTERN = new BlockFleshLantern();
	public static final BlockFrozenLantern FROZEN_LANTERN = new BlockFrozenLantern();
	public static final BlockGlassLantern GLASS_LANTERN = new BlockGlassLantern();
	public static final BlockGoldenLantern GOLDEN_LANTERN = new BlockGoldenLantern();
	public static final BlockGraniteLantern GRANITE_LANTERN = new BlockGraniteLantern();
	public static final BlockHangingJackOLantern HANGING_JACK_LANTERN = new BlockHangingJackOLantern();
	public static final BlockHeartLantern HEART_LANTERN = new BlockHeartLantern();
	public static final BlockHoneyLantern HONEY_LANTERN = new BlockHoneyLantern();
	public static final BlockLihzahrdLantern LIHZAHRD_LANTERN = new BlockLihzahrdLantern();
	public static final BlockLivingwoodLantern LIVINGWOOD_LANTERN = new BlockLivingwoodLantern();
	public static final BlockMarbleLantern MARBLE_LANTERN = new BlockMarbleLantern();
	public static final BlockMartianLantern MARTIAN_LANTERN = new BlockMartianLantern();
	public static final BlockMeteoriteLantern METEORITE_LANTERN = new BlockMeteoriteLantern();
	public static final BlockMushroomLantern MUSHROOM_LANTERN = new BlockMushroomLantern();
	public static final BlockObsidianLantern OBSIDIAN_LANTERN = new BlockObsidianLantern();
	public static final BlockOilRagSconse OIL_RAG_SCONSE = new BlockOilRagSconse();
	public static final BlockPalmLantern PALM_LANTERN = new BlockPalmLantern();
	public static final BlockPearlwoodLantern PEARLWOOD_LANTERN = new BlockPearlwoodLantern();
	public static final BlockPumpkinLantern PUMPKIN_LANTERN = new BlockPumpkinLantern();
	public static final BlockRichMahoganyLantern RICH_MAHOGANY_LANTERN = new BlockRichMahoganyLantern();
	public static final BlockShadewoodLantern SHADEWOOD_LANTERN = new BlockShadewoodLantern();
	public static final BlockSkywareLantern SKYWARE_LANTERN = new BlockSkywareLantern();
	public static final BlockSlimeLantern SLIME_LANTERN = new BlockSlimeLantern();
	public static final BlockSpookyLantern SPOOKY_LANTERN = new BlockSpookyLantern();
	/**
	 * The glow of the firefly, 0.7 / 1.0 / 0.2.
	 */
	public static final BlockFireflyInBottle FIREFLY_IN_A_BOTTLE = new BlockFireflyInBottle("firefly_in_a_bottle", 0xB2FF33);
	
	// Statues
	public static final BlockStatueArmedZombie STATUE_ARMED_ZOMBIE = new BlockStatueArmedZombie();
	/**
	 * These statues take no arguments. The two decorative ones below take a float and a name: the
	 * angel 32F with the 2B class, and the pot 16F with the 1B class.
	 */
	public static final BlockStatueBomb STATUE_BOMB = new BlockStatueBomb();
	public static final BlockStatueBunny STATUE_BUNNY = new BlockStatueBunny();
	public static final BlockStatueChest STATUE_CHEST = new BlockStatueChest();
	public static final BlockStatueDrippler STATUE_DRIPPLER = new BlockStatueDrippler();
	public static final BlockStatueHeart STATUE_HEART = new BlockStatueHeart();
	public static final BlockStatueSlime STATUE_SLIME = new BlockStatueSlime();
	public static final BlockStatueStar STATUE_STAR = new BlockStatueStar();
	public static final BlockStatueWorm STATUE_WORM = new BlockStatueWorm();
	public static final BlockStatueDecorative2B STATUE_ANGEL = new BlockStatueDecorative2B(32F, "angel");
	public static final BlockStatueDecorative1B STATUE_POT = new BlockStatueDecorative1B(16F, "pot");
	/**
	 * The letter statues 'a' to 'z', two blocks tall.
	 */
	public static final BlockStatueChar[] STATUES_CHAR = new BlockStatueChar[26];
	
	/**
	 * Static blocks and field initializers run in their textual order, so this loop fills
	 * STATUES_CHAR after the array exists and before init can read it. init reaches each element
	 * through its array branch.
	 */
	static
	{
		// The index gives the letter: i = 0 makes 'a' and i = 25 makes 'z', so the 26 slots hold
		// the 26 lowercase letters in order.
		for(int i = 0; i < STATUES_CHAR.length; ++i)
			STATUES_CHAR[i] = new BlockStatueChar(32F, (char) ('a' + i));
	}
	
	// Banners, one for each mob; every 50 kills of a mob give its banner
	public static final BlockTerrariaBannerTinted GREEN_SLIME_BANNER = new BlockTerrariaBannerTinted("green_slime", 32F, EntityGreenSlime.class, EntityGreenSlime.COLOR);
	/**
	 * The tinted banners also take their entity class's COLOR, one per slime variant. The plain
	 * BlockTerrariaBanner ones below take only the name, the float and the class.
	 */
	public static final BlockTerrariaBannerTinted BLUE_SLIME_BANNER = new BlockTerrariaBannerTinted("blue_slime", 32F, EntityBlueSlime.class, EntityBlueSlime.COLOR);
	public static final BlockTerrariaBannerTinted RED_SLIME_BANNER = new BlockTerrariaBannerTinted("red_slime", 32F, EntityRedSlime.class, EntityRedSlime.COLOR);
	public static final BlockTerrariaBannerTinted PURPLE_SLIME_BANNER = new BlockTerrariaBannerTinted("purple_slime", 32F, EntityPurpleSlime.class, EntityPurpleSlime.COLOR);
	public static final BlockTerrariaBannerTinted YELLOW_SLIME_BANNER = new BlockTerrariaBannerTinted("yellow_slime", 32F, EntityYellowSlime.class, EntityYellowSlime.COLOR);
	public static final BlockTerrariaBannerTinted BLACK_SLIME_BANNER = new BlockTerrariaBannerTinted("black_slime", 32F, EntityBlackSlime.class, EntityBlackSlime.COLOR);
	public static final BlockTerrariaBannerTinted JUNGLE_SLIME_BANNER = new BlockTerrariaBannerTinted("jungle_slime", 32F, EntityJungleSlime.class, EntityJungleSlime.COLOR);
	public static final BlockTerrariaBannerTinted PINKY_BANNER = new BlockTerrariaBannerTinted("pinky", 32F, EntityPinkySlime.class, EntityPinkySlime.COLOR);
	public static final BlockTerrariaBanner DEMON_EYE_BANNER = new BlockTerrariaBanner("demon_eye", 32F, EntityDemonEye.class);
	public static final BlockTerrariaBanner EATER_OF_SOULS_BANNER = new BlockTerrariaBanner("eater_of_souls", 32F, EntityEaterOfSouls.class);
	public static final BlockTerrariaBanner CRIMERA_BANNER = new BlockTerrariaBanner("crimera", 32F, EntityCrimera.class);
	public static final BlockTerrariaBanner DRIPPLER_BANNER = new BlockTerrariaBanner("drippler", 32F, EntityDrippler.class);
	public static final BlockTerrariaBanner BUNNY_BANNER = new BlockTerrariaBanner("bunny", 32F, EntityBunny.class);
	public static final BlockTerrariaBanner FIREFLY_BANNER = new BlockTerrariaBanner("firefly", 32F, EntityFirefly.class);
	public static final BlockTerrariaBanner WORM_BANNER = new BlockTerrariaBanner("worm", 32F, EntityWorm.class);
	
	/**
	 * Sets the name through func_149663_c and hands back the same object with its own static type.
	 * That lets a call sit inside a field initializer or inside withItem.
	 */
	private static <T extends Block> T named(T block, String name)
	{
		block.func_149663_c(name);
		return block;
	}
	
	/**
	 * Records the item maker for register and returns the block unchanged for chaining. It relies
	 * on ITEM_BLOCKS being declared above every block field: static initializers run top to
	 * bottom, so a map declared lower would still be null here and put would throw.
	 */
	private static <T extends Block> T withItem(T block, Function<Block, ? extends ItemBlock> item)
	{
		// ITEM_BLOCKS compares keys by identity, so a Block that overrides equals or hashCode
		// still maps only to itself. A second call for the same block would replace the first
		// maker.
		ITEM_BLOCKS.put(block, item);
		return block;
	}
	
	/**
	 * Registers every block of this class in the blocks tab, then hands the furniture and bottles
	 * to the materials that the crafting stations look for.
	 */
	public static void init()
	{
		// getDeclaredFields returns only fields declared in BlocksTC itself, not those of the
		// nested classes, and in no specified order. Blocks are therefore registered in no
		// guaranteed sequence.
		for(Field f : BlocksTC.class.getDeclaredFields())
			if(Modifier.isStatic(f.getModifiers()))
				try
				{
					// Single fields are matched by declared type, so ITEM_BLOCKS, a Map, is
					// skipped; arrays are matched by component type, which covers STATUES_CHAR.
					// f.get(null) works because only static fields reach this point.
					if(Block.class.isAssignableFrom(f.getType()))
						register((Block) f.get(null));
					else if(f.getType().isArray() && Block.class.isAssignableFrom(f.getType().getComponentType()))
						for(Block block : (Block[]) f.get(null))
							register(block);
				} catch(IllegalAccessException e)
				{
					// A failed read only prints the trace. The loop moves on, so that field's
					// blocks stay unregistered without stopping init.
					e.printStackTrace();
				}
		
		// These additions come after the loop, so every block they name has already gone through
		// register.
		BlockMaterial.CHAIR.add(WOODEN_CHAIR);
		BlockMaterial.COOKING_POTS.add(COOKING_POT);
		// The icon lists take items, not blocks: func_150898_a is given WOODEN_TABLE and
		// WOODEN_CHAIR, both handled by register in the loop above.
		ItemMaterial.TABLEANDCHAIR_ICONS.add(Item.func_150898_a(WOODEN_TABLE));
		ItemMaterial.TABLEANDCHAIR_ICONS.add(Item.func_150898_a(WOODEN_CHAIR));
		// Each block that BlockMaterial.PLACED_BOTTLE lists at this moment adds its item to
		// ALCHEMY_ICONS. A bottle added to PLACED_BOTTLE after init runs gets no icon, and an
		// empty list adds nothing.
		for(Block bottle : BlockMaterial.PLACED_BOTTLE.getBlocks())
			ItemMaterial.ALCHEMY_ICONS.add(Item.func_150898_a(bottle));
	}
	
	/**
	 * There are two paths. A block with no ITEM_BLOCKS entry goes entirely to SimpleRegistration;
	 * a block with one is registered by hand so that its item can be the custom class.
	 */
	private static void register(Block block)
	{
		// The lookup is by identity, so it finds only the exact object that was given to withItem.
		Function<Block, ? extends ItemBlock> item = ITEM_BLOCKS.get(block);
		if(item == null)
		{
			// The mod id and blocks tab passed here are the same ones the manual path below sets
			// by hand, so blocks end up under the same namespace and tab whichever path they take.
			SimpleRegistration.registerBlock(block, "terraria", CreativeTabsTC.TAB_BLOCKS);
			return;
		}
		// As SimpleRegistration does it, with this block's own item in place of a plain ItemBlock.
		String name = block.func_149739_a();
		// The path is everything after the first dot of the string func_149739_a returns:
		// "x.life_crystal" gives "life_crystal", and "x.trees/forest" keeps "trees/forest". With
		// no dot, indexOf gives -1, so the whole string is kept.
		block.setRegistryName("terraria", name.substring(name.indexOf('.') + 1));
		block.func_149647_a(CreativeTabsTC.TAB_BLOCKS);
		// The block enters ForgeRegistries.BLOCKS and gets onRegistered before its item is made,
		// so when onRegistered runs, this path has not yet created an item for it.
		ForgeRegistries.BLOCKS.register(block);
		if(block instanceof IRegisterListener)
			((IRegisterListener) block).onRegistered();
		// The maker receives a block that is already registered and named. A maker that returned
		// null would fail on the next line.
		ItemBlock itemBlock = item.apply(block);
		// The item takes the block's registry name, so block and item share one id.
		itemBlock.setRegistryName(block.getRegistryName());
		// A null tab is passed for the item; on this path the tab was set only on the block,
		// above.
		SimpleRegistration.registerItem(itemBlock, "terraria", null);
		// This callback comes last, after the item is registered. It is the point where a block
		// implementing the interface receives its finished item.
		if(block instanceof IBlockItemRegisterListener)
			((IBlockItemRegisterListener) block).onItemBlockRegistered(itemBlock);
	}
	
	/**
	 * A tree trunk: it grows as a column from the grass below, and chopping it gives its wood.
	 */
	public static class BlockTree extends BlockBaseTC implements INoItemBlock
	{
		/**
		 * Read in getDrops on every drop, so the wood may be a field declared after this tree.
		 */
		private final Supplier<? extends Block> wood;
		
		/**
		 * The name gets a "trees/" prefix, so "forest" becomes "trees/forest". The material is
		 * fixed rather than passed in.
		 */
		public BlockTree(String name, Supplier<? extends Block> wood)
		{
			super(Material.field_151575_d);
			func_149663_c("trees/" + name);
			// toolType is inherited from BlockBaseTC; setting it here makes AXE apply to each
			// tree.
			toolType = BlockHarvestManager.ToolTypeBase.AXE;
			this.wood = wood;
		}
		
		/**
		 * Grows a trunk of 5 to 9 blocks upward from pos, only where all of them are air.
		 */
		public void generateTree(World world, BlockPos pos)
		{
			// nextInt(5) gives 0 to 4, so height runs from 5 to 9. A roll of 3 gives a trunk of 8,
			// covering offsets 0 to 7 from pos, pos itself included.
			int height = 5 + world.field_73012_v.nextInt(5);
			// The whole column is checked before anything is placed. If any position fails
			// func_175623_d, the method returns with the world unchanged instead of leaving a
			// partial trunk.
			for(int i = 0; i < height; ++i)
				if(!world.func_175623_d(pos.func_177981_b(i)))
					return;
			// Each position gets this block's default state from func_176223_P, with flag 18. The
			// base of the trunk is pos itself, not the block above it.
			for(int i = 0; i < height; ++i)
				world.func_180501_a(pos.func_177981_b(i), func_176223_P(), 18);
		}
		
		@Override
		public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
		{
			// One wood item per broken trunk block, whatever the state or fortune, and
			// super.getDrops is not called. The supplier is called here, so the wood field must be
			// set by the time a tree breaks.
			drops.add(new ItemStack(wood.get()));
		}
	}
	
	/**
	 * A plant that stays only on one of its soils. Its item is its seed; a plant with a herb drops
	 * that too.
	 */
	public static class BlockPlant extends BlockAbstractGrass
	{
		/**
		 * Null for plants without a herb, as with the mushrooms and every BlockPlantNoItem;
		 * getDrops checks for it.
		 */
		private final Supplier<? extends Item> herb;
		/**
		 * The varargs array is stored as given. An empty array makes isSoil false for every state.
		 */
		private final Supplier<? extends Block>[] soil;
		
		@SafeVarargs
		public BlockPlant(String name, Supplier<? extends Item> herb, Supplier<? extends Block>... soil)
		{
			// The name is used as given, with no prefix, so the herb plants pass "plants/..."
			// themselves while the mushrooms pass bare names.
			func_149663_c(name);
			this.herb = herb;
			this.soil = soil;
		}
		
		@Override
		public boolean isSoil(IBlockState state)
		{
			// The state's block is compared by == with each supplied block, in the order given,
			// and the first match returns true. Each supplier is called afresh on every check.
			for(Supplier<? extends Block> s : soil)
				if(state.func_177230_c() == s.get())
					return true;
			return false;
		}
		
		/**
		 * A plant with an item class of its own keeps the stack size that class gives.
		 */
		@Override
		public void onItemBlockRegistered(Item item)
		{
			// The check is on the item's class: an ItemBlockBaseTC skips the parent's handling
			// completely, and any other item is passed on unchanged.
			if(!(item instanceof ItemBlockBaseTC))
				super.onItemBlockRegistered(item);
		}
		
		@Override
		public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
		{
			// The parent's drops come first and the herb is appended after them, so a herb plant
			// drops both.
			super.getDrops(drops, world, pos, state, fortune);
			if(herb != null)
				drops.add(new ItemStack(herb.get()));
		}
	}
	
	/**
	 * A plant without an item, like the dead and bloody grass.
	 */
	public static class BlockPlantNoItem extends BlockPlant implements INoItemBlock
	{
		@SafeVarargs
		public BlockPlantNoItem(String name, Supplier<? extends Block>... soil)
		{
			// Only the herb is fixed to null; the soil array is passed through as given.
			super(name, null, soil);
		}
	}
	
	/**
	 * Thorny bushes hurt the living things that touch them.
	 */
	public static class BlockThorns extends BlockPlantNoItem
	{
		/**
		 * The amount handed to func_70097_a on each contact call, set once in the constructor.
		 */
		private final float damage;
		
		@SafeVarargs
		public BlockThorns(String name, float damage, Supplier<? extends Block>... soil)
		{
			super(name, soil);
			this.damage = damage;
		}
		
		@Override
		public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
		{
			// Nothing happens when field_72995_K is true or when the entity is not an
			// EntityLivingBase, such as a dropped item. Otherwise each call deals the full damage
			// with DamageSourcesTC.THORN_BUSHES.
			if(!worldIn.field_72995_K && entityIn instanceof EntityLivingBase)
				entityIn.func_70097_a(DamageSourcesTC.THORN_BUSHES, damage);
		}
	}
	
	/**
	 * A crate: opening its item rolls its loot table.
	 */
	public static class BlockCrate extends BlockBaseTC implements ICrate
	{
		/**
		 * The loot table id given at construction; for WOODEN_CRATE it is
		 * TerraLootManager.SURFACE_CHEST.
		 */
		private final ResourceLocation lootTable;
		
		public BlockCrate(String name, ResourceLocation lootTable)
		{
			super(Material.field_151575_d);
			// "wooden" becomes "crates/wooden", and the material is the same for every crate.
			func_149663_c("crates/" + name);
			this.lootTable = lootTable;
		}
		
		@Override
		public ResourceLocation getLootTable()
		{
			// Returns the stored id as is, with no lookup or roll done here.
			return lootTable;
		}
	}
}
