/*
 * Sends a kill announcement to the client: the killer's name, the defeated entity's name and a
 * kill count. writeToNBT stores both names as strings produced by ITextComponent.Serializer under
 * keys p and e, and stores the count under c. readFromNBT parses them back and colours both names
 * yellow. executeOnClient2 then builds one yellow chat line from them and posts it to the in-game
 * GUI.
 */
package tk.galdario.terraria.net.util;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MainThreaded
public class PacketEnemyDefeatMessage implements IPacket
{
	public ITextComponent playerName, entityName;
	public int killCount;

	public PacketEnemyDefeatMessage(ITextComponent playerName, ITextComponent entityName, int killCount)
	{
		this.playerName = playerName;
		this.entityName = entityName;
		this.killCount = killCount;
	}
	
	public PacketEnemyDefeatMessage()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("p", ITextComponent.Serializer.func_150696_a(playerName));
		nbt.func_74778_a("e", ITextComponent.Serializer.func_150696_a(entityName));
		nbt.func_74768_a("c", killCount);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// The strings are parsed by the same Serializer that produced them in writeToNBT, so each
		// name keeps whatever structure the sender gave it.
		playerName = ITextComponent.Serializer.func_150699_a(nbt.func_74779_i("p"));
		entityName = ITextComponent.Serializer.func_150699_a(nbt.func_74779_i("e"));
		killCount = nbt.func_74762_e("c");
		
		// This styles the parsed components directly, so a name that fails to parse leaves a null
		// here and this line throws.
		playerName.func_150256_b().func_150238_a(TextFormatting.YELLOW);
		entityName.func_150256_b().func_150238_a(TextFormatting.YELLOW);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void executeOnClient2(PacketContext net)
	{
		// The arguments fill the translation key's slots in this order: player name text, count,
		// entity name text. With the name Steve, a count of 3 and Zombie, the arguments are Steve,
		// 3 and Zombie.
		TextComponentString msg = new TextComponentString(I18n.func_135052_a("chat.terraria:defeatenemy", playerName.func_150260_c(), killCount, entityName.func_150260_c()));
		// Yellow is set on the whole message, because only the names' text, not their components,
		// goes into the formatted string.
		msg.func_150256_b().func_150238_a(TextFormatting.YELLOW);
		Minecraft.func_71410_x().field_71456_v.func_191742_a(ChatType.CHAT, msg);
	}
}
