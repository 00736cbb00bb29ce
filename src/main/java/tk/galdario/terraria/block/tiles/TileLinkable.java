package tk.galdario.terraria.block.tiles;

import com.galdario.hammercore.net.props.IPropertyChangeHandler;
import com.galdario.hammercore.net.props.NetPropertyAbstract;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;

import tk.galdario.terraria.api.blocks.IFXLinkableBlock;

/**
 * The tile of one part of a multiblock: linked is the position of the multiblock's origin, the
 * same for every part. A tile of a single block leaves it null. Subclasses tick through tick() and
 * save through readNBT/writeNBT, calling super.
 */
public class TileLinkable extends TileEntity implements ITickable, IPropertyChangeHandler
{
	public BlockPos linked;
	
	protected int ticksExisted;
	private final Random rng = new Random();
	/**
	 * Data only the client keeps for this tile, one object per type.
	 */
	private final Map<Class<?>, Object> clientData = new HashMap<>();
	
	/**
	 * The origin of the multiblock at pos, or pos itself where there is no linked tile.
	 */
	public static BlockPos getBlockPosition(IBlockAccess world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		if(tile instanceof TileLinkable && ((TileLinkable) tile).linked != null)
			return ((TileLinkable) tile).linked;
		return pos;
	}
	
	public BlockPos getOrigin()
	{
		return linked != null ? linked : field_174879_c;
	}
	
	/**
	 * The centre of the parts linked to the same origin, this one included.
	 */
	public Vec3d getCenterVec()
	{
		BlockPos origin = getOrigin();
		double minX = field_174879_c.func_177958_n(), minY = field_174879_c.func_177956_o(), minZ = field_174879_c.func_177952_p();
		double maxX = minX + 1, maxY = minY + 1, maxZ = minZ + 1;
		if(field_145850_b != null && linked != null)
			for(BlockPos opos : BlockPos.func_177980_a(origin.func_177982_a(-2, -2, -2), origin.func_177982_a(2, 2, 2)))
			{
				TileEntity tile = field_145850_b.func_175625_s(opos);
				if(tile instanceof TileLinkable && linked.equals(((TileLinkable) tile).linked))
				{
					minX = Math.min(minX, opos.func_177958_n());
					minY = Math.min(minY, opos.func_177956_o());
					minZ = Math.min(minZ, opos.func_177952_p());
					maxX = Math.max(maxX, opos.func_177958_n() + 1);
					maxY = Math.max(maxY, opos.func_177956_o() + 1);
					maxZ = Math.max(maxZ, opos.func_177952_p() + 1);
				}
			}
		return new Vec3d((minX + maxX) / 2D, (minY + maxY) / 2D, (minZ + maxZ) / 2D);
	}
	
	public Random getRNG()
	{
		return rng;
	}
	
	/**
	 * True on every rate-th tick of this tile.
	 */
	public boolean atTickRate(int rate)
	{
		return ticksExisted % rate == 0;
	}
	
	/**
	 * The client data of the type, made by the factory the first time it is asked for.
	 */
	public <T> T getClientDataOfType(Class<T> type, Supplier<T> factory)
	{
		Object data = clientData.get(type);
		if(!type.isInstance(data))
		{
			data = factory.get();
			clientData.put(type, data);
		}
		return type.cast(data);
	}
	
	@Override
	public void func_73660_a()
	{
		tick();
	}
	
	/**
	 * Runs every tick. On the client an IFXLinkableBlock updates its effects here.
	 */
	public void tick()
	{
		++ticksExisted;
		if(field_145850_b != null && field_145850_b.field_72995_K)
		{
			IBlockState state = field_145850_b.func_180495_p(field_174879_c);
			if(state.func_177230_c() instanceof IFXLinkableBlock)
				((IFXLinkableBlock) state.func_177230_c()).spawnFX(field_145850_b, field_174879_c, state, this);
		}
	}
	
	public void readNBT(NBTTagCompound nbt)
	{
		linked = nbt.func_74764_b("Linked") ? BlockPos.func_177969_a(nbt.func_74763_f("Linked")) : null;
	}
	
	public void writeNBT(NBTTagCompound nbt)
	{
		if(linked != null)
			nbt.func_74772_a("Linked", linked.func_177986_g());
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		readNBT(compound);
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		writeNBT(compound);
		return compound;
	}
	
	/**
	 * A changed property is saved with the tile.
	 */
	@Override
	public void notifyChange(NetPropertyAbstract<?> property)
	{
		func_70296_d();
	}
}
