/*
 * Mana-use events carrying the player, mana data and requested amount, in two phases. Pre is
 * cancelable and lets handlers change the amount or mark it consumed. Post reports the amount
 * along with whether it was consumed.
 */
package tk.galdario.terraria.api.events;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

import tk.galdario.terraria.common.data.player.impl.PlayerManaData;

public class PlayerUseManaEvent extends PlayerEvent
{
	protected final PlayerManaData data;
	protected final float amount;

	public PlayerUseManaEvent(EntityPlayer player, PlayerManaData data, float amount)
	{
		super(player);
		this.data = data;
		this.amount = amount;
	}

	public PlayerManaData getData()
	{
		return data;
	}

	public float getAmount()
	{
		return amount;
	}

	@Cancelable
	public static class Pre extends PlayerUseManaEvent
	{
		private float newAmount;
		/**
		 * False until a handler sets it.
		 */
		private boolean consumed;

		public Pre(EntityPlayer player, PlayerManaData data, float amount)
		{
			super(player, data, amount);
			// Starts equal to the request, so an untouched event keeps the original amount.
			newAmount = amount;
		}

		public float getNewAmount()
		{
			return newAmount;
		}

		public void setNewAmount(float newAmount)
		{
			this.newAmount = newAmount;
		}

		public boolean isConsumed()
		{
			return consumed;
		}

		public void setConsumed(boolean consumed)
		{
			this.consumed = consumed;
		}
	}

	public static class Post extends PlayerUseManaEvent
	{
		/**
		 * Fixed at construction; Post offers no setters.
		 */
		protected final boolean wasConsumed;

		public Post(EntityPlayer player, PlayerManaData data, float amount, boolean wasConsumed)
		{
			super(player, data, amount);
			this.wasConsumed = wasConsumed;
		}

		public boolean wasConsumed()
		{
			return wasConsumed;
		}
	}
}
