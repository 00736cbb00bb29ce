/*
 * Combines water walking with burn immunity. Each worn tick sets the terraria.walkOnWater flag in
 * the player's entity NBT, and the immunity hook blocks only the BURNING buff.
 */
package tk.galdario.terraria.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemObsidianWaterWalkingBoots extends ItemBaseTC implements IArtifact {
   public ItemObsidianWaterWalkingBoots() {
      this.func_77655_b("obsidian_water_walking_boots");
      this.stackSize = 1;
      this.rarity = IRareItem.ItemRarity.LIGHT_RED;
      this.sellValue = 100000;
   }

   @Override
   public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data) {
      NBTTagCompound cp = player.getEntityData();
      // Set true on every worn tick; this class never clears the flag.
      cp.func_74757_a("terraria.walkOnWater", true);
   }

   @Override
   public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, IBuff buff, PlayerDataTC data) {
      // Identity comparison, so only the BuffsTC.BURNING instance is blocked; the other buffs,
      // including null, return false.
      return buff == BuffsTC.BURNING;
   }
}
