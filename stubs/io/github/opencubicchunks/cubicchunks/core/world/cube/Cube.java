// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.core.world.cube;

import java.util.ArrayList;
import java.util.List;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubePrimer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * A plain cube: its block states (from the generator's primer), its sky and block light (15 and 0
 * until set) and the capabilities attached through AttachCapabilitiesEvent&lt;ICube&gt; when it is
 * made. The world marks it populated once the generator has populated it, and fully populated
 * once the cubes whose population reaches into it are; a block change marks it dirty.
 */
public class Cube implements ICube
{
	private final World world;
	private final CubePos coords;
	private final CubePrimer blocks;
	private final byte[] skyLight = new byte[4096];
	private final byte[] blockLight = new byte[4096];
	private final List<ICapabilityProvider> capabilities = new ArrayList<>();
	private volatile boolean populated, fullyPopulated, dirty;
	
	public Cube(World world, CubePos coords, CubePrimer blocks)
	{
		this.world = world;
		this.coords = coords;
		this.blocks = blocks != null ? blocks : new CubePrimer();
		java.util.Arrays.fill(skyLight, (byte) 15);
		AttachCapabilitiesEvent<ICube> event = new AttachCapabilitiesEvent<>(ICube.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities.addAll(event.getCapabilities().values());
	}
	
	@Override
	public World getWorld()
	{
		return world;
	}
	
	@Override
	public CubePos getCoords()
	{
		return coords;
	}
	
	@Override
	public int getX()
	{
		return coords.getX();
	}
	
	@Override
	public int getY()
	{
		return coords.getY();
	}
	
	@Override
	public int getZ()
	{
		return coords.getZ();
	}
	
	@Override
	public boolean containsBlockPos(BlockPos pos)
	{
		return Coords.blockToCube(pos.func_177958_n()) == getX() && Coords.blockToCube(pos.func_177956_o()) == getY() && Coords.blockToCube(pos.func_177952_p()) == getZ();
	}
	
	@Override
	public IBlockState getBlockState(BlockPos pos)
	{
		return blocks.getBlockState(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
	
	@Override
	public IBlockState setBlockState(BlockPos pos, IBlockState state)
	{
		// This stub only stores the state and marks the cube dirty; it recomputes no light and
		// makes or removes no tile entity, unlike the cubes of Cubic Chunks, where a block change
		// goes through the column as in the game's chunks.
		IBlockState old = getBlockState(pos);
		blocks.setBlockState(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), state);
		if(old != state)
			markDirty();
		return old;
	}
	
	public boolean isPopulated()
	{
		return populated;
	}
	
	public void setPopulated()
	{
		populated = true;
	}
	
	public boolean isFullyPopulated()
	{
		return fullyPopulated;
	}
	
	public void setFullyPopulated()
	{
		fullyPopulated = true;
	}
	
	public void markDirty()
	{
		dirty = true;
	}
	
	public boolean isDirty()
	{
		return dirty;
	}
	
	@Override
	public int getLightFor(EnumSkyBlock type, BlockPos pos)
	{
		return (type == EnumSkyBlock.SKY ? skyLight : blockLight)[index(pos)];
	}
	
	@Override
	public void setLightFor(EnumSkyBlock type, BlockPos pos, int value)
	{
		(type == EnumSkyBlock.SKY ? skyLight : blockLight)[index(pos)] = (byte) Math.max(0, Math.min(15, value));
	}
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		for(ICapabilityProvider provider : capabilities)
			if(provider.hasCapability(capability, facing))
				return true;
		return false;
	}
	
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		for(ICapabilityProvider provider : capabilities)
			if(provider.hasCapability(capability, facing))
				return provider.getCapability(capability, facing);
		return null;
	}
	
	private static int index(BlockPos pos)
	{
		return Coords.blockToLocal(pos.func_177958_n()) << 8 | Coords.blockToLocal(pos.func_177956_o()) << 4 | Coords.blockToLocal(pos.func_177952_p());
	}
}
