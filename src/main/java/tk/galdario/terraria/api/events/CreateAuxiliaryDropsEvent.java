/*
 * An entity event carrying the damage source, a list of stacks that handlers can add drops to, and
 * the attacking player with that player's mod data when present.
 */
package tk.galdario.terraria.api.events;

import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraftforge.event.entity.EntityEvent;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class CreateAuxiliaryDropsEvent
		extends EntityEvent
{
	public final DamageSource source;
	/**
	 * Mutable list shared with whoever created the event; NonNullList rejects null entries.
	 */
	public final NonNullList<ItemStack> stack;
	/**
	 * Empty when no player is involved; attackerData is filled separately by the creator.
	 */
	public final Optional<EntityPlayer> attacker;
	public final Optional<PlayerDataTC> attackerData;

	public CreateAuxiliaryDropsEvent(Entity entity,
	                                 DamageSource source,
	                                 NonNullList<ItemStack> stack,
	                                 Optional<EntityPlayer> attacker,
	                                 Optional<PlayerDataTC> attackerData)
	{
		super(entity);
		this.source = source;
		this.stack = stack;
		this.attacker = attacker;
		this.attackerData = attackerData;
	}
}
