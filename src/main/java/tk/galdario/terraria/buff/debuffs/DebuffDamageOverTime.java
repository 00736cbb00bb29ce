package tk.galdario.terraria.buff.debuffs;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IDebuffDisablesHealthRegen;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.DamageSourcesTC;
import tk.galdario.terraria.utils.Translator;

/**
 * A debuff that hurts once a second, by its damage times (amplifier + 1), and stops passive health
 * regeneration while it lasts. Players take it past their defence; a mob hurt while the debuff has
 * an applier counts that applier as its attacker, so a kill by it drops coins for the player.
 */
public abstract class DebuffDamageOverTime
		implements IDebuffDisablesHealthRegen
{
	private final String uid;
	private final ResourceLocation icon;
	private final float damagePerSecond;
	
	protected DebuffDamageOverTime(String uid, float damagePerSecond)
	{
		this.uid = uid;
		this.icon = new ResourceLocation("terraria", "textures/buffs/" + uid + ".png");
		this.damagePerSecond = damagePerSecond;
	}
	
	/**
	 * The source of the hurt when no applier is known, and always for players.
	 */
	protected abstract DamageSource getDamageSource();
	
	@Override
	public String getUID()
	{
		return uid;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("buff." + getUID())));
	}
	
	@Override
	public void onTick(EntityLivingBase entity, int amplifier, boolean isImmune, IBuffData buffs)
	{
		if(isImmune || entity.field_70170_p.field_72995_K || entity.field_70173_aa % 20 != 0)
			return;
		float amount = damagePerSecond * (amplifier + 1);
		if(entity instanceof EntityPlayer)
		{
			PlayerDataTC pd = PlayerDataTC.get((EntityPlayer) entity);
			if(pd != null)
				pd.health().damage(amount, getDamageSource(), true);
		} else
		{
			EntityLivingBase applier = buffs.getBuffApplier(this);
			entity.func_70097_a(applier != null && applier != entity ? DamageSourcesTC.causeTerrariaPlayerDamage(applier, null, false) : getDamageSource(), amount);
		}
	}
	
	@Override
	public ResourceLocation getIconLocation()
	{
		return icon;
	}
	
	@Override
	public boolean isPositive()
	{
		return false;
	}
}
