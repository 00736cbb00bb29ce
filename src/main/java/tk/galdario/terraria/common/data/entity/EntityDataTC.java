/*
 * Attaches one EntityDataTC to every non-player living entity as a Forge capability; the provider
 * answers only CAPABILITY_DATA and passes saving and loading through to it. Parts come from
 * BaseEntityDataTC's registry by class through getData, and the ITickable ones are listed in
 * tickableData. On each living update func_73660_a ticks that list, then on the server turns a set
 * isDirty into a PacketSyncEntityData for players within SYNC_RANGE. deserializeNBT rebuilds the
 * parts from a "Datas" list and refills tickableData.
 */
package tk.galdario.terraria.common.data.entity;

import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.Constants.NBT;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import tk.galdario.terraria.net.entity.PacketSyncEntityData;

/**
 * The mod's data of a living entity that is not a player (players have PlayerDataTC): parts by
 * class, created when first asked for, saved with the entity and ticked with it. The server sends
 * the data to the clients around whenever a part marks it dirty.
 */
@Mod.EventBusSubscriber
public class EntityDataTC implements INBTSerializable<NBTTagCompound>, ITickable
{
	/**
	 * Clients within this many blocks get the changes.
	 */
	public static final double SYNC_RANGE = 64;
	
	public final EntityLivingBase entity;
	/**
	 * Parts such as EntityBuffData set this when they change; only the server clears it, when it
	 * sends the packet.
	 */
	public boolean isDirty;
	
	/**
	 * Keyed by the class asked for; an unregistered class is stored with a null value.
	 */
	final Map<Class, BaseEntityDataTC> datas = new HashMap<>();
	final List<ITickable> tickableData = new ArrayList<>();
	
	public EntityDataTC(EntityLivingBase entity)
	{
		this.entity = entity;
	}
	
	/**
	 * Created lazily, one instance per class; an unregistered class gives null.
	 */
	public <T extends BaseEntityDataTC> T getData(Class<T> type)
	{
		// containsKey rather than a null check, so a cached null is returned without calling
		// create again.
		if(datas.containsKey(type))
			return type.cast(datas.get(type));
		BaseEntityDataTC d = BaseEntityDataTC.create(type, this);
		datas.put(type, d);
		if(d instanceof ITickable)
			tickableData.add((ITickable) d);
		return type.cast(d);
	}
	
	@Override
	public void func_73660_a()
	{
		// The size is read on every pass, so a part that getData creates during a tick is ticked
		// in the same loop.
		for(int i = 0; i < tickableData.size(); ++i)
			tickableData.get(i).func_73660_a();
		
		// The client side never sends, so the flag stays set there.
		if(isDirty && entity != null && !entity.field_70170_p.field_72995_K)
		{
			isDirty = false;
			HCNet.INSTANCE.sendToAllAround(new PacketSyncEntityData(this), HCNet.point(entity, SYNC_RANGE));
		}
	}
	
	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		NBTTagList list = new NBTTagList();
		// Cached nulls from unregistered classes are skipped.
		for(BaseEntityDataTC data : datas.values())
			if(data != null)
				list.func_74742_a(data.serializeNBT());
		nbt.func_74782_a("Datas", list);
		return nbt;
	}
	
	/**
	 * Parts that exist already are loaded in place, so references held elsewhere stay valid; parts
	 * missing from the tag are dropped.
	 */
	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		// This local map shadows the field and collects the parts named in the tag.
		Map<Class, BaseEntityDataTC> datas = new HashMap<>();
		NBTTagList list = nbt.func_150295_c("Datas", NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			// The existing part is found through the class registered for the tag's id.
			BaseEntityDataTC data = this.datas.get(BaseEntityDataTC.getType(tag.func_74779_i("Id")));
			if(data == null)
				data = BaseEntityDataTC.createAndLoadFromNBT(tag, this);
			else
				data.deserializeNBT(tag);
			if(data != null)
				datas.put(data.getClass(), data);
		}
		// Iterating a copy allows removal; this also drops cached null entries.
		for(Class cs : new HashSet<>(this.datas.keySet()))
			if(!datas.containsKey(cs))
				this.datas.remove(cs);
		this.datas.putAll(datas);
		// Rebuilt from scratch because parts may have been added or removed above.
		tickableData.clear();
		this.datas.values().stream().filter(p -> p instanceof ITickable).map(ITickable.class::cast).forEach(tickableData::add);
	}
	
	@Nullable
	public static EntityDataTC get(EntityLivingBase entity)
	{
		return entity != null ? entity.getCapability(CAPABILITY_DATA, null) : null;
	}
	
	@CapabilityInject(EntityDataTC.class)
	public static final Capability<EntityDataTC> CAPABILITY_DATA = null;
	
	@SubscribeEvent
	public static void capAttach(AttachCapabilitiesEvent<Entity> e)
	{
		Object obj = e.getObject();
		// Players are left out, so get returns null for them.
		if(obj instanceof EntityLivingBase && !(obj instanceof EntityPlayer))
			e.addCapability(new ResourceLocation("terraria", "entity_data"), new EntityDataProviderTC((EntityLivingBase) obj));
	}
	
	@SubscribeEvent
	public static void livingUpdate(LivingEvent.LivingUpdateEvent e)
	{
		EntityLivingBase entity = e.getEntityLiving();
		if(entity instanceof EntityPlayer)
			return;
		EntityDataTC data = get(entity);
		if(data != null)
			data.func_73660_a();
	}
	
	public static class EntityDataProviderTC implements ICapabilityProvider, INBTSerializable<NBTTagCompound>
	{
		public final EntityDataTC data;
		
		public EntityDataProviderTC(EntityLivingBase entity)
		{
			data = new EntityDataTC(entity);
		}
		
		@Override
		public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
		{
			return capability == CAPABILITY_DATA;
		}
		
		@Nullable
		@Override
		public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
		{
			// Every call returns the same instance that the provider created.
			return capability == CAPABILITY_DATA ? (T) Cast.cast(data) : null;
		}
		
		@Override
		public NBTTagCompound serializeNBT()
		{
			return data.serializeNBT();
		}
		
		@Override
		public void deserializeNBT(NBTTagCompound nbt)
		{
			data.deserializeNBT(nbt);
		}
	}
}
