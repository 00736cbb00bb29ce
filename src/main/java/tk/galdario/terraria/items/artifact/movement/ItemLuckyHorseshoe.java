/*
 * An artifact that negates falls: its fall hook both cancels the fall event and zeroes the event's
 * damage multiplier.
 */
package tk.galdario.terraria.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemLuckyHorseshoe extends ItemBaseTC implements IArtifact {
   public ItemLuckyHorseshoe() {
      this.func_77655_b("lucky_horseshoe");
      this.func_77625_d(1);
      this.sellValue = 5400;
      this.rarity = IRareItem.ItemRarity.BLUE;
   }

   @Override
   public void onPlayerFall(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data, LivingFallEvent event) {
      event.setCanceled(true);
      // Zeroing the multiplier as well as cancelling means any later use of the multiplier still
      // produces no damage.
      event.setDamageMultiplier(0.0F);
   }
}
