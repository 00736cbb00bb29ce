/*
 * Holds per-damage-type modifiers for one player's damage and critical chance. The server
 * recomputes them on each tick by posting events, and they are read back when damage is dealt or
 * shown. For every damage type the tick posts a CalculateDamageAffectEvent and a
 * CalculateCritChanceEvent, then copies each event's multiplier and addition into four maps.
 * processDamage and getAuxCritChance combine those maps as addition plus value times multiplier,
 * and the client tooltip helpers run processDamage on the client player's data. The maps are saved
 * as one compound per type, keyed by the type's id.
 */
package tk.galdario.terraria.common.data.player.impl;

import com.galdario.hammercore.utils.base.EvtBus;

import it.unimi.dsi.fastutil.objects.Object2FloatArrayMap;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants.NBT;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.events.calc.CalculateCritChanceEvent;
import tk.galdario.terraria.api.events.calc.CalculateDamageAffectEvent;
import tk.galdario.terraria.api.items.IWeapon;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * Handles all the attack calculations for the player
 */
public class PlayerAttackData extends BasePlayerDataTC implements ITickable
{
	public PlayerAttackData(PlayerDataTC data)
	{
		super(data);
	}
	
	/**
	 * A type with no entry reads as 0 through getFloat. Only the damage multiplier is read with
	 * getOrDefault, so it falls back to 1 instead.
	 */
	public Object2FloatArrayMap<EnumDamageType> damageMultipliers = new Object2FloatArrayMap<>();
	public Object2FloatArrayMap<EnumDamageType> damageAdditions = new Object2FloatArrayMap<>();
	
	public Object2FloatArrayMap<EnumDamageType> critAdditions = new Object2FloatArrayMap<>();
	public Object2FloatArrayMap<EnumDamageType> critMultipliers = new Object2FloatArrayMap<>();
	
	public float aggressionIncrease = 0F;
	
	@Override
	public void func_73660_a()
	{
		// The maps are filled only on the server; a client copy changes only through readFromNBT.
		if(!data.player.field_70170_p.field_72995_K)
		{
			for(EnumDamageType type : EnumDamageType.getValues())
			{
				CalculateDamageAffectEvent e = new CalculateDamageAffectEvent(this, type);
				EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
				
				CalculateCritChanceEvent e2 = new CalculateCritChanceEvent(this, type);
				EvtBus.postSafe(MinecraftForge.EVENT_BUS, e2);
				
				// Both events are posted before anything is stored, so the maps take the values as
				// listeners left them.
				damageMultipliers.put(type, e.getMult());
				damageAdditions.put(type, e.getAdd());
				
				critMultipliers.put(type, e2.getMult());
				critAdditions.put(type, e2.getAdd());
			}
		}
	}
	
	public float processDamage(EnumDamageType type, float amount)
	{
		// With add 2, mult 1.5 and amount 10, the result is 2 + 10 * 1.5 = 17. A type never
		// computed has add 0 and mult 1, so its amount passes through unchanged.
		return damageAdditions.getFloat(type) + amount * damageMultipliers.getOrDefault(type, 1F);
	}
	
	public float getAuxCritChance(EnumDamageType type)
	{
		return getAuxCritChance(type, data.getSelectedItem());
	}
	
	public float getAuxCritChance(EnumDamageType type, ItemStack sel)
	{
		float heldCrit = 0F;
		// Only an item that implements IWeapon adds its own crit chance; an empty hand or any
		// other item adds 0.
		if(!sel.func_190926_b() && sel.func_77973_b() instanceof IWeapon)
		{
			IWeapon weapon = (IWeapon) sel.func_77973_b();
			heldCrit = weapon.getCritChance(sel, data);
		}
		// The crit multiplier has no fallback of 1, so a type with no entry keeps only its crit
		// addition. For example, add 4, held crit 10 and mult 1 give 14.
		return critAdditions.getFloat(type) + heldCrit * critMultipliers.getFloat(type);
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		
		for(EnumDamageType type : EnumDamageType.getValues())
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("id", type.id.toString());
			
			tag.func_74776_a("add", damageAdditions.getFloat(type));
			// The damage multiplier is saved with the same fallback of 1 that processDamage uses,
			// while the crit values are saved with 0.
			tag.func_74776_a("mult", damageMultipliers.getOrDefault(type, 1F));
			tag.func_74776_a("cmult", critMultipliers.getFloat(type));
			tag.func_74776_a("cadd", critAdditions.getFloat(type));
			list.func_74742_a(tag);
		}
		
		nbt.func_74782_a("Types", list);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		NBTTagList list = nbt.func_150295_c("Types", NBT.TAG_COMPOUND);
		
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			EnumDamageType type = EnumDamageType.byId(new ResourceLocation(tag.func_74779_i("id")));
			// Entries with unknown ids are skipped, and types absent from the tag keep their
			// current values.
			if(type != null)
			{
				float add = tag.func_74760_g("add");
				float mult = tag.func_74760_g("mult");
				damageAdditions.put(type, add);
				damageMultipliers.put(type, mult);
				
				critMultipliers.put(type, tag.func_74760_g("cmult"));
				critAdditions.put(type, tag.func_74760_g("cadd"));
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	public static int processDamageTooltip(EnumDamageType type, int originDamage)
	{
		// Rounds to the nearest whole number for display, using the client player's last synced
		// modifiers.
		return Math.round(PlayerDataTC.getClientPlayerData().attack().processDamage(type, originDamage));
	}
	
	@SideOnly(Side.CLIENT)
	public static float processDamageTooltip(EnumDamageType type, float originDamage)
	{
		return PlayerDataTC.getClientPlayerData().attack().processDamage(type, originDamage);
	}
}
