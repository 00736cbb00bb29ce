/*
 * Extends DamageSource with two flags, isCritical and spawnText, and provides fixed sources plus a
 * factory for player-caused damage. The factory returns an anonymous subclass that captures its
 * arguments. Each call therefore yields a source bound to one attacker, one intermediate entity
 * and fixed flag values.
 */
package tk.galdario.terraria.init;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class DamageSourcesTC extends DamageSource
{
	public static final DamageSourcesTC THORN_BUSHES = new DamageSourcesTC("terraria:thorn_bushes");
	public static final DamageSourcesTC DART_TRAP = new DamageSourcesTC("terraria:dart_trap")
	{
		@Override
		public ITextComponent func_151519_b(EntityLivingBase living)
		{
			// Uses the key death.terraria:dart_trap, with the entity's func_145748_c_ result as
			// its argument, or the text null when no entity is given.
			return new TextComponentTranslation("death.terraria:dart_trap", living == null ? "null" : living.func_145748_c_());
		}
	};
	public static final DamageSourcesTC FALLING_STAR = new DamageSourcesTC("terraria:falling_star")
	{
		@Override
		public ITextComponent func_151519_b(EntityLivingBase living)
		{
			return new TextComponentTranslation("death.terraria:falling_star", living == null ? "null" : living.func_145748_c_());
		}
	};
	
	public DamageSourcesTC(String damageTypeIn)
	{
		super(damageTypeIn);
	}
	
	public static DamageSourcesTC causeTerrariaPlayerDamage(@Nullable EntityLivingBase attacker, @Nullable Entity intermediate, boolean crit)
	{
		// This form always sets text to true.
		return causeTerrariaPlayerDamage(attacker, intermediate, crit, true);
	}
	
	public static DamageSourcesTC causeTerrariaPlayerDamage(@Nullable EntityLivingBase attacker, @Nullable Entity intermediate, boolean crit, boolean text)
	{
		return new DamageSourcesTC("player")
		{
			@Override
			@Nullable
			public Entity func_76364_f()
			{
				// The two entity getters return the intermediate entity and the attacker
				// respectively, and either may be null.
				return intermediate;
			}
			
			@Override
			@Nullable
			public Entity func_76346_g()
			{
				return attacker;
			}
			
			@Nullable
			@Override
			public Vec3d func_188404_v()
			{
				// With no attacker, this returns null instead of reading a position.
				return attacker != null ? attacker.func_174791_d() : null;
			}
			
			@Override
			public boolean isCritical()
			{
				return crit;
			}
			
			@Override
			public boolean spawnText()
			{
				return text;
			}
		};
	}
	
	/**
	 * Defaults for the fixed sources: not critical, and text is spawned.
	 */
	public boolean isCritical()
	{
		return false;
	}
	
	public boolean spawnText()
	{
		return true;
	}
}
