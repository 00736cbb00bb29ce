// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The network of {@link IPacket}s. Every packet sent is written to NBT and to bytes, as it would go
 * over the wire; the receiving side reads the bytes into a new instance and runs it with a
 * {@link PacketContext}, on the server's main thread for {@link MainThreaded} packets. A packet
 * for a client is only run when a client runs in this JVM and its player is one of the packet's
 * targets; otherwise it is dropped once written.
 */
public class HCNet
{
	public static final HCNet INSTANCE = new HCNet();
	
	static final Map<Class<?>, Supplier<? extends IPacket>> FACTORIES = new ConcurrentHashMap<>();
	
	private static final Logger LOG = LogManager.getLogger("HCNet");
	
	private HCNet()
	{
	}
	
	public void sendToServer(IPacket packet)
	{
		byte[] wire = write(packet);
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		if(server != null)
			receive(wire, new PacketContext(server, clientsPlayerOn(server), Side.SERVER));
	}
	
	/**
	 * With a client in this JVM, the server's player of the same profile as the client's player
	 * sends what the client sends.
	 */
	private static EntityPlayerMP clientsPlayerOn(MinecraftServer server)
	{
		if(FMLCommonHandler.instance().getSide() != Side.CLIENT || Minecraft.func_71410_x().field_71439_g == null)
			return null;
		UUID id = Minecraft.func_71410_x().field_71439_g.func_110124_au();
		for(EntityPlayerMP player : players())
			if(player.func_110124_au().equals(id))
				return player;
		return null;
	}
	
	public void sendTo(IPacket packet, EntityPlayerMP player)
	{
		toClients(packet, Collections.singletonList(player));
	}
	
	public void sendToAll(IPacket packet)
	{
		toClients(packet, players());
	}
	
	public void sendToAllAround(IPacket packet, NetworkRegistry.TargetPoint point)
	{
		double rangeSq = point.range * point.range;
		List<EntityPlayerMP> targets = new ArrayList<>();
		for(EntityPlayerMP player : players())
			if(dimension(player) == point.dimension)
			{
				double dx = player.field_70165_t - point.x, dy = player.field_70163_u - point.y, dz = player.field_70161_v - point.z;
				if(dx * dx + dy * dy + dz * dz < rangeSq)
					targets.add(player);
			}
		toClients(packet, targets);
	}
	
	public void sendToDimension(IPacket packet, int dimension)
	{
		List<EntityPlayerMP> targets = new ArrayList<>();
		for(EntityPlayerMP player : players())
			if(dimension(player) == dimension)
				targets.add(player);
		toClients(packet, targets);
	}
	
	public static NetworkRegistry.TargetPoint point(Entity entity, double range)
	{
		return new NetworkRegistry.TargetPoint(entity.field_70170_p.field_73011_w.getDimension(), entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, range);
	}
	
	public static NetworkRegistry.TargetPoint point(World world, Vec3d pos, double range)
	{
		return new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, range);
	}
	
	/**
	 * Swings the player's arm; on the server the swing is sent to the players that see it.
	 */
	public static void swingArm(EntityPlayer player, EnumHand hand)
	{
		player.func_184609_a(hand);
	}
	
	/**
	 * Spawns the particle in a client world; from the server it goes to the players within 64
	 * blocks.
	 */
	public static void spawnParticle(World world, EnumParticleTypes type, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		if(world.field_72995_K)
			world.func_175688_a(type, x, y, z, motionX, motionY, motionZ);
		else
			INSTANCE.sendToAllAround(new PacketSpawnParticle(type, x, y, z, motionX, motionY, motionZ), point(world, new Vec3d(x, y, z), 64));
	}
	
	private static List<EntityPlayerMP> players()
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		return server != null ? server.func_184103_al().func_181057_v() : Collections.emptyList();
	}
	
	private static int dimension(EntityPlayerMP player)
	{
		return player.field_70170_p.field_73011_w.getDimension();
	}
	
	private static boolean clientInJvm()
	{
		return FMLCommonHandler.instance().getSide() == Side.CLIENT;
	}
	
	/**
	 * The client in this JVM receives the packet once when its player is among the targets.
	 */
	private void toClients(IPacket packet, List<EntityPlayerMP> players)
	{
		byte[] wire = write(packet);
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		if(server != null && players.contains(clientsPlayerOn(server)))
			receive(wire, new PacketContext(server, null, Side.CLIENT));
	}
	
	/**
	 * For a reply to a packet that no player sent: it goes to the client in this JVM, if any.
	 */
	private void toLocalClient(IPacket packet)
	{
		byte[] wire = write(packet);
		if(clientInJvm())
			receive(wire, new PacketContext(FMLCommonHandler.instance().getMinecraftServerInstance(), null, Side.CLIENT));
	}
	
	private void receive(byte[] wire, PacketContext context)
	{
		IPacket packet = read(wire);
		Runnable run = () ->
		{
			try
			{
				IPacket reply = packet.execute(context.side, context);
				if(reply == null)
					reply = context.reply;
				if(reply == null)
					return;
				if(context.side == Side.CLIENT)
					sendToServer(reply);
				else if(context.getSender() != null)
					sendTo(reply, context.getSender());
				else
					toLocalClient(reply);
			} catch(Throwable err)
			{
				LOG.error("Failed to run packet " + packet.getClass().getName(), err);
			}
		};
		if(packet.getClass().isAnnotationPresent(MainThreaded.class))
		{
			if(context.side == Side.SERVER && context.server != null)
				context.server.func_152344_a(run);
			else if(context.side == Side.CLIENT && Minecraft.func_71410_x() != null)
				Minecraft.func_71410_x().func_152344_a(run);
			else
				run.run();
		} else
			run.run();
	}
	
	/**
	 * The packet's type and NBT, as the bytes that would go over the network.
	 */
	static byte[] write(IPacket packet)
	{
		NBTTagCompound data = new NBTTagCompound();
		packet.writeToNBT(data);
		NBTTagCompound wire = new NBTTagCompound();
		wire.func_74778_a("Type", packet.getClass().getName());
		wire.func_74782_a("Data", data);
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			CompressedStreamTools.func_74799_a(wire, out);
			return out.toByteArray();
		} catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	static IPacket read(byte[] bytes)
	{
		try
		{
			NBTTagCompound wire = CompressedStreamTools.func_74796_a(new ByteArrayInputStream(bytes));
			Class<?> type = Class.forName(wire.func_74779_i("Type"), true, HCNet.class.getClassLoader());
			IPacket packet = create(type);
			packet.readFromNBT(wire.func_74775_l("Data"));
			return packet;
		} catch(IOException e)
		{
			throw new UncheckedIOException(e);
		} catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException("Can't make a packet to read into", e);
		}
	}
	
	private static IPacket create(Class<?> type) throws ReflectiveOperationException
	{
		Supplier<? extends IPacket> factory = FACTORIES.get(type);
		if(factory != null)
			return factory.get();
		Constructor<?> ctor = type.getDeclaredConstructor();
		ctor.setAccessible(true);
		return (IPacket) ctor.newInstance();
	}
}
