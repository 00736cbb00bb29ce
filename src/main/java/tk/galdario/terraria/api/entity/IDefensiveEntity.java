package tk.galdario.terraria.api.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import tk.galdario.terraria.api.enums.EnumDamageType;

public interface IDefensiveEntity
{
    default float getTotalDefense(EntityPlayer attacker, EnumDamageType against)
    {
        IBuffData buffs = null;
        if (this instanceof EntityLivingBase)
            buffs = IBuffData.get((EntityLivingBase) this);

        float def = getEntityDefense(attacker, against);

        return def;
    }

    /**
     * Base defense against this attacker and damage type; getTotalDefense returns it as is.
     */
    float getEntityDefense(EntityPlayer attacker, EnumDamageType against);
}
