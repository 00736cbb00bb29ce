/*
 * Shows a notification on the client with an icon, a display timeout, a title and a description.
 * The title and description travel as translation keys and are formatted by the client when the
 * packet runs, so the text follows that client's language. The icon is sent as its own serialized
 * tag and rebuilt from that tag on read.
 */
package tk.galdario.terraria.net.player;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.achievements.Icon;
import tk.galdario.terraria.client.notificationapi.Notification;

public class PacketCreateNotification implements IPacket
{
	Icon icon;
	int timeout;
	String title, desc;
	
	public PacketCreateNotification(Icon icon, int timeout, String title, String desc)
	{
		this.icon = icon;
		this.timeout = timeout;
		this.title = title;
		this.desc = desc;
	}
	
	public PacketCreateNotification()
	{
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public IPacket executeOnClient(PacketContext net)
	{
		// Returning null means no reply packet is sent.
		Notification.createNotification(icon, timeout, I18n.func_135052_a(title), I18n.func_135052_a(desc));
		return null;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// The keys are single letters: i for the icon tag, o for the timeout, t for the title key
		// and d for the description key.
		nbt.func_74782_a("i", icon.serializeNBT());
		nbt.func_74768_a("o", timeout);
		nbt.func_74778_a("t", title);
		nbt.func_74778_a("d", desc);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		icon = new Icon(nbt.func_74775_l("i"));
		timeout = nbt.func_74762_e("o");
		title = nbt.func_74779_i("t");
		desc = nbt.func_74779_i("d");
	}
}
