/*
 * Creates every buff and debuff instance as a static constant and hands each one to the buff API
 * in initialize. initialize reads the API from IBuffAPI.BuffAPIProvider.buffApi once, before its
 * loop, so that field needs to hold the API before the call.
 */
package tk.galdario.terraria.init;

import java.lang.reflect.Field;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.buffs.IBuffAPI;
import tk.galdario.terraria.buff.buffs.BuffAmmoReservation;
import tk.galdario.terraria.buff.buffs.BuffBabySlime;
import tk.galdario.terraria.buff.buffs.BuffBanner;
import tk.galdario.terraria.buff.buffs.BuffBuilder;
import tk.galdario.terraria.buff.buffs.BuffClairvoyance;
import tk.galdario.terraria.buff.buffs.BuffCozyFire;
import tk.galdario.terraria.buff.buffs.BuffCreative;
import tk.galdario.terraria.buff.buffs.BuffHappy;
import tk.galdario.terraria.buff.buffs.BuffHeartLamp;
import tk.galdario.terraria.buff.buffs.BuffIronskin;
import tk.galdario.terraria.buff.buffs.BuffMagicPower;
import tk.galdario.terraria.buff.buffs.BuffMining;
import tk.galdario.terraria.buff.buffs.BuffRegeneration;
import tk.galdario.terraria.buff.buffs.BuffShine;
import tk.galdario.terraria.buff.buffs.BuffSpelunker;
import tk.galdario.terraria.buff.buffs.BuffStarInABottle;
import tk.galdario.terraria.buff.buffs.BuffSwiftness;
import tk.galdario.terraria.buff.buffs.BuffWaterWalking;
import tk.galdario.terraria.buff.debuffs.DebuffBurning;
import tk.galdario.terraria.buff.debuffs.DebuffCursedInferno;
import tk.galdario.terraria.buff.debuffs.DebuffDarkness;
import tk.galdario.terraria.buff.debuffs.DebuffPoisoned;
import tk.galdario.terraria.buff.debuffs.DebuffPotionSickness;
import tk.galdario.terraria.buff.debuffs.DebuffVenom;

public class BuffsTC
{
	public static final BuffHappy HAPPY = new BuffHappy();
	public static final BuffSpelunker SPELUNKER = new BuffSpelunker();
	public static final BuffRegeneration REGENERATION = new BuffRegeneration();
	public static final BuffMining MINING = new BuffMining();
	public static final BuffAmmoReservation AMMO_RESERVATION = new BuffAmmoReservation();
	public static final BuffSwiftness SWIFTNESS = new BuffSwiftness();
	public static final BuffBabySlime BABY_SLIME = new BuffBabySlime();
	public static final BuffIronskin IRONSKIN = new BuffIronskin();
	public static final BuffShine SHINE = new BuffShine();
	public static final BuffCreative CREATIVE = new BuffCreative();
	public static final BuffStarInABottle STAR_IN_A_BOTTLE = new BuffStarInABottle();
	public static final BuffHeartLamp HEART_LAMP = new BuffHeartLamp();
	public static final BuffCozyFire COZY_FIRE = new BuffCozyFire();
	public static final BuffMagicPower MAGIC_POWER = new BuffMagicPower();
	public static final BuffBuilder BUILDER = new BuffBuilder();
	public static final BuffWaterWalking WATER_WALKING = new BuffWaterWalking();
	public static final BuffClairvoyance CLAIRVOYANCE = new BuffClairvoyance();
	public static final BuffBanner BANNER = new BuffBanner();
	
	/**
	 * Debuffs register through the same loop as the buffs above. Their grouping here means nothing
	 * to the code.
	 */
	public static final DebuffPotionSickness POTION_SICKNESS = new DebuffPotionSickness();
	public static final DebuffBurning BURNING = new DebuffBurning();
	public static final DebuffPoisoned POISONED = new DebuffPoisoned();
	public static final DebuffCursedInferno CURSED_INFERNO = new DebuffCursedInferno();
	public static final DebuffVenom VENOM = new DebuffVenom();
	public static final DebuffDarkness DARKNESS = new DebuffDarkness();
	
	/**
	 * Declared as IBuff with a null value. Because the loop matches fields by declared type, this
	 * field is read too, and its null is passed to registerBuff like the others.
	 */
	public static final IBuff CONFUSED = null;
	
	public static void initialize()
	{
		IBuffAPI api = IBuffAPI.BuffAPIProvider.buffApi;
		// Reflection picks up every declared field whose type is IBuff or a subtype, so a new
		// constant is registered without changing this method. getDeclaredFields returns fields in
		// no guaranteed order.
		for(Field f : BuffsTC.class.getDeclaredFields())
		{
			if(IBuff.class.isAssignableFrom(f.getType()))
				try
				{
					// f.get(null) reads the field as a static field, which every matching field
					// here is.
					IBuff buff = (IBuff) f.get(null);
					api.registerBuff(buff);
				} catch(Throwable error)
				{
					// Catching Throwable keeps one failing buff from stopping the rest; the error
					// is only printed.
					error.printStackTrace();
				}
		}
	}
}
