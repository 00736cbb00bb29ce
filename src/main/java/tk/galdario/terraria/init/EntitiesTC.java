/*
 * Registers each of the mod's entities with Forge when init is called, all under the "terraria"
 * domain. Every call in init ends in the two-argument register, which builds the EntityEntry,
 * registers it and returns it. The four-argument overload then attaches a spawn egg to that
 * returned entry, and slime feeds it a second colour derived from the first. The minion and the
 * projectiles skip the egg step.
 */
package tk.galdario.terraria.init;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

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
import tk.galdario.terraria.entity.minions.MinionBabySlime;
import tk.galdario.terraria.entity.projectile.EntityEnchantedSword;
import tk.galdario.terraria.entity.projectile.EntityFallingStar;
import tk.galdario.terraria.entity.projectile.EntityFireFlowerCharge;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.entity.projectile.EntityLargeItem;
import tk.galdario.terraria.entity.projectile.EntitySpaceGunLaser;
import tk.galdario.terraria.entity.projectile.EntitySpark;
import tk.galdario.terraria.entity.projectile.EntityStarfuryStar;

/**
 * Registers the mod's entities in Forge's entity registry under "terraria:" ids; the mobs and
 * critters get spawn eggs. Where they spawn comes from the biomes.
 */
public class EntitiesTC
{
	public static void init()
	{
		// Slime eggs are the slime's colour, spotted with a darker shade of it
		slime(EntityGreenSlime.class, "green_slime", EntityGreenSlime.COLOR);
		slime(EntityBlueSlime.class, "blue_slime", EntityBlueSlime.COLOR);
		slime(EntityRedSlime.class, "red_slime", EntityRedSlime.COLOR);
		slime(EntityPurpleSlime.class, "purple_slime", EntityPurpleSlime.COLOR);
		slime(EntityYellowSlime.class, "yellow_slime", EntityYellowSlime.COLOR);
		slime(EntityBlackSlime.class, "black_slime", EntityBlackSlime.COLOR);
		slime(EntityJungleSlime.class, "jungle_slime", EntityJungleSlime.COLOR);
		slime(EntityPinkySlime.class, "pinky", EntityPinkySlime.COLOR);
		// From here on, the mobs and critters pass both egg colours directly: the first is the
		// egg's base and the second its spots.
		register(EntityDemonEye.class, "demon_eye", 0xF2F2F2, 0xB31A1A);
		register(EntityEaterOfSouls.class, "eater_of_souls", 0x6E5C8A, 0x3B2E4D);
		register(EntityCrimera.class, "crimera", 0x9E2A2A, 0x4D1010);
		register(EntityDrippler.class, "drippler", 0xC42B2B, 0x6B0F0F);
		register(EntityBunny.class, "bunny", 0xE8E0D8, 0xF2A7B8);
		register(EntityFirefly.class, "firefly", 0x3A3320, 0xB2FF33);
		register(EntityWorm.class, "worm", 0xD08A8A, 0x8C4F4F);
		
		// The minion and the projectiles go through the two-argument register, so they get a
		// registry entry but no spawn egg.
		register(MinionBabySlime.class, "baby_slime");
		
		register(EntityGeneralAmmo.class, "general_ammo");
		register(EntityLargeItem.class, "large_item");
		register(EntityEnchantedSword.class, "enchanted_sword");
		register(EntityFallingStar.class, "falling_star");
		register(EntityFireFlowerCharge.class, "fire_flower_charge");
		register(EntitySpaceGunLaser.class, "space_gun_laser");
		register(EntitySpark.class, "spark");
		register(EntityStarfuryStar.class, "starfury_star");
	}
	
	private static void slime(Class<? extends Entity> type, String name, int color)
	{
		// The shift binds tighter than the mask and halves each 8-bit channel, but it also moves
		// each channel's low bit into the top bit of the byte below. The 0x7F7F7F mask clears
		// those stray bits. For example, 0x41A0FF shifts to 0x20D07F, where green's 0x80 bit came
		// from red, and the mask gives 0x20507F.
		register(type, name, color, color >> 1 & 0x7F7F7F);
	}
	
	/**
	 * The entry's name is "terraria." plus name and its registry name is terraria:name. It is
	 * returned after registration so the four-argument overload can still set an egg on that same
	 * object.
	 */
	private static EntityEntry register(Class<? extends Entity> type, String name)
	{
		EntityEntry entry = new EntityEntry(type, "terraria." + name);
		entry.setRegistryName("terraria", name);
		ForgeRegistries.ENTITIES.register(entry);
		return entry;
	}
	
	private static void register(Class<? extends Entity> type, String name, int eggPrimary, int eggSecondary)
	{
		// The egg's id is the same terraria:name as the registry name, which ties the egg to the
		// entity it spawns.
		register(type, name).setEgg(new EntityList.EntityEggInfo(new ResourceLocation("terraria", name), eggPrimary, eggSecondary));
	}
}
