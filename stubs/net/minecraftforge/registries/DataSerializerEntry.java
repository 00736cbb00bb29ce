// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.registries;

import net.minecraft.network.datasync.DataSerializer;

public final class DataSerializerEntry extends IForgeRegistryEntry.Impl<DataSerializerEntry>
{
	private final DataSerializer<?> serializer;

	public DataSerializerEntry(DataSerializer<?> serializer)
	{
		this.serializer = serializer;
	}
}
