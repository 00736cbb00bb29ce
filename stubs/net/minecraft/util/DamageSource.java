// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class DamageSource
{
	public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h();
	public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
	public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
	public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h();

	private boolean field_76374_o;
	private boolean field_76385_p;
	public String field_76373_n;

	public DamageSource(String damageType)
	{
		this.field_76373_n = damageType;
	}

	public boolean func_76363_c()
	{
		return this.field_76374_o;
	}

	public DamageSource func_76348_h()
	{
		this.field_76374_o = true;
		return this;
	}

	public DamageSource func_76359_i()
	{
		this.field_76385_p = true;
		return this;
	}

	/** The entity that dealt the damage directly, such as a projectile; here the responsible one. */
	public Entity func_76364_f()
	{
		return this.func_76346_g();
	}

	/** The entity responsible for the damage; none for a plain source. */
	public Entity func_76346_g()
	{
		return null;
	}

	public Vec3d func_188404_v()
	{
		return null;
	}

	public ITextComponent func_151519_b(EntityLivingBase entity)
	{
		return new TextComponentTranslation("death.attack." + this.field_76373_n, entity.func_145748_c_());
	}
}
