/*
 * Keeps each player's extra data on the server in a map keyed by UUID string. Entries are read
 * from the world's terraria-players folder on player load or first lookup, and written back on
 * player save, logout and server stop. serverStart must run first, as every file path is built
 * from the save folder it records. Each tick runs the data's updates and syncs dirty data to the
 * owner and nearby players; client lookups go to the proxy.
 */
package tk.galdario.terraria.common.data;

import com.galdario.hammercore.event.PlayerLoadReadyEvent;
import com.galdario.hammercore.lib.zlib.io.IOUtils;
import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.net.transport.TransportSessionBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.common.config.TerrariaConfigs;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.net.cfg.NetTransportConfigs;
import tk.galdario.terraria.net.world.PacketUpdateWorldInfo;

@Mod.EventBusSubscriber
public class DataLoaderTC
		implements IInternalDataAPI
{
	static final PlayerDataTC CLIENT_DATA;

	static
	{
		CLIENT_DATA = new PlayerDataTC();
	}

	/**
	 * PLAYER_DATA is the server table keyed by UUID string; CLIENT_PLAYER_DATA is only handed out
	 * and cleared here.
	 */
	static final Map<String, PlayerDataTC> PLAYER_DATA, CLIENT_PLAYER_DATA;

	static
	{
		PLAYER_DATA = new HashMap<>();
		CLIENT_PLAYER_DATA = new HashMap<>();
	}

	/**
	 * Lookup only, with no loading, so a player without an entry gives null.
	 */
	static PlayerDataTC getDataFor(UUID userUUID)
	{
		return PLAYER_DATA.get(userUUID.toString());
	}

	static PlayerDataTC getDataFor(EntityPlayer player)
	{
		// No player or no world gives null; on a client world the proxy answers instead of the
		// server table.
		if (player == null || player.field_70170_p == null)
			return null;
		if (player.field_70170_p.field_72995_K)
			return TerrariaCraft.proxy.getDataForOtherPlayer(player);
		PlayerDataTC pd = PLAYER_DATA.get(player.func_189512_bd());
		// A first lookup on the server reads the file, or gets defaults, and caches the result.
		if (pd == null)
			PLAYER_DATA.put(player.func_189512_bd(), pd = loadPlayerDataFromFile(player.func_189512_bd()));
		// Refreshed on every call so the data follows the current entity object and name.
		pd.player = player;
		pd.lastSeenName = player.func_146103_bH().getName();
		return pd;
	}

	@SubscribeEvent
	public static void playerServerReady(PlayerLoadReadyEvent e)
	{
		if (e.getEntityPlayer() instanceof EntityPlayerMP)
		{
			EntityPlayerMP mp = (EntityPlayerMP) e.getEntityPlayer();
			// Sends in order: the player's data, world info with total and day time, the config
			// file, then custom recipes.
			HCNet.INSTANCE.sendTo(getDataFor(mp).getSyncPacket(null), mp);
			HCNet.INSTANCE.sendTo(new PacketUpdateWorldInfo(WorldDataTC.get(mp.field_70170_p), mp.field_70170_p.func_82737_E(), mp.field_70170_p.func_72820_D()), mp);
			transferConfigsTo(mp);
			SuperCraftingManager.$sendCustomRecipes(mp);
		}
	}

	@SubscribeEvent
	public static void playerLeft(PlayerEvent.PlayerLoggedOutEvent evt)
	{
		String uuid = evt.player.func_189512_bd();
		// Only the server saves and drops the entry, so a returning player is read back from disk.
		if (!evt.player.field_70170_p.field_72995_K)
			if (PLAYER_DATA.containsKey(uuid))
			{
				savePlayerDataToFile(uuid);
				PLAYER_DATA.remove(uuid);
			}
	}

	@SubscribeEvent
	public static void playerSave(net.minecraftforge.event.entity.player.PlayerEvent.SaveToFile evt)
	{
		EntityPlayer player = evt.getEntityPlayer();
		PlayerDataTC pd = PLAYER_DATA.get(player.func_189512_bd());
		if (pd != null)
			savePlayerDataToFile(player.func_189512_bd());
	}

	@SubscribeEvent
	public static void playerLoad(net.minecraftforge.event.entity.player.PlayerEvent.LoadFromFile evt)
	{
		EntityPlayer player = evt.getEntityPlayer();
		// Replaces any cached entry with a fresh read from disk.
		PlayerDataTC pd = loadPlayerDataFromFile(player.func_189512_bd());
		PLAYER_DATA.put(player.func_189512_bd(), pd);
		pd.player = player;
	}

	@SubscribeEvent
	public static void playerTick(TickEvent.PlayerTickEvent pte)
	{
		EntityPlayer player = pte.player;
		// START runs update_start; END runs update_end and then the dirty sync below.
		if (player != null && pte.phase == TickEvent.Phase.START)
		{
			PlayerDataTC pd = getDataFor(player);
			if (pd != null)
			{
				pd.player = player;
				pd.update_start(player);
			}
		}
		if (player != null && pte.phase == TickEvent.Phase.END)
		{
			PlayerDataTC pd = getDataFor(player);
			pd.player = player;
			pd.update_end();

			if (!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP)
			{
				EntityPlayerMP mp = (EntityPlayerMP) player;
				if (mp != null && mp.field_71135_a != null && mp.field_71135_a.field_147371_a != null && pd.isDirty)
				{
					mp.func_146103_bH().getId().toString();
					try
					{
						// The owner gets the packet built for it, and players within 512 blocks in
						// the same dimension get the general one; send errors are ignored and the
						// dirty flag is cleared either way.
						HCNet.INSTANCE.sendTo(pd.getSyncPacket(mp), mp);
						HCNet.INSTANCE.sendToAllAround(pd.getSyncPacket(null), new NetworkRegistry.TargetPoint(mp.field_70170_p.field_73011_w.getDimension(), mp.field_70165_t, mp.field_70163_u, mp.field_70161_v, 512));
					} catch (Throwable err)
					{
					}
					pd.isDirty = false;
				}
			}
		}
	}

	public static File worldSaveFile;

	public static void extractIcon(WorldBiomeType biome, boolean hardmode)
	{
		// With the option on, copies the biome icon for the hardmode state to icon.png in the save
		// folder; failures are ignored.
		if (TerrariaConfigs.replaceWorldIcon)
		{
			try (InputStream is = biome.readIcon(hardmode))
			{
				try (FileOutputStream fos = new FileOutputStream(new File(worldSaveFile, "icon.png")))
				{
					IOUtils.pipeData(is, fos);
				}
			} catch (Throwable err)
			{
			}
		}
	}

	public static MinecraftServer server;

	public static void serverStart(MinecraftServer server)
	{
		// Records the overworld's save directory, the base for player files and the icon.
		WorldServer ws = server.func_71218_a(0);
		File saveDir = ws.func_72860_G().func_75765_b();
		DataLoaderTC.server = server;
		DataLoaderTC.worldSaveFile = saveDir;
	}

	@SubscribeEvent
	public static void saveWorld(WorldEvent.Save evt)
	{
		// Only server-side saves of dimension 0 refresh the icon, from the world's curse and
		// hardmode state.
		if (!evt.getWorld().field_72995_K && evt.getWorld().field_73011_w.getDimension() == 0)
		{
			WorldDataTC wd = WorldDataTC.get(evt.getWorld());
			extractIcon(wd.getCurse(), wd.hardmode);
		}
	}

	public static void serverStop()
	{
		File fld = new File(worldSaveFile, "terraria-players");
		if (!fld.exists())
			fld.mkdirs();
		// Loops over a copied key array so entries can be removed from the map inside the loop;
		// the final clear drops any skipped entries.
		for (String pl : PLAYER_DATA.keySet().toArray(new String[0]))
		{
			if (pl.equals("00000000-0000-0000-0000-000000000000"))
				continue;
			savePlayerDataToFile(pl);
			PLAYER_DATA.remove(pl);
		}
		PLAYER_DATA.clear();
		server = null;
	}

	public static byte[] getConfigsToSend()
	{
		// Reads the whole config file in 1024-byte chunks; any failure gives null.
		try (FileInputStream fis = new FileInputStream(TerrariaCraft.CONFIG_FILE))
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int read = 0;
			while ((read = fis.read(buf)) > 0)
				baos.write(buf, 0, read);
			fis.close();
			return baos.toByteArray();
		} catch (Throwable e1)
		{
		}
		return null;
	}

	public static void transferConfigsTo(EntityPlayerMP player)
	{
		// Sends the config bytes in a transport session accepted by NetTransportConfigs.
		new TransportSessionBuilder().addData(getConfigsToSend()).setAcceptor(NetTransportConfigs.class).build().sendTo(player);
	}

	public static void transferConfigsToAll()
	{
		new TransportSessionBuilder().addData(getConfigsToSend()).setAcceptor(NetTransportConfigs.class).build().sendToAll();
	}

	public static PlayerDataTC loadPlayerDataFromFile(String uuid)
	{
		File fld = new File(worldSaveFile, "terraria-players");
		File f = new File(fld, uuid + ".dat");

		// Starts from defaults, so a missing or unreadable file yields fresh data rather than an
		// error.
		PlayerDataTC pd = new PlayerDataTC();
		try
		{
			NBTTagCompound nbt = CompressedStreamTools.func_74796_a(new FileInputStream(f));
			pd.deserializeNBT(nbt);
		} catch (Throwable err)
		{
		}
		return pd;
	}

	public static void savePlayerDataToFile(String uuid)
	{
		if (uuid.equals("00000000-0000-0000-0000-000000000000"))
			return;

		// Only players in the table are written; a null entry is written as defaults.
		if (PLAYER_DATA.containsKey(uuid))
			try
			{
				File fld = new File(worldSaveFile, "terraria-players");
				if (!fld.isDirectory())
					fld.mkdirs();

				PlayerDataTC pd = PLAYER_DATA.get(uuid);
				if (pd == null)
					pd = new PlayerDataTC();

				// Writes to a .tmp file before replacing the .dat, so a failed write keeps the
				// previous file.
				File file1 = new File(fld, uuid + ".dat.tmp");
				File file2 = new File(fld, uuid + ".dat");

				CompressedStreamTools.func_74799_a(pd.serializeNBT(), new FileOutputStream(file1));
				if (file2.exists())
					file2.delete();
				file1.renameTo(file2);
			} catch (Throwable err)
			{
				err.printStackTrace();
				TerrariaCraft.LOG.warn("Failed to save player data for {}", uuid);
			}
	}

	public static void serverStopped()
	{
		// Drops all cached entries without saving; serverStop does the saving.
		CLIENT_PLAYER_DATA.clear();
		PLAYER_DATA.clear();
	}

	@Override
	public PlayerDataTC getPlayerData(EntityPlayer player)
	{
		return getDataFor(player);
	}

	@Override
	public Map<String, PlayerDataTC> getClientPlayerData()
	{
		return CLIENT_PLAYER_DATA;
	}

	@Override
	public PlayerDataTC getClientPlayerDataPD()
	{
		return CLIENT_DATA;
	}
}
