/*
 * A positive buff that gives a player a small extra push each tick through func_191958_b, and
 * ignores other entities and the amplifier. Its tooltip is the shared increased_movement_speed
 * line filled with 10, not a key under its UID.
 */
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
import tk.galdario.terraria.utils.Translator;

/**
 * 10% more movement speed, pushed as BuffSwiftness pushes its 25%.
 */
public class BuffHappy
		implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/happy.png");
	
	@Override
	public String getUID()
	{
		return "happy";
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("increased_movement_speed", 10)));
	}
	
	@Override
	public void onTick(EntityLivingBase entity, int amplifier, boolean isImmune, IBuffData buffs)
	{
		if(entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entity;
			// All three conditions must hold or the tick does nothing. The middle one needs
			// field_191988_bg above zero, so a zero or negative value gets no push.
			if(!player.field_71075_bZ.field_75100_b && player.field_191988_bg > 0 && player.field_70122_E)
			{
				float bonus = .01F;
				// When func_70090_H is true, the push is halved from 0.01 to 0.005.
				if(player.func_70090_H())
					bonus /= 2.0F;
				// The bonus goes in as the third argument, with the first two at zero and the last
				// at 1.0.
				player.func_191958_b(0.0F, 0.0F, bonus, 1.0F);
			}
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
