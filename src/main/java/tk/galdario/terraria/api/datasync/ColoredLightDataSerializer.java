/*
 * Encodes ColoredLight values for entity data sync as a flag that is true for null, followed by
 * eight floats. It also rebuilds a light field by field for copies, and the shared INSTANCE is
 * what DataParameter keys point to.
 */
package tk.galdario.terraria.api.datasync;

import com.galdario.hammercore.api.lighting.ColoredLight;

import java.io.IOException;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializer;

public class ColoredLightDataSerializer implements DataSerializer<ColoredLight>
{
	public static final ColoredLightDataSerializer INSTANCE = new ColoredLightDataSerializer();
	
	@Override
	public void func_187160_a(PacketBuffer buf, ColoredLight value)
	{
		buf.writeBoolean(value == null);
		if(value != null)
			value.writeFloats(buf::writeFloat);
	}
	
	@Override
	public ColoredLight func_187159_a(PacketBuffer buf) throws IOException
	{
		// Fields are read as r, g, b, a, x, y, z, radius, so ColoredLight.writeFloats must emit
		// them in that same order or every field shifts.
		if(buf.readBoolean()) return null;
		ColoredLight light = new ColoredLight(0, 0, 0, 0, 0, 0, 0, 0);
		light.r = buf.readFloat();
		light.g = buf.readFloat();
		light.b = buf.readFloat();
		light.a = buf.readFloat();
		light.x = buf.readFloat();
		light.y = buf.readFloat();
		light.z = buf.readFloat();
		light.radius = buf.readFloat();
		return light;
	}
	
	public DataParameter<ColoredLight> func_187161_a(int id)
	{
		return new DataParameter<>(id, this);
	}
	
	@Override
	public ColoredLight func_192717_a(ColoredLight value)
	{
		// The constructor takes position before colour, unlike the read order above.
		return value != null ? new ColoredLight(value.x, value.y, value.z, value.r, value.g, value.b, value.a, value.radius) : null;
	}
}
