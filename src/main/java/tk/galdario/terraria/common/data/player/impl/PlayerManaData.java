package tk.galdario.terraria.common.data.player.impl;

import com.galdario.hammercore.net.HCNet;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.MinecraftForge;

import tk.galdario.terraria.api.events.PlayerUseManaEvent;
import tk.galdario.terraria.api.events.calc.CalculateManaEvent;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.net.PacketManaRegeneratedFX;

/**
 * Mana: the maximum from the base, mana crystals (stars) and accessories, spending it through
 * PlayerUseManaEvent, and its regeneration after a short pause.
 */
public class PlayerManaData extends BasePlayerDataTC implements ITickable
{
	public static final int BASE_MANA = 20;
	
	/**
	 * Ticks after spending mana before it regenerates.
	 */
	public static final int REGEN_DELAY = 40;
	
	public float mana = BASE_MANA;
	public float maxMana = BASE_MANA;
	public int manaAddedByStars;
	
	/**
	 * Set every tick from the worn artifacts: the mana they add and their regeneration bonus in
	 * percent.
	 */
	public int manaAddedByAccessories;
	public float regenBonus;
	
	private int regenDelay;
	
	public PlayerManaData(PlayerDataTC data)
	{
		super(data);
	}
	
	@Override
	public void func_73660_a()
	{
		CalculateManaEvent evt = new CalculateManaEvent(this, BASE_MANA + manaAddedByStars + manaAddedByAccessories);
		MinecraftForge.EVENT_BUS.post(evt);
		maxMana = Math.max(0, evt.getNewValue());
		if(mana > maxMana)
			mana = maxMana;
		
		if(data.player.field_70170_p.field_72995_K)
			return;
		
		if(regenDelay > 0)
			--regenDelay;
		else if(needsMana())
		{
			// A seventh of the maximum plus one per second, raised by the bonus: 20 max mana
			// fills in about 5 seconds.
			addMana((maxMana / 7F + 1F) * (1F + regenBonus / 100F) / 20F);
			if(!needsMana())
				HCNet.INSTANCE.sendToAllAround(new PacketManaRegeneratedFX(data.player.func_174791_d()), HCNet.point(data.player, 32));
		}
	}
	
	public boolean needsMana()
	{
		return mana < maxMana;
	}
	
	public void addMana(float amount)
	{
		mana = Math.max(0F, Math.min(maxMana, mana + amount));
	}
	
	/**
	 * Spends the amount as changed by the PlayerUseManaEvent.Pre handlers; with simulate set it only
	 * tells whether it could. A cancelled event spends nothing and fails; a handler that marks the
	 * mana consumed succeeds without spending.
	 */
	public boolean useMana(float amount, boolean simulate)
	{
		PlayerUseManaEvent.Pre pre = new PlayerUseManaEvent.Pre(data.player, this, amount);
		if(MinecraftForge.EVENT_BUS.post(pre))
			return false;
		float cost = pre.getNewAmount();
		boolean ok = pre.isConsumed() || mana >= cost;
		if(simulate)
			return ok;
		if(ok && !pre.isConsumed())
		{
			mana -= cost;
			regenDelay = REGEN_DELAY;
			data.isDirty = true;
		}
		MinecraftForge.EVENT_BUS.post(new PlayerUseManaEvent.Post(data.player, this, cost, ok));
		return ok;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74776_a("Mana", mana);
		nbt.func_74776_a("MaxMana", maxMana);
		nbt.func_74768_a("Stars", manaAddedByStars);
		nbt.func_74768_a("RegenDelay", regenDelay);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		manaAddedByStars = nbt.func_74762_e("Stars");
		maxMana = nbt.func_74764_b("MaxMana") ? nbt.func_74760_g("MaxMana") : BASE_MANA + manaAddedByStars;
		mana = nbt.func_74764_b("Mana") ? nbt.func_74760_g("Mana") : maxMana;
		regenDelay = nbt.func_74762_e("RegenDelay");
	}
}
