/*
 * Potion items that apply a BuffInfo when left-clicked, and that expose the same BuffInfo through
 * IPotionItem so other code can ask for its type and value or apply it to player data. BuffInfo
 * applies a buff for a number of ticks. BuffInfoHeal first refuses while potion sickness is
 * active, then heals and applies the sickness through the parent apply.
 */
package tk.galdario.terraria.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.items.IPotionItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

/**
 * A potion: drinking it applies its BuffInfo, and one is used up when that applies.
 */
public class ItemPotion extends ItemBaseTC implements IPotionItem
{
	public final BuffInfo info;
	
	public ItemPotion(String name, BuffInfo info)
	{
		func_77655_b(name);
		stackSize = 30;
		this.info = info;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// The sound plays and an item is used up only when apply returns true, so a heal refused
		// during sickness costs nothing and is silent.
		if(!player.field_70170_p.field_72995_K && info.apply(player))
		{
			TerrariaCraft.playSound(getSound(swingStack), player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
			if(!PlayerDataTC.get(player).isCreative())
				swingStack.func_190918_g(1);
		}
	}
	
	@Override
	public EnumPotionType getType(ItemStack stack)
	{
		return info.getType();
	}
	
	@Override
	public int getValue(ItemStack stack, EnumPotionType type)
	{
		return info.getValue();
	}
	
	@Override
	public boolean apply(PlayerDataTC data, ItemStack stack, EnumPotionType type)
	{
		return info.apply(data.player);
	}
	
	/**
	 * Applies a buff for the given ticks.
	 */
	public static class BuffInfo
	{
		public final IBuff buff;
		public final int duration;
		
		public BuffInfo(IBuff buff, int duration)
		{
			this.buff = buff;
			this.duration = duration;
		}
		
		public EnumPotionType getType()
		{
			return EnumPotionType.BUFF;
		}
		
		public int getValue()
		{
			return 0;
		}
		
		/**
		 * True when the buff was applied.
		 */
		public boolean apply(EntityPlayer player)
		{
			// The last argument is passed as 0; the boolean that applyBuff returns decides whether
			// a potion is used up.
			return PlayerDataTC.get(player).activeBuffs().applyBuff(buff, duration, 0);
		}
	}
	
	/**
	 * Heals the amount and brings potion sickness for 1200 ticks; refused while the sickness lasts.
	 */
	public static class BuffInfoHeal extends BuffInfo
	{
		public final int amount;
		
		public BuffInfoHeal(int amount)
		{
			// Every heal potion shares the same sickness buff and the same 1200-tick duration;
			// only amount differs between them.
			super(BuffsTC.POTION_SICKNESS, 1200);
			this.amount = amount;
		}
		
		@Override
		public EnumPotionType getType()
		{
			return EnumPotionType.HEALING;
		}
		
		@Override
		public int getValue()
		{
			return amount;
		}
		
		@Override
		public boolean apply(EntityPlayer player)
		{
			PlayerDataTC pd = PlayerDataTC.get(player);
			// Checked before healing, so a refused drink heals nothing. Example: with
			// BuffInfoHeal(100), a first drink heals 100 and starts 1200 ticks of sickness, and a
			// second drink within those ticks returns false. The heal happens before the buff is
			// applied, and the result returned is that of the buff.
			if(pd.activeBuffs().isBuffActive(buff))
				return false;
			pd.health().heal(amount);
			return super.apply(player);
		}
	}
}
