package tk.galdario.terraria.buff.buffs;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.minions.MinionBabySlime;
import tk.galdario.terraria.utils.Translator;

/**
 * Stands for the player's baby slimes: the slime staff applies it for a long time, it ends when no
 * baby slime is left, and the slimes go away once it ends (see MinionBabySlime).
 */
public class BuffBabySlime
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/baby_slime.png");
	
	@Override
	public String getUID()
	{
		return "baby_slime";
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
		// The server counts the slimes; the client's list is only what the server sent.
		if(entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K)
		{
			PlayerDataTC pd = PlayerDataTC.get((EntityPlayer) entity);
			if(pd != null && pd.minions().countMinionsOfType(MinionBabySlime.class) <= 0)
				buffs.removeBuff(this);
		}
	}
	
	@Override
	public ResourceLocation getIconLocation()
	{
		return ICON;
	}
	
	@Override
	public boolean isPositive()
	{
		return true;
	}
	
	@Override
	public boolean showDuration()
	{
		return false;
	}
}
