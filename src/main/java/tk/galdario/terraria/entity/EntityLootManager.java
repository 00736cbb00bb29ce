/*
 * Builds and spawns death loot. A caller allocates a list, fills it with its own drops, passes it
 * to createAuxDrops to append hearts, mana stars and coins based on the attacking player's state,
 * then spawns everything with dropGeneratedLoot. Extras are added only when the damage source
 * yields an EntityPlayer, but CreateAuxiliaryDropsEvent is posted on every call, so listeners can
 * still edit the shared list.
 */
package tk.galdario.terraria.entity;

import com.galdario.hammercore.utils.base.Cast;
import com.galdario.hammercore.utils.base.EvtBus;

import java.util.Optional;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.MinecraftForge;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.events.CreateAuxiliaryDropsEvent;
import tk.galdario.terraria.api.npc.Economy;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.entity.projectile.EntityLargeItem;
import tk.galdario.terraria.init.ItemsTC;

public class EntityLootManager
{
	public static NonNullList<ItemStack> alloc()
	{
		return NonNullList.func_191196_a();
	}

	public static void dropGeneratedLoot(Entity entity, NonNullList<ItemStack> drops)
	{
		for(ItemStack stack : drops)
			if(!stack.func_190926_b())
			{
				// Each non-empty stack becomes its own EntityLargeItem at the entity's position;
				// empty stacks are skipped.
				EntityLargeItem ent = new EntityLargeItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, stack);

				if(entity.captureDrops)
					entity.capturedDrops.add(ent);
				else
					TerrariaCraft.proxy.spawn(ent);
			}
	}

	public static void createAuxDrops(Entity entity, DamageSource dmg, NonNullList<ItemStack> drops)
	{
		EntityPlayer attacker = Cast.cast(dmg != null ? dmg.func_76346_g() : null, EntityPlayer.class);
		PlayerDataTC attackerPD = null;
		if(attacker != null)
		{
			Random rand = attacker.func_70681_au();

			attackerPD = PlayerDataTC.get(attacker);

			// Heart: a 1 in 12 chance, and only while the attacker needs healing.
			if(attackerPD.health().needsHealing() && rand.nextInt(12) == 0)
				drops.add(ItemsTC.HEART.stack());

			// Up to two mana stars: one on a coin flip, another on a 1 in 12 roll.
			if(attackerPD.mana().needsMana())
			{
				if(rand.nextBoolean())
					drops.add(ItemsTC.MANA_STAR.stack());

				if(rand.nextInt(12) == 0)
					drops.add(ItemsTC.MANA_STAR.stack());
			}

			if(entity instanceof IEntityDropMoney)
			{
				IEntityDropMoney dropper = (IEntityDropMoney) entity;

				if(dropper.shouldDropMoneyUponDeath())
				{
					int coins = dropper.getBaseCoins();

					WorldDataTC worldData = WorldDataTC.get(attacker.field_70170_p);
					// coins is an int, so each *= truncates the float product: base 10 in expert
					// becomes 25, and a 0.9 roll then gives 22.
					if(worldData != null && worldData.expert)
						coins *= 2.5F;

					// Start increasing money by 'random' amounts
					coins *= 0.8F + rand.nextFloat() * 0.4F;

					// If passes, multiply by 5% - 10%
					if(rand.nextInt(100) <= 20)
						coins *= 1.05F + rand.nextFloat() * 0.05F;

					// If passes, multiply by 10% - 20%
					if(rand.nextInt(100) <= 10)
						coins *= 1.1F + rand.nextFloat() * 0.1F;

					// If passes, multiply by 15% - 30%
					if(rand.nextInt(10000) / 100F <= 6.67F)
						coins *= 1.15F + rand.nextFloat() * 0.15F;

					// If passes, multiply by 20% - 40%
					if(rand.nextInt(100) <= 5)
						coins *= 1.2F + rand.nextFloat() * 0.2F;

					// The chance checks use <=, so they pass on 21, 11 and 6 of 100 rolls and on
					// 668 of 10000; with a base of 1 the truncation can leave 0 coins.
					drops.addAll(Economy.valueToCoins(coins));
				}
			}
		}

		// Also posted when no player attacker was found; the attacker and its data then arrive as
		// empty Optionals.
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, new CreateAuxiliaryDropsEvent(entity, dmg, drops, Optional.ofNullable(attacker), Optional.ofNullable(attackerPD)));
	}
}
