/*
 * Syncs Vec3d values over entity data as a null flag followed by the x, y and z doubles, and
 * copies vectors for the data manager. INSTANCE is the only instance, since the constructor is
 * private.
 */
package tk.galdario.terraria.api.datasync;

import java.io.IOException;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializer;
import net.minecraft.util.math.Vec3d;

public class VectorDataSerializer implements DataSerializer<Vec3d>
{
	public static final VectorDataSerializer INSTANCE = new VectorDataSerializer();

	private VectorDataSerializer()
	{
	}

	@Override
	public void func_187160_a(PacketBuffer buf, Vec3d value)
	{
		// True marks null; no coordinates follow, and the read side then returns null without
		// reading further.
		buf.writeBoolean(value == null);
		if(value != null)
		{
			buf.writeDouble(value.field_72450_a);
			buf.writeDouble(value.field_72448_b);
			buf.writeDouble(value.field_72449_c);
		}
	}

	@Override
	public Vec3d func_187159_a(PacketBuffer buf) throws IOException
	{
		if(buf.readBoolean()) return null;
		return new Vec3d(buf.readDouble(), buf.readDouble(), buf.readDouble());
	}

	public DataParameter<Vec3d> func_187161_a(int id)
	{
		return new DataParameter<>(id, INSTANCE);
	}

	@Override
	public Vec3d func_192717_a(Vec3d value)
	{
		// Scaling by 1 yields a new Vec3d with the same coordinates.
		return value == null ? null : value.func_186678_a(1);
	}
}
