/*
 * Defines a left-click magic weapon that, when 2 mana passes hasEnoughMana and field_72995_K is
 * false, spends it, sets a cooldown of getBaseUseTime, and fires an EntitySpark with a sound. The
 * flow matches ItemFlowerOfFire but uses a different projectile, speed, mana cost, sound and use
 * time. describeStack, the BOOP animator and the IWeapon methods supply the tooltip, the animation
 * and the weapon stats.
 */
package tk.galdario.terraria.items.magic;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.animator.BaseItemAnimator;
import tk.galdario.terraria.api.animator.ItemBoopAnimator;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.IAnimatableItem;
import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.IWeapon;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntitySpark;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.utils.Translator;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemWandOfSparking extends ItemMagicTool implements ILeftClickableItem, IAnimatableItem, IWeapon
{
    public ItemWandOfSparking()
    {
        func_77655_b("wand_of_sparking");
        stackSize = 1;
        rarity = IRareItem.ItemRarity.BLUE;
        sellValue = 1000;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
    {
        lines.append(EnumDamageType.MAGIC.getTranslationTooltipElementCorrected(8));
        lines.append(Translator.tooltipE("uses_mana", 5));
        lines.append(Translator.tooltipE("wand_of_sparking"));
    }

    @Override
    public void onLeftClick(EntityPlayer player, ItemStack swingStack)
    {
        int mana = 2;
        // The two tests come in the opposite order to ItemFlowerOfFire. Because hasEnoughMana
        // already returns false when field_72995_K is true, the second test never changes the
        // outcome.
        if(hasEnoughMana(player, mana) && !player.field_70170_p.field_72995_K)
        {
            // The cooldown of 28 is set only after the mana check passes, so a failed click leaves
            // the player free to try again at once.
            PlayerDataTC.get(player).cooldown(getBaseUseTime());
            tryUseMana(player, mana);
            EntitySpark spark = new EntitySpark(player.field_70170_p, player);
            // The spark is aimed at full speed 1F and then offset by 1.2F using
            // player.func_184591_cq(). Spawning comes last so that the entity enters the world at
            // the shifted point.
            EntityThrowableShooter.shootNoThrowerVelocity(spark, player, 1F, 1F);
            EntityThrowableShooter.offsetForPlayer(player, spark, player.func_184591_cq(), 1.2F);
            TerrariaCraft.proxy.spawn(spark);
            TerrariaCraft.playSound(SoundsTC.MAGIC_TOOL_1, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
        }
    }

    @Override
    public BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack)
    {
        return ItemBoopAnimator.BOOP;
    }

    @Override
    public boolean isActuallyAWeapon()
    {
        return true;
    }

    @Override
    public int getBaseUseTime()
    {
        // onLeftClick passes this value straight to cooldown, and 28 is longer than
        // ItemFlowerOfFire's 20.
        return 28;
    }

    @Override
    public float getCritChance(ItemStack stack, PlayerDataTC data)
    {
        // The crit chance is fixed at 4%, the same as ItemFlowerOfFire.
        return 0.04F;
    }
}
