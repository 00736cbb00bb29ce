// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.server.management;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * The players on the server and its operators. A player that logs in is put into its world; its
 * file is playerdata/&lt;uuid&gt;.dat in the overworld's save.
 */
public class PlayerList
{
	private final MinecraftServer field_72400_f;
	private final List<EntityPlayerMP> field_72404_b = new CopyOnWriteArrayList<>();
	private final Map<UUID, EntityPlayerMP> field_177454_f = new ConcurrentHashMap<>();
	private final Set<UUID> ops = ConcurrentHashMap.newKeySet();
	
	public PlayerList(MinecraftServer server)
	{
		this.field_72400_f = server;
	}
	
	public List<EntityPlayerMP> func_181057_v()
	{
		return field_72404_b;
	}
	
	@Nullable
	public EntityPlayerMP func_177451_a(UUID playerUUID)
	{
		return field_177454_f.get(playerUUID);
	}
	
	public void func_72377_c(EntityPlayerMP playerIn)
	{
		field_72404_b.add(playerIn);
		field_177454_f.put(playerIn.func_110124_au(), playerIn);
		playerIn.func_71121_q().func_72838_d(playerIn);
	}
	
	/**
	 * Posts PlayerLoggedOutEvent, writes the player's file, then takes it out of its world and
	 * off the list.
	 */
	public void func_72367_e(EntityPlayerMP playerIn)
	{
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent(playerIn));
		func_72391_b(playerIn);
		playerIn.func_71121_q().func_72900_e(playerIn);
		field_72404_b.remove(playerIn);
		field_177454_f.remove(playerIn.func_110124_au(), playerIn);
	}
	
	/**
	 * Respawns a player: a new player of the same profile and connection takes the old one's place,
	 * at the overworld's spawn point, then PlayerRespawnEvent is posted. Returns the new player.
	 */
	public EntityPlayerMP func_72368_a(EntityPlayerMP playerIn, int dimension, boolean conqueredEnd)
	{
		playerIn.func_71121_q().func_72900_e(playerIn);
		field_72404_b.remove(playerIn);
		WorldServer world = field_72400_f.func_71218_a(0);
		EntityPlayerMP player = new EntityPlayerMP(field_72400_f, world, playerIn.func_146103_bH(), new PlayerInteractionManager(world));
		player.field_71135_a = playerIn.field_71135_a;
		BlockPos spawn = world.field_73011_w.getRandomizedSpawnPoint();
		player.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
		func_72377_c(player);
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}
	
	/**
	 * Logs out every player.
	 */
	public void func_72392_r()
	{
		for(EntityPlayerMP player : field_72404_b)
			func_72367_e(player);
	}
	
	private File playerFile(EntityPlayerMP player)
	{
		return new File(field_72400_f.func_71218_a(0).func_72860_G().getPlayerDirectory(), player.func_189512_bd() + ".dat");
	}
	
	/**
	 * Reads the player's file into it, if there is one, then posts PlayerEvent.LoadFromFile.
	 * Returns what the file held, or null.
	 */
	@Nullable
	public NBTTagCompound func_72380_a(EntityPlayerMP playerIn)
	{
		File file = playerFile(playerIn);
		NBTTagCompound nbt = null;
		if(file.isFile())
			try(InputStream in = new FileInputStream(file))
			{
				nbt = CompressedStreamTools.func_74796_a(in);
				playerIn.func_70020_e(nbt);
			} catch(IOException e)
			{
				throw new IllegalStateException("Can't read " + file, e);
			}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.LoadFromFile(playerIn));
		return nbt;
	}
	
	/**
	 * Writes the player to its file, then posts PlayerEvent.SaveToFile.
	 */
	protected void func_72391_b(EntityPlayerMP playerIn)
	{
		File file = playerFile(playerIn);
		try(OutputStream out = new FileOutputStream(file))
		{
			CompressedStreamTools.func_74799_a(playerIn.func_189511_e(new NBTTagCompound()), out);
		} catch(IOException e)
		{
			throw new IllegalStateException("Can't write " + file, e);
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.SaveToFile(playerIn));
	}
	
	public void func_72389_g()
	{
		for(EntityPlayerMP player : field_72404_b)
			func_72391_b(player);
	}
	
	public boolean func_152596_g(GameProfile profile)
	{
		return ops.contains(profile.getId());
	}
	
	/**
	 * Sends the message to the console and to every player.
	 */
	public void func_148539_a(ITextComponent component)
	{
		field_72400_f.func_145747_a(component);
		for(EntityPlayerMP player : field_72404_b)
			player.func_145747_a(component);
	}
}
