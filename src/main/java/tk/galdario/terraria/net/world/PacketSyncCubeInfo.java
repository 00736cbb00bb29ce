/*
 * Synchronises per-cube wire data between server and client in a cubic-chunks world. A client
 * sends a request holding only the dimension and cube coordinates. The server checks that the
 * sender is in that dimension and that the cube's centre block passes the load check, then replies
 * with a packet that also carries the serialized CubeDataTC. The client loads that data into its
 * own cube and flags the six neighbouring cubes' wires for re-render.
 */
package tk.galdario.terraria.net.world;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.world.cube.CubeDataTC;

@MainThreaded
public class PacketSyncCubeInfo
		implements IPacket
{
	public int world, x, y, z;
	public NBTTagCompound wires;
	
	public PacketSyncCubeInfo(ICube c)
	{
		this.world = c.getWorld().field_73011_w.getDimension();
		this.x = c.getX();
		this.y = c.getY();
		this.z = c.getZ();
		// In the request form wires stays null, and writeToNBT then leaves out the "Wires" tag.
		this.wires = null;
	}
	
	public PacketSyncCubeInfo(CubeDataTC c)
	{
		this(c.cube);
		this.wires = c.serializeNBT();
	}
	
	public PacketSyncCubeInfo()
	{
	}
	
	@Override
	public void executeOnServer2(PacketContext context)
	{
		EntityPlayerMP p = context.getSender();
		if(p == null)
			return;
		MinecraftServer serv = p.func_184102_h();
		if(serv == null)
			return;
		WorldServer ws = p.func_71121_q();
		if(ws == null || ws.field_73011_w.getDimension() != world)
			return;
		// Cube coordinates are shifted by 4 bits and offset by 8 to reach the cube's centre block.
		// For example, cube (1, -2, 0) checks block (24, -24, 8).
		if(!ws.func_175667_e(new BlockPos((x << 4) + 8, (y << 4) + 8, (z << 4) + 8)))
			return;
		context.withReply(new PacketSyncCubeInfo(CubeDataTC.get(((ICubicWorld) ws).getCubeFromCubeCoords(x, y, z))));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext context)
	{
		if(this.world == Minecraft.func_71410_x().field_71441_e.field_73011_w.getDimension())
		{
			World world = Minecraft.func_71410_x().field_71441_e;
			ICube c = ((ICubicWorld) world).getCubeFromCubeCoords(x, y, z);
			CubeDataTC c2 = CubeDataTC.get(c);
			
			c2.deserializeNBT(wires);
			
			// renderDirty is set on all six face-adjacent cubes, not just on the cube that
			// received the data.
			for(EnumFacing f : EnumFacing.field_82609_l)
			{
				ICube co2 = ((ICubicWorld) world).getCubeFromCubeCoords(x + f.func_82601_c(), y + f.func_96559_d(), z + f.func_82599_e());
				CubeDataTC.get(co2).wires().renderDirty = true;
			}
		}
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		if(wires != null)
			nbt.func_74782_a("Wires", wires);
		// Dimension and coordinates go in one int array in the order world, x, y, z, which
		// readFromNBT reads back by index.
		nbt.func_74783_a("Data", new int[] { world, x, y, z });
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		if(nbt.func_74764_b("Wires"))
			wires = nbt.func_74775_l("Wires");
		int[] data = nbt.func_74759_k("Data");
		// If the Data array is shorter than four entries, world and coordinates stay as they were,
		// which is 0 on a fresh instance.
		if(data.length < 4)
			return;
		this.world = data[0];
		this.x = data[1];
		this.y = data[2];
		this.z = data[3];
	}
}
