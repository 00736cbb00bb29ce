// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;

public interface ICapabilityProvider
{
	boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing);

	@Nullable
	<T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing);
}
