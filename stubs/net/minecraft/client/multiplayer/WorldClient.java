// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.multiplayer;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

/**
 * The client's copy of a world: a remote world that holds what it is given, with the
 * capabilities that mods attach to worlds. There is no connection to a server to close. Joined
 * to the integrated server's world, it sees that world's loaded blocks as they are, as if each
 * change were sent at once, and a tile entity of it is made with the server's tile's data.
 */
public class WorldClient extends World
{
	@Nullable
	private WorldServer serverWorld;
	
	public WorldClient(ISaveHandler saveHandlerIn, WorldInfo info, WorldProvider providerIn)
	{
		super(saveHandlerIn, info, providerIn, true);
		initCapabilities();
	}
	
	/**
	 * The host's part: the server's world of this dimension, whose blocks this client is sent.
	 */
	public void joinServerWorld(WorldServer world)
	{
		this.serverWorld = world;
	}
	
	public void func_72882_A()
	{
	}
	
	@Override
	public boolean func_175667_e(BlockPos pos)
	{
		if(serverWorld == null)
			return super.func_175667_e(pos);
		return serverWorld.getCubeCache().getLoadedCube(new CubePos(Coords.blockToCube(pos.func_177958_n()), Coords.blockToCube(pos.func_177956_o()), Coords.blockToCube(pos.func_177952_p()))) != null;
	}
	
	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		if(serverWorld == null)
			return super.func_180495_p(pos);
		return func_175667_e(pos) ? serverWorld.func_180495_p(pos) : Blocks.field_150350_a.func_176223_P();
	}
	
	@Override
	public void func_175690_a(BlockPos pos, @Nullable TileEntity te)
	{
		super.func_175690_a(pos, te);
		if(te != null && serverWorld != null && func_175667_e(pos))
		{
			TileEntity served = serverWorld.func_175625_s(pos);
			if(served != null)
				te.func_145839_a(served.func_189515_b(new NBTTagCompound()));
		}
	}
}
