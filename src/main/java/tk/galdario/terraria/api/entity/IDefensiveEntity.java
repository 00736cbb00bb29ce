/*
 * Computes an entity's defense against a player and a damage type. The implementor supplies the
 * base value, and for living entities with buff data a CalculateEntityDefenseEvent on the Forge
 * bus may replace it.
 */
package tk.galdario.terraria.api.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.events.calc.CalculateEntityDefenseEvent;

public interface IDefensiveEntity
{
    default float getTotalDefense(EntityPlayer attacker, EnumDamageType against)
    {
        IBuffData buffs = null;
        if (this instanceof EntityLivingBase)
            buffs = IBuffData.get((EntityLivingBase) this);

        float def = getEntityDefense(attacker, against);
        if (buffs != null)
        {
            // The base value is truncated to int for the event, so 7.9 starts as 7; without buff
            // data the float comes back unrounded.
            CalculateEntityDefenseEvent evt = new CalculateEntityDefenseEvent((EntityLivingBase) this, buffs, (int) def);
            MinecraftForge.EVENT_BUS.post(evt);
            def = evt.getNewValue();
        }

        return def;
    }

    /**
     * Base defense against this attacker and damage type; getTotalDefense lets the entity's buffs
     * change it through CalculateEntityDefenseEvent.
     */
    float getEntityDefense(EntityPlayer attacker, EnumDamageType against);
}
