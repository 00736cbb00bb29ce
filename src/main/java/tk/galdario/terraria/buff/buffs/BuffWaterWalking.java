/*
 * Defines a positive buff that, on every tick, writes the boolean key "terraria.walkOnWater" as
 * true into the entity's NBT compound from getEntityData(). The class writes this flag but does
 * not read it.
 */
package tk.galdario.terraria.buff.buffs;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.tooltip.StringTooltipElement;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.utils.Translator;

public class BuffWaterWalking implements IBuff
{
	public static final ResourceLocation ICON = new ResourceLocation("terraria", "textures/buffs/water_walking.png");

	@Override
	public String getUID()
	{
		return "water_walking";
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(EntityPlayer player, int amplifier, int ticksLeft, TooltipBody info)
	{
		info.append(new StringTooltipElement(Translator.tooltip("buff.water_walking")));
	}

	@Override
	public void onTick(EntityLivingBase player, int amplifier, boolean isImmune, IBuffData buffs)
	{
		// Unlike the other ticking buffs here, this runs for any living entity, not only players.
		// It ignores amplifier, isImmune and buffs.
		NBTTagCompound data = player.getEntityData();
		// Writing the same true value on each tick keeps the key set for as long as the buff keeps
		// ticking.
		data.func_74757_a("terraria.walkOnWater", true);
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
