/*
 * Moves serialized player data between the server and clients in two modes. Without a remote id,
 * the packet carries the receiving player's own data and current health, and the client writes
 * both into its local player record. With a remote id, a client sends a request naming a player's
 * UUID string; the server serializes that player's data into the same packet and sends it back,
 * and the client stores it in its per-UUID map of other players' data. Fields are written to the
 * tag only when set, so unset values stay null after reading.
 */
package tk.galdario.terraria.net.player;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;
import com.galdario.hammercore.utils.ReflectionUtil;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.DataLoaderTC;
import tk.galdario.terraria.common.data.IInternalDataAPI;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

@MainThreaded
public class PacketSyncPlayerData implements IPacket
{
	/**
	 * Stays null until it is built from player data or filled by the server, and both client
	 * branches act only when it is non-null.
	 */
	public NBTTagCompound transformedData = null;
	public String remote;
	/**
	 * Boxed so that an unset value can be told apart from zero health. Only the own-data branch on
	 * the client applies it.
	 */
	public Float hp;
	
	public PacketSyncPlayerData(String remote)
	{
		this.remote = remote;
	}
	
	public PacketSyncPlayerData()
	{
	}
	
	public PacketSyncPlayerData(String remote, PlayerDataTC playerData)
	{
		this(playerData);
		this.remote = remote;
	}
	
	public PacketSyncPlayerData(PlayerDataTC playerData)
	{
		// The sync flag is raised only while serializing, so the player data can tell a network
		// sync from other saves, and it is cleared right after.
		playerData.syncSerialization = true;
		transformedData = playerData.serializeNBT();
		playerData.syncSerialization = false;
		if(playerData.player != null)
		{
			EntityPlayer player = playerData.player;
			
			IAttributeInstance ai = player.func_110148_a(SharedMonsterAttributes.field_111267_a);
			
			// Runs only when the stored max HP is below the player's current maximum and the
			// attribute instance is modifiable. If setting the flag fails, the error is printed
			// and the player is still healed by the attribute's value.
			if(playerData.health().maxHP < player.func_110138_aP() && ai instanceof ModifiableAttributeInstance)
			{
				// Flag the attribute instance so its value gets recomputed
				Field f = ReflectionUtil.getField(ModifiableAttributeInstance.class, boolean.class);
				if(f != null) try
				{
					f.set(ai, true);
				} catch(IllegalArgumentException | IllegalAccessException e)
				{
					e.printStackTrace();
				}
				playerData.player.func_70691_i((float) ai.func_111126_e());
			}
			
			// Health is read after any healing above, so the client receives the updated value.
			hp = player.func_110143_aJ();
		}
	}
	
	public PacketSyncPlayerData(EntityPlayer player)
	{
		this(PlayerDataTC.get(player));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		// In the remote branch, a missing entry for the UUID is created first. The player is then
		// looked up in the client world by UUID, and the data is deserialized into that entry.
		if(remote != null && transformedData != null)
		{
			PlayerDataTC tc = intern.getClientPlayerData().get(remote);
			if(tc == null)
				intern.getClientPlayerData().put(remote, tc = new PlayerDataTC());
			tc.player = Minecraft.func_71410_x().field_71441_e.func_152378_a(UUID.fromString(remote));
			tc.deserializeNBT(transformedData);
		} else if(transformedData != null)
		{
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			// Health is set before the data is loaded, and a packet without HP leaves the local
			// player's health unchanged.
			if(player != null && hp != null) player.func_70606_j(hp);
			intern.getClientPlayerDataPD().player = player;
			intern.getClientPlayerDataPD().deserializeNBT(transformedData);
		}
	}
	
	@Override
	public void executeOnServer2(PacketContext net)
	{
		// Only requests that name a remote id are answered. An unknown UUID or a player without
		// data gets no reply; otherwise this same packet is returned with its data filled in.
		if(remote != null)
		{
			MinecraftServer server = net.server;
			EntityPlayerMP mp = server.func_184103_al().func_177451_a(UUID.fromString(remote));
			
			if(mp != null)
			{
				PlayerDataTC tc = PlayerDataTC.get(mp);
				if(tc != null)
				{
					transformedData = tc.serializeNBT();
					net.withReply(this);
				}
			}
		}
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		if(transformedData != null)
			nbt.func_74782_a("PlayerData", transformedData);
		if(remote != null)
			nbt.func_74778_a("Player", remote);
		if(hp != null)
			nbt.func_74776_a("HP", hp);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		if(nbt.func_74764_b("PlayerData"))
			transformedData = nbt.func_74775_l("PlayerData");
		if(nbt.func_74764_b("Player"))
			remote = nbt.func_74779_i("Player");
		if(nbt.func_74764_b("HP"))
			hp = new Float(nbt.func_74760_g("HP"));
	}
	
	/**
	 * Client-side data access used by both client branches. The static block creates it and
	 * registers the no-arg constructor as the packet factory.
	 */
	private static final IInternalDataAPI intern;
	
	static
	{
		IPacket.handle(PacketSyncPlayerData.class, PacketSyncPlayerData::new);
		intern = new DataLoaderTC();
	}
}
