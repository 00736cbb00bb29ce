/*
 * Defines a positive buff that gives players a small extra push each tick when three player
 * conditions hold. The push is halved when func_70090_H() is true. The tooltip shows the value 25.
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

public class BuffSwiftness implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/swiftness.png");

	@Override
	public String getUID()
	{
		return "swiftness";
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("increased_movement_speed", 25)));
	}

	@Override
	public void onTick(EntityLivingBase entity, int amplifier, boolean isImmune, IBuffData buffs)
	{
		if(entity instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entity;
			// All three checks must pass: field_71075_bZ.field_75100_b must be false,
			// field_191988_bg must be above zero, and field_70122_E must be true. Otherwise no
			// bonus is applied that tick.
			if(!player.field_71075_bZ.field_75100_b && player.field_191988_bg > 0 && player.field_70122_E)
			{
				float bonus = .025f;

				if(player.func_70090_H())
					bonus /= 2.0F;

				// The bonus goes in as the third argument, with 1.0F as the fourth, so the call
				// receives either 0.025 or 0.0125.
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
}
