/*
 * Syncs UUID values over entity data as a presence flag, then the UUID itself, and copies a UUID
 * from its two 64-bit halves. The private constructor leaves INSTANCE as the only instance.
 */
package tk.galdario.terraria.api.datasync;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializer;

public class UniqueIdDataSerializer implements DataSerializer<UUID>
{
	public static final UniqueIdDataSerializer INSTANCE = new UniqueIdDataSerializer();
	
	static final UUID NULL_UUID = new UUID(0L, 0L);
	
	private UniqueIdDataSerializer()
	{
		
	}
	
	@Override
	public void func_187160_a(PacketBuffer buf, UUID value)
	{
		buf.writeBoolean(value != null);
		if(value != null)
			buf.func_179252_a(value);
	}
	
	@Override
	public UUID func_187159_a(PacketBuffer buf) throws IOException
	{
		// Null comes back only when the flag was false; this flag means the opposite of the ones
		// in the other serializers here, which write true for null.
		return buf.readBoolean() ? buf.func_179253_g() : null;
	}
	
	public DataParameter<UUID> func_187161_a(int id)
	{
		return new DataParameter<>(id, INSTANCE);
	}
	
	@Override
	public UUID func_192717_a(UUID value)
	{
		return value == null ? null : new UUID(value.getMostSignificantBits(), value.getLeastSignificantBits());
	}
}
