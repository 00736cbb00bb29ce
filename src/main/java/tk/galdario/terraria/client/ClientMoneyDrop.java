package tk.galdario.terraria.client;

import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.items.ammo.ItemCoin;

/**
 * What a player lost at death, as their client knows it: the server sends the value of the
 * dropped coins, the respawn delay and the death message, and the game over screen shows them.
 */
public class ClientMoneyDrop
{
	private static int lostValue;
	private static int respawnDelay;
	private static ITextComponent deathMessage;
	
	/**
	 * Server side: tells the player's client what they lost. respawnDelay is in ticks.
	 */
	public static void set(EntityPlayerMP player, int value, int respawnDelay, ITextComponent deathMessage)
	{
		HCNet.INSTANCE.sendTo(new PacketMoneyDrop(value, respawnDelay, deathMessage), player);
	}
	
	/**
	 * The lost money in coins, largest first, e.g. "1 Gold Coin 50 Silver Coin"; empty when nothing
	 * was lost.
	 */
	@SideOnly(Side.CLIENT)
	public static String getLost()
	{
		int rest = lostValue;
		List<String> parts = new ArrayList<>();
		for(int i = ItemCoin.getCoinCount() - 1; i >= 0 && rest > 0; --i)
		{
			ItemCoin coin = ItemCoin.getCoin(i);
			if(coin.value <= 0)
				continue;
			int count = rest / coin.value;
			if(count > 0)
			{
				parts.add(count + " " + new ItemStack(coin).func_82833_r());
				rest %= coin.value;
			}
		}
		return String.join(" ", parts);
	}
	
	@SideOnly(Side.CLIENT)
	public static int getRespawnDelay()
	{
		return respawnDelay;
	}
	
	@SideOnly(Side.CLIENT)
	public static ITextComponent getDeathMessage()
	{
		return deathMessage;
	}
	
	public static class PacketMoneyDrop implements IPacket
	{
		int value, delay;
		ITextComponent message;
		
		public PacketMoneyDrop(int value, int delay, ITextComponent message)
		{
			this.value = value;
			this.delay = delay;
			this.message = message;
		}
		
		public PacketMoneyDrop()
		{
		}
		
		@Override
		public void writeToNBT(NBTTagCompound nbt)
		{
			nbt.func_74768_a("v", value);
			nbt.func_74768_a("d", delay);
			if(message != null)
				nbt.func_74778_a("m", ITextComponent.Serializer.func_150696_a(message));
		}
		
		@Override
		public void readFromNBT(NBTTagCompound nbt)
		{
			value = nbt.func_74762_e("v");
			delay = nbt.func_74762_e("d");
			message = nbt.func_74764_b("m") ? ITextComponent.Serializer.func_150699_a(nbt.func_74779_i("m")) : null;
		}
		
		@SideOnly(Side.CLIENT)
		@Override
		public void executeOnClient2(PacketContext net)
		{
			lostValue = value;
			respawnDelay = delay;
			deathMessage = message;
		}
	}
}
