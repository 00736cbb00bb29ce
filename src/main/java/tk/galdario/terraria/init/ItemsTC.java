/*
 * Creates the mod's items as public static fields, so they all exist once the class is
 * initialised, ahead of any call to init. init collects them by reflection over this class's own
 * fields and appends the items ToolsTC returns. It registers each one under the "terraria" domain
 * with a tab from getTab, or none for the starfury star. While doing so it also adds artifacts,
 * tools and real weapons to ItemMaterial's modifier lists. gel is a separate helper that builds
 * tinted stacks from the GEL field.
 */
package tk.galdario.terraria.init;

import com.galdario.hammercore.internal.SimpleRegistration;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.ICustomTab;
import tk.galdario.terraria.api.items.IRareItem.ItemRarity;
import tk.galdario.terraria.api.items.ITool;
import tk.galdario.terraria.api.items.IWeapon;
import tk.galdario.terraria.api.items.ItemMaterial;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.items.ItemMultiMaterial;
import tk.galdario.terraria.items.ItemPotion;
import tk.galdario.terraria.items.ItemTerrariaGem;
import tk.galdario.terraria.items.ItemWrench;
import tk.galdario.terraria.items.ammo.ItemCoin;
import tk.galdario.terraria.items.ammo.arrows.ItemCursedArrow;
import tk.galdario.terraria.items.ammo.arrows.ItemFlamingArrow;
import tk.galdario.terraria.items.ammo.arrows.ItemHellfireArrow;
import tk.galdario.terraria.items.ammo.arrows.ItemJestersArrow;
import tk.galdario.terraria.items.ammo.arrows.ItemUnholyArrow;
import tk.galdario.terraria.items.ammo.arrows.ItemVenomArrow;
import tk.galdario.terraria.items.ammo.arrows.ItemWoodenArrow;
import tk.galdario.terraria.items.ammo.bullets.ItemChlorophyteBullet;
import tk.galdario.terraria.items.ammo.bullets.ItemCrystalBullet;
import tk.galdario.terraria.items.ammo.bullets.ItemCursedBullet;
import tk.galdario.terraria.items.ammo.bullets.ItemMeteorShot;
import tk.galdario.terraria.items.ammo.bullets.ItemMusketBall;
import tk.galdario.terraria.items.ammo.bullets.ItemSilverBullet;
import tk.galdario.terraria.items.artifact.ItemGuidePlantFiberCordage;
import tk.galdario.terraria.items.artifact.ItemObsidianSkull;
import tk.galdario.terraria.items.artifact.ItemRegenBand;
import tk.galdario.terraria.items.artifact.immunity.ItemBezoar;
import tk.galdario.terraria.items.artifact.immunity.ItemBlindfold;
import tk.galdario.terraria.items.artifact.magic.ItemNatureGift;
import tk.galdario.terraria.items.artifact.magic.ItemStarpowerBand;
import tk.galdario.terraria.items.artifact.movement.ItemAglet;
import tk.galdario.terraria.items.artifact.movement.ItemAnkletWind;
import tk.galdario.terraria.items.artifact.movement.ItemCloundInBottle;
import tk.galdario.terraria.items.artifact.movement.ItemHermesBoots;
import tk.galdario.terraria.items.artifact.movement.ItemIceSkates;
import tk.galdario.terraria.items.artifact.movement.ItemLuckyHorseshoe;
import tk.galdario.terraria.items.artifact.movement.ItemObsidianWaterWalkingBoots;
import tk.galdario.terraria.items.artifact.movement.ItemTsunamiInBottle;
import tk.galdario.terraria.items.artifact.movement.ItemWaterWalkingBoots;
import tk.galdario.terraria.items.artifact.movement.wings.ItemAngelWings;
import tk.galdario.terraria.items.artifact.movement.wings.ItemDemonWings;
import tk.galdario.terraria.items.artifact.movement.wings.ItemFairyWings;
import tk.galdario.terraria.items.artifact.movement.wings.dev.ItemAshrymanWings;
import tk.galdario.terraria.items.artifact.movement.wings.dev.ItemFLambWings;
import tk.galdario.terraria.items.artifact.movement.wings.dev.ItemGanzaWings;
import tk.galdario.terraria.items.artifact.movement.wings.dev.ItemJaeWings;
import tk.galdario.terraria.items.artifact.movement.wings.dev.ItemZeithWings;
import tk.galdario.terraria.items.artifact.vanity.ItemJungleRose;
import tk.galdario.terraria.items.magic.ItemFlowerOfFire;
import tk.galdario.terraria.items.magic.ItemMagicMirror;
import tk.galdario.terraria.items.magic.ItemSlimeStaff;
import tk.galdario.terraria.items.magic.ItemWandOfSparking;
import tk.galdario.terraria.items.materials.ItemFallenStar;
import tk.galdario.terraria.items.materials.ItemIngot;
import tk.galdario.terraria.items.materials.ItemWire;
import tk.galdario.terraria.items.misc.ItemBiomePowder;
import tk.galdario.terraria.items.misc.ItemHerbBag;
import tk.galdario.terraria.items.seeds.ItemGrassSeeds;
import tk.galdario.terraria.items.seeds.ItemJugleSeeds;
import tk.galdario.terraria.items.seeds.ItemMushroomGrassSeeds;
import tk.galdario.terraria.items.throwables.ItemBomb;
import tk.galdario.terraria.items.throwables.ItemBombBouncy;
import tk.galdario.terraria.items.throwables.ItemBombSticky;
import tk.galdario.terraria.items.throwables.ItemBouncyGlowstick;
import tk.galdario.terraria.items.throwables.ItemDynamite;
import tk.galdario.terraria.items.throwables.ItemDynamiteBouncy;
import tk.galdario.terraria.items.throwables.ItemDynamiteSticky;
import tk.galdario.terraria.items.throwables.ItemGlowstick;
import tk.galdario.terraria.items.throwables.ItemGrenade;
import tk.galdario.terraria.items.throwables.ItemGrenadeBouncy;
import tk.galdario.terraria.items.throwables.ItemGrenadeSticky;
import tk.galdario.terraria.items.throwables.ItemPoisonedKnife;
import tk.galdario.terraria.items.throwables.ItemShuriken;
import tk.galdario.terraria.items.throwables.ItemStickyGlowstick;
import tk.galdario.terraria.items.throwables.ItemThrowingKnife;
import tk.galdario.terraria.items.tools.weapons.DevAshrymanSword;
import tk.galdario.terraria.items.tools.weapons.DevRainbowSword;
import tk.galdario.terraria.items.tools.weapons.guns.DevJaeGlock;
import tk.galdario.terraria.items.tools.weapons.guns.ItemBoomstick;
import tk.galdario.terraria.items.tools.weapons.guns.ItemHandgun;
import tk.galdario.terraria.items.tools.weapons.guns.ItemMinishark;
import tk.galdario.terraria.items.tools.weapons.guns.ItemMusket;
import tk.galdario.terraria.items.tools.weapons.guns.ItemRevolver;

/**
 * The mod's items, created when this class loads. init registers them, with the tools of
 * ToolsTC, under the ids their constructors give.
 */
public class ItemsTC
{
	/**
	 * Across the four coins the int argument grows by a factor of 100 per coin (1, 100, 10,000,
	 * 1,000,000) and the float argument doubles (25, 50, 100, 200).
	 */
	public static final ItemCoin COPPER_COIN = new ItemCoin("copper_coin", 1, 25F);
	public static final ItemCoin SILVER_COIN = new ItemCoin("silver_coin", 100, 50F);
	public static final ItemCoin GOLD_COIN = new ItemCoin("gold_coin", 10_000, 100F);
	public static final ItemCoin PLATINUM_COIN = new ItemCoin("platinum_coin", 1_000_000, 200F);
	
	/**
	 * The bars give a name and a rarity; the rarities rise from WHITE through BLUE, ORANGE,
	 * LIGHT_RED and LIME to CYAN for luminite.
	 */
	public static final ItemIngot COPPER_BAR = new ItemIngot("copper_ingot", ItemRarity.WHITE);
	public static final ItemIngot TIN_BAR = new ItemIngot("tin_ingot", ItemRarity.WHITE);
	/**
	 * Iron and lead are the only bars given a third argument, both ItemMaterial.ANY_IRON, so the
	 * two share that material.
	 */
	public static final ItemIngot IRON_BAR = new ItemIngot("iron_ingot", ItemRarity.WHITE, ItemMaterial.ANY_IRON);
	public static final ItemIngot LEAD_BAR = new ItemIngot("lead_ingot", ItemRarity.WHITE, ItemMaterial.ANY_IRON);
	public static final ItemIngot SILVER_BAR = new ItemIngot("silver_ingot", ItemRarity.WHITE);
	public static final ItemIngot TUNGSTEN_BAR = new ItemIngot("tungsten_ingot", ItemRarity.WHITE);
	public static final ItemIngot GOLD_BAR = new ItemIngot("gold_ingot", ItemRarity.WHITE);
	public static final ItemIngot PLATINUM_BAR = new ItemIngot("platinum_ingot", ItemRarity.WHITE);
	public static final ItemIngot METEORITE_BAR = new ItemIngot("meteorite_ingot", ItemRarity.BLUE);
	public static final ItemIngot DEMONITE_BAR = new ItemIngot("demonite_ingot", ItemRarity.BLUE);
	public static final ItemIngot CRIMTANE_BAR = new ItemIngot("crimtane_ingot", ItemRarity.BLUE);
	public static final ItemIngot HELLSTONE_BAR = new ItemIngot("hellstone_ingot", ItemRarity.ORANGE);
	public static final ItemIngot COBALT_BAR = new ItemIngot("cobalt_ingot", ItemRarity.LIGHT_RED);
	public static final ItemIngot PALLADIUM_BAR = new ItemIngot("palladium_ingot", ItemRarity.LIGHT_RED);
	public static final ItemIngot MYTHRIL_BAR = new ItemIngot("mythril_ingot", ItemRarity.LIGHT_RED);
	public static final ItemIngot ORICHALCUM_BAR = new ItemIngot("orichalcum_ingot", ItemRarity.LIGHT_RED);
	public static final ItemIngot ADAMANTITE_BAR = new ItemIngot("adamantite_ingot", ItemRarity.LIGHT_RED);
	public static final ItemIngot TITANIUM_BAR = new ItemIngot("titanium_ingot", ItemRarity.LIGHT_RED);
	public static final ItemIngot CHLOROPHYTE_BAR = new ItemIngot("chlorophyte_ingot", ItemRarity.LIME);
	public static final ItemIngot LUMINITE_BAR = new ItemIngot("luminite_ingot", ItemRarity.CYAN);
	
	/**
	 * The gems that the gem ores drop; their ores are named "ore/" plus the gem name.
	 */
	public static final ItemTerrariaGem AMETHYST = new ItemTerrariaGem("amethyst", ItemRarity.WHITE);
	public static final ItemTerrariaGem TOPAZ = new ItemTerrariaGem("topaz", ItemRarity.WHITE);
	public static final ItemTerrariaGem SAPPHIRE = new ItemTerrariaGem("sapphire", ItemRarity.WHITE);
	public static final ItemTerrariaGem EMERALD = new ItemTerrariaGem("emerald", ItemRarity.WHITE);
	public static final ItemTerrariaGem RUBY = new ItemTerrariaGem("ruby", ItemRarity.WHITE);
	public static final ItemTerrariaGem DIAMOND = new ItemTerrariaGem("diamond", ItemRarity.WHITE);
	public static final ItemTerrariaGem AMBER = new ItemTerrariaGem("amber", ItemRarity.WHITE);
	
	public static final ItemFallenStar FALLEN_STAR = new ItemFallenStar("fallen_star", ItemRarity.WHITE);
	public static final ItemWire WIRE = new ItemWire("wire", ItemRarity.WHITE);
	/**
	 * These materials share one class and differ only in name and rarity.
	 */
	public static final ItemMultiMaterial GEL = new ItemMultiMaterial("gel", ItemRarity.WHITE);
	public static final ItemMultiMaterial PINK_GEL = new ItemMultiMaterial("pink_gel", ItemRarity.BLUE);
	public static final ItemMultiMaterial CURSED_FLAME = new ItemMultiMaterial("cursed_flame", ItemRarity.ORANGE);
	public static final ItemMultiMaterial VIAL_OF_VENOM = new ItemMultiMaterial("vial_of_venom", ItemRarity.ORANGE);
	public static final ItemMultiMaterial WORM_TOOTH = new ItemMultiMaterial("worm_tooth", ItemRarity.WHITE);
	public static final ItemMultiMaterial ROTTEN_CHUNK = new ItemMultiMaterial("rotten_chunk", ItemRarity.WHITE);
	public static final ItemMultiMaterial SILK = new ItemMultiMaterial("silk", ItemRarity.WHITE);
	public static final ItemMultiMaterial HEART = new ItemMultiMaterial("heart", ItemRarity.WHITE);
	public static final ItemMultiMaterial MANA_STAR = new ItemMultiMaterial("mana_star", ItemRarity.WHITE);
	/**
	 * Only the starfury star's renderer shows this item; it goes in no creative tab.
	 */
	public static final ItemMultiMaterial STARFURY_STAR = new ItemMultiMaterial("starfury_star", ItemRarity.WHITE);
	/**
	 * No class of the tree shoots the space gun's laser or cuts wire, so these two are plain items
	 * under their names.
	 */
	public static final ItemMultiMaterial SPACE_GUN = new ItemMultiMaterial("space_gun", ItemRarity.GREEN);
	public static final ItemMultiMaterial WIRE_CUTTER = new ItemMultiMaterial("wire_cutter", ItemRarity.BLUE);
	
	public static final ItemMultiMaterial DAYBLOOM = new ItemMultiMaterial("daybloom", ItemRarity.WHITE);
	public static final ItemMultiMaterial MOONGLOW = new ItemMultiMaterial("moonglow", ItemRarity.WHITE);
	public static final ItemMultiMaterial BLINKROOT = new ItemMultiMaterial("blinkroot", ItemRarity.WHITE);
	public static final ItemMultiMaterial DEATHWEED = new ItemMultiMaterial("deathweed", ItemRarity.WHITE);
	public static final ItemMultiMaterial WATERLEAF = new ItemMultiMaterial("waterleaf", ItemRarity.WHITE);
	public static final ItemMultiMaterial FIREBLOSSOM = new ItemMultiMaterial("fireblossom", ItemRarity.WHITE);
	public static final ItemMultiMaterial SHIVERTHORN = new ItemMultiMaterial("shiverthorn", ItemRarity.WHITE);
	/**
	 * The herb bag's constructor takes no arguments, so its name and rarity come from the class
	 * itself.
	 */
	public static final ItemHerbBag HERB_BAG = new ItemHerbBag();
	
	/**
	 * Durations are in ticks.
	 */
	public static final ItemPotion LESSER_HEALING_POTION = new ItemPotion("lesser_healing_potion", new ItemPotion.BuffInfoHeal(50));
	public static final ItemPotion HEALING_POTION = new ItemPotion("healing_potion", new ItemPotion.BuffInfoHeal(100));
	/**
	 * At Minecraft's 20 ticks a second, 9600 ticks is 8 minutes, 6000 is 5, 4800 is 4, 2400 is 2,
	 * and the builder potion's 18000 is 15.
	 */
	public static final ItemPotion SWIFTNESS_POTION = new ItemPotion("swiftness_potion", new ItemPotion.BuffInfo(BuffsTC.SWIFTNESS, 9600));
	public static final ItemPotion IRONSKIN_POTION = new ItemPotion("ironskin_potion", new ItemPotion.BuffInfo(BuffsTC.IRONSKIN, 9600));
	public static final ItemPotion SPELUNKER_POTION = new ItemPotion("spelunker_potion", new ItemPotion.BuffInfo(BuffsTC.SPELUNKER, 6000));
	public static final ItemPotion MINING_POTION = new ItemPotion("mining_potion", new ItemPotion.BuffInfo(BuffsTC.MINING, 9600));
	public static final ItemPotion REGENERATION_POTION = new ItemPotion("regeneration_potion", new ItemPotion.BuffInfo(BuffsTC.REGENERATION, 9600));
	public static final ItemPotion AMMO_RESERVATION_POTION = new ItemPotion("ammo_reservation_potion", new ItemPotion.BuffInfo(BuffsTC.AMMO_RESERVATION, 4800));
	public static final ItemPotion SHINE_POTION = new ItemPotion("shine_potion", new ItemPotion.BuffInfo(BuffsTC.SHINE, 6000));
	public static final ItemPotion MAGIC_POWER_POTION = new ItemPotion("magic_power_potion", new ItemPotion.BuffInfo(BuffsTC.MAGIC_POWER, 2400));
	public static final ItemPotion BUILDER_POTION = new ItemPotion("builder_potion", new ItemPotion.BuffInfo(BuffsTC.BUILDER, 18000));
	public static final ItemPotion WATER_WALKING_POTION = new ItemPotion("water_walking_potion", new ItemPotion.BuffInfo(BuffsTC.WATER_WALKING, 6000));
	/**
	 * Recalls like the magic mirror, which is the class of the tree that does it.
	 */
	public static final ItemMagicMirror RECALL_POTION = new ItemMagicMirror("recall_potion");
	
	/**
	 * The arrows, bullets, throwables and guns below have no-argument constructors, so each class
	 * supplies its own name and settings.
	 */
	public static final ItemWoodenArrow WOODEN_ARROW = new ItemWoodenArrow();
	public static final ItemFlamingArrow FLAMING_ARROW = new ItemFlamingArrow();
	public static final ItemUnholyArrow UNHOLY_ARROW = new ItemUnholyArrow();
	public static final ItemJestersArrow JESTERS_ARROW = new ItemJestersArrow();
	public static final ItemHellfireArrow HELLFIRE_ARROW = new ItemHellfireArrow();
	public static final ItemCursedArrow CURSED_ARROW = new ItemCursedArrow();
	public static final ItemVenomArrow VENOM_ARROW = new ItemVenomArrow();
	
	public static final ItemMusketBall MUSKET_BALL = new ItemMusketBall();
	public static final ItemSilverBullet SILVER_BULLET = new ItemSilverBullet();
	public static final ItemMeteorShot METEOR_SHOT = new ItemMeteorShot();
	public static final ItemCrystalBullet CRYSTAL_BULLET = new ItemCrystalBullet();
	public static final ItemCursedBullet CURSED_BULLET = new ItemCursedBullet();
	public static final ItemChlorophyteBullet CHLOROPHYTE_BULLET = new ItemChlorophyteBullet();
	
	public static final ItemBomb BOMB = new ItemBomb();
	public static final ItemBombSticky BOMB_STICKY = new ItemBombSticky();
	public static final ItemBombBouncy BOMB_BOUNCY = new ItemBombBouncy();
	public static final ItemDynamite DYNAMITE = new ItemDynamite();
	public static final ItemDynamiteSticky DYNAMITE_STICKY = new ItemDynamiteSticky();
	public static final ItemDynamiteBouncy DYNAMITE_BOUNCY = new ItemDynamiteBouncy();
	public static final ItemGrenade GRENADE = new ItemGrenade();
	public static final ItemGrenadeSticky GRENADE_STICKY = new ItemGrenadeSticky();
	public static final ItemGrenadeBouncy GRENADE_BOUNCY = new ItemGrenadeBouncy();
	public static final ItemGlowstick GLOWSTICK = new ItemGlowstick();
	public static final ItemStickyGlowstick STICKY_GLOWSTICK = new ItemStickyGlowstick();
	public static final ItemBouncyGlowstick BOUNCY_GLOWSTICK = new ItemBouncyGlowstick();
	public static final ItemThrowingKnife THROWING_KNIFE = new ItemThrowingKnife();
	public static final ItemPoisonedKnife POISONED_KNIFE = new ItemPoisonedKnife();
	public static final ItemShuriken SHURIKEN = new ItemShuriken();
	
	public static final ItemHandgun HANDGUN = new ItemHandgun();
	public static final ItemRevolver REVOLVER = new ItemRevolver();
	public static final ItemMusket MUSKET = new ItemMusket();
	public static final ItemBoomstick BOOMSTICK = new ItemBoomstick();
	public static final ItemMinishark MINISHARK = new ItemMinishark();
	public static final ItemFlowerOfFire FLOWER_OF_FIRE = new ItemFlowerOfFire();
	public static final ItemWandOfSparking WAND_OF_SPARKING = new ItemWandOfSparking();
	public static final ItemSlimeStaff SLIME_STAFF = new ItemSlimeStaff();
	/**
	 * The magic mirror uses the same class as the recall potion and differs only in its name.
	 */
	public static final ItemMagicMirror MAGIC_MIRROR = new ItemMagicMirror("magic_mirror");
	
	/**
	 * One wrench per wire colour of WiresTC; the ids are read when the wrench is used, after
	 * WiresTC has registered them.
	 */
	public static final ItemWrench RED_WRENCH = new ItemWrench("red_wrench", () -> WiresTC.RED_WIRE_ID);
	public static final ItemWrench GREEN_WRENCH = new ItemWrench("green_wrench", () -> WiresTC.GREEN_WIRE_ID);
	public static final ItemWrench BLUE_WRENCH = new ItemWrench("blue_wrench", () -> WiresTC.BLUE_WIRE_ID);
	public static final ItemWrench YELLOW_WRENCH = new ItemWrench("yellow_wrench", () -> WiresTC.YELLOW_WIRE_ID);
	public static final ItemWrench PURPLE_WRENCH = new ItemWrench("purple_wrench", () -> WiresTC.PURPLE_WIRE_ID);
	
	/**
	 * Each powder pairs a name with the WorldBiomeType it is given, here the forest, corruption
	 * and crimson types.
	 */
	public static final ItemBiomePowder PURIFICATION_POWDER = new ItemBiomePowder("purification", WorldBiomeType.FOREST);
	public static final ItemBiomePowder VILE_POWDER = new ItemBiomePowder("vile", WorldBiomeType.CORRUPTION);
	public static final ItemBiomePowder VICIOUS_POWDER = new ItemBiomePowder("vicious", WorldBiomeType.CRIMSON);
	
	public static final ItemGrassSeeds GRASS_SEEDS = new ItemGrassSeeds();
	public static final ItemJugleSeeds JUNGLE_SEEDS = new ItemJugleSeeds();
	public static final ItemMushroomGrassSeeds MUSHROOM_GRASS_SEEDS = new ItemMushroomGrassSeeds();
	
	public static final ItemRegenBand BAND_REGEN = new ItemRegenBand();
	/**
	 * Two items share the starpower band class and differ only by name.
	 */
	public static final ItemStarpowerBand BAND_STARPOWER = new ItemStarpowerBand("band_starpower");
	public static final ItemStarpowerBand BAND_MANA_REGEN = new ItemStarpowerBand("band_mana_regen");
	public static final ItemNatureGift NATURE_GIFT = new ItemNatureGift();
	public static final ItemJungleRose JUNGLE_ROSE = new ItemJungleRose();
	public static final ItemObsidianSkull OBSIDIAN_SKULL = new ItemObsidianSkull();
	public static final ItemBezoar BEZOAR = new ItemBezoar();
	public static final ItemBlindfold BLINDFOLD = new ItemBlindfold();
	public static final ItemGuidePlantFiberCordage GUIDE_TO_PLANT_FIBER_CORDAGE = new ItemGuidePlantFiberCordage();
	public static final ItemAglet AGLET = new ItemAglet();
	public static final ItemAnkletWind ANKLET_WIND = new ItemAnkletWind();
	public static final ItemHermesBoots HERMES_BOOTS = new ItemHermesBoots("hermes_boots");
	public static final ItemIceSkates ICE_SKATES = new ItemIceSkates();
	public static final ItemLuckyHorseshoe LUCKY_HORSESHOE = new ItemLuckyHorseshoe();
	public static final ItemWaterWalkingBoots WATER_WALKING_BOOTS = new ItemWaterWalkingBoots();
	public static final ItemObsidianWaterWalkingBoots OBSIDIAN_WATER_WALKING_BOOTS = new ItemObsidianWaterWalkingBoots();
	/**
	 * Both bottle items share one class and differ only in name and the double passed after it, .5
	 * against .7.
	 */
	public static final ItemCloundInBottle CLOUD_IN_A_BOTTLE = new ItemCloundInBottle("cloud_in_a_bottle", .5);
	public static final ItemCloundInBottle FART_IN_A_JAR = new ItemCloundInBottle("fart_in_a_jar", .7);
	public static final ItemTsunamiInBottle TSUNAMI_IN_A_BOTTLE = new ItemTsunamiInBottle();
	public static final ItemAngelWings ANGEL_WINGS = new ItemAngelWings();
	public static final ItemDemonWings DEMON_WINGS = new ItemDemonWings();
	public static final ItemFairyWings FAIRY_WINGS = new ItemFairyWings();
	
	/**
	 * These eight items are ordinary static fields, so init registers them like the rest.
	 */
	public static final ItemAshrymanWings DEV_KESTREL_WINGS = new ItemAshrymanWings();
	public static final ItemFLambWings DEV_MARLOW_WINGS = new ItemFLambWings();
	public static final ItemGanzaWings DEV_TOBIN_WINGS = new ItemGanzaWings();
	public static final ItemJaeWings DEV_ORRIN_WINGS = new ItemJaeWings();
	public static final ItemZeithWings DEV_PERRIN_WINGS = new ItemZeithWings();
	public static final DevAshrymanSword DEV_STORMVALE = new DevAshrymanSword();
	public static final DevRainbowSword DEV_RAINBOW_SWORD = new DevRainbowSword();
	public static final DevJaeGlock DEV_ROWAN_GLOCK = new DevJaeGlock();
	
	/**
	 * Gel tinted with a slime's colour, which the gel's item colour reads from "GelColor".
	 */
	public static ItemStack gel(int count, int color)
	{
		// GEL.stack builds a plain gel stack of count items; the colour is added to it afterwards.
		ItemStack stack = GEL.stack(count);
		// A fresh compound is filled and set as the stack's tag, so any tag the stack already had
		// is replaced rather than merged.
		NBTTagCompound nbt = new NBTTagCompound();
		// The colour is stored as an int, so the stack keeps the full value that was passed in.
		nbt.func_74768_a("GelColor", color);
		stack.func_77982_d(nbt);
		return stack;
	}
	
	/**
	 * Registers every item of this class, in the order of the fields, then the tools of ToolsTC.
	 * Artifacts, tools and weapons also join the materials that item modifiers apply to.
	 */
	public static void init()
	{
		// Items are gathered into a list first so that the ToolsTC items can be appended and all
		// of them handled by the same loop.
		List<Item> items = new ArrayList<>();
		// Only this class's own fields are scanned, not inherited ones. Non-static fields and
		// fields whose type is not an Item are skipped.
		for(Field f : ItemsTC.class.getDeclaredFields())
			if(Modifier.isStatic(f.getModifiers()) && Item.class.isAssignableFrom(f.getType()))
				try
				{
					// The field is static, so get takes null for the instance. The class is
					// already initialised because init is one of its own methods, so every field
					// holds its item.
					items.add((Item) f.get(null));
				} catch(IllegalAccessException e)
				{
					// A field that cannot be read is reported and left out, and the loop moves on
					// to the next one.
					e.printStackTrace();
				}
		// The ToolsTC items come after all of this class's items, so they are registered last.
		items.addAll(ToolsTC.getAllItems());
		for(Item item : items)
		{
			// Only the starfury star is registered with a null tab, which keeps it out of creative
			// tabs. Every other item gets the tab getTab chooses.
			SimpleRegistration.registerItem(item, "terraria", item == STARFURY_STAR ? null : getTab(item));
			// An item may land in both modifier lists if it is both an artifact and a tool or
			// weapon.
			if(item instanceof IArtifact)
				ItemMaterial.ARTIFACT_ITEM_MODIFIER_APLICABLE.add(item);
			// && binds tighter than ||, so any ITool is added, while an IWeapon is added only when
			// isActuallyAWeapon returns true. For example, a weapon whose isActuallyAWeapon is
			// false and which is not a tool stays out of the list.
			if(item instanceof ITool || item instanceof IWeapon && ((IWeapon) item).isActuallyAWeapon())
				ItemMaterial.TOOL_ITEM_MODIFIER_APLICABLE.add(item);
		}
	}
	
	/**
	 * The item's own tab where it names one, else the tab of its kind.
	 */
	private static CreativeTabs getTab(Item item)
	{
		// An ICustomTab whose getTab returns null falls through to the checks below, just like an
		// item without the interface.
		CreativeTabs tab = item instanceof ICustomTab ? ((ICustomTab) item).getTab() : null;
		if(tab != null)
			return tab;
		// The order of these checks decides ties: an item that is both a tool and an artifact
		// lands in the tools tab.
		if(item instanceof ITool)
			return CreativeTabsTC.TAB_TOOLS;
		if(item instanceof IArtifact)
			return CreativeTabsTC.TAB_ACCESSORIES;
		// Anything that is neither a tool nor an artifact, including weapons that are not tools,
		// goes to the general items tab.
		return CreativeTabsTC.TAB_ITEMS;
	}
}
