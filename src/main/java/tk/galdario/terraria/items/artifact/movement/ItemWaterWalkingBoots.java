/*
 * An artifact that on each worn tick sets the terraria.walkOnWater flag in the player's entity
 * NBT, without the burn immunity of the obsidian variant.
 */
package tk.galdario.terraria.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemWaterWalkingBoots extends ItemBaseTC implements IArtifact {
   public ItemWaterWalkingBoots() {
      this.func_77655_b("water_walking_boots");
      this.stackSize = 1;
      this.rarity = IRareItem.ItemRarity.LIGHT_RED;
      this.sellValue = 40000;
   }

   @Override
   public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data) {
      NBTTagCompound cp = player.getEntityData();
      // Reasserted every tick while worn; this class never writes false to the key.
      cp.func_74757_a("terraria.walkOnWater", true);
   }
}
