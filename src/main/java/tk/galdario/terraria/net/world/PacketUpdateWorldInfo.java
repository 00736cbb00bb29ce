/*
 * Sends the mod's world data and the world clocks to the client. A client request reaches
 * executeOnServer2, which replies with a packet built from the sender's world's WorldDataTC and
 * two times. The client sets both times on its world and then loads the data into its own
 * WorldDataTC.
 */
package tk.galdario.terraria.net.world;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;
import com.galdario.hammercore.utils.base.Cast;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.world.world.WorldDataTC;

@MainThreaded
public class PacketUpdateWorldInfo
		implements IPacket
{
	public NBTTagCompound worldInfo;
	public long totalWorldTime;
	public long worldTime;
	
	public PacketUpdateWorldInfo(WorldDataTC worldInfo, long totalWorldTime, long worldTime)
	{
		this.worldInfo = worldInfo.serializeNBT();
		this.totalWorldTime = totalWorldTime;
		this.worldTime = worldTime;
	}
	
	public PacketUpdateWorldInfo()
	{
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext context)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		// The packet is dropped when no client world exists.
		if(world == null)
			return;
		world.func_82738_a(totalWorldTime);
		world.func_72877_b(worldTime);
		WorldDataTC wdc = WorldDataTC.get(world);
		wdc.deserializeNBT(worldInfo);
	}
	
	@Override
	public void executeOnServer2(PacketContext context)
	{
		// A sender that is not an EntityPlayerMP gets no reply. The data comes from the player's
		// own world, but both times come from the world that func_71218_a(0) returns, whatever
		// world the player is in.
		Cast.optionally(context.getSender(), EntityPlayerMP.class).ifPresent(mp -> context.withReply(new PacketUpdateWorldInfo(WorldDataTC.get(mp.field_70170_p), mp.field_71133_b.func_71218_a(0).func_82737_E(), mp.field_71133_b.func_71218_a(0).func_72820_D())));
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		if(worldInfo != null)
			nbt.func_74782_a("w", worldInfo);
		nbt.func_74772_a("t", totalWorldTime);
		nbt.func_74772_a("wt", worldTime);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		worldInfo = nbt.func_74775_l("w");
		totalWorldTime = nbt.func_74763_f("t");
		worldTime = nbt.func_74763_f("wt");
	}
	
	static
	{
		// Registers the class and its no-arg constructor through IPacket.handle when the class is
		// first initialized.
		IPacket.handle(PacketUpdateWorldInfo.class, PacketUpdateWorldInfo::new);
	}
}
