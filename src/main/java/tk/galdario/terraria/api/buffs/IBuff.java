package tk.galdario.terraria.api.buffs;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.tooltip.TooltipBody;

/**
 * A timed effect on a living entity. The UID names it in saved data and in the buff API. The hooks
 * get whether the entity is immune, which they may use to do nothing.
 */
public interface IBuff
{
	String getUID();
	
	ResourceLocation getIconLocation();
	
	/**
	 * A positive buff is a blessing; players may remove it themselves.
	 */
	boolean isPositive();
	
	default boolean showDuration()
	{
		return true;
	}
	
	@SideOnly(Side.CLIENT)
	default void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
	}
	
	/**
	 * Called once per tick while active.
	 */
	default void onTick(EntityLivingBase entity, int amplifier, boolean isImmune, IBuffData buffs)
	{
	}
	
	default void onApply(EntityLivingBase entity, int amplifier, IBuffData buffs, boolean isImmune)
	{
	}
	
	default void onRemove(EntityLivingBase entity, int amplifier, IBuffData buffs, boolean isImmune)
	{
	}
}
