package tk.galdario.terraria.common.data.world.wires;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.IWireNetAcceptor;

/**
 * The wires of one id that are joined to a start block, face to face. Activating it sends the
 * signal to every IWireNetAcceptor lying on one of its wires, except the one at the start.
 */
public class WireNetwork
{
	/**
	 * A trace stops growing at this many wires.
	 */
	public static final int MAX_SIZE = 8192;
	
	public final World world;
	public final BlockPos origin;
	public final int wireId;
	private final Set<BlockPos> wires = new LinkedHashSet<>();
	
	public WireNetwork(World world, BlockPos origin, int wireId)
	{
		this.world = world;
		this.origin = origin.func_185334_h();
		this.wireId = wireId;
		trace();
	}
	
	private void trace()
	{
		if(!WorldWireManager.getWireBundle(world, origin).has(wireId))
			return;
		Deque<BlockPos> queue = new ArrayDeque<>();
		queue.add(origin);
		wires.add(origin);
		while(!queue.isEmpty() && wires.size() < MAX_SIZE)
		{
			BlockPos pos = queue.poll();
			for(EnumFacing face : EnumFacing.field_82609_l)
			{
				BlockPos next = pos.func_177972_a(face);
				if(!wires.contains(next) && WorldWireManager.getWireBundle(world, next).has(wireId))
				{
					wires.add(next);
					queue.add(next);
				}
			}
		}
	}
	
	public Set<BlockPos> getWires()
	{
		return Collections.unmodifiableSet(wires);
	}
	
	public boolean contains(BlockPos pos)
	{
		return wires.contains(pos);
	}
	
	/**
	 * Each block that takes the signal gets it once, even when several of its wires lie on the
	 * network (a multiblock answers at the position it names).
	 */
	public void activate()
	{
		Set<BlockPos> reached = new HashSet<>();
		for(BlockPos pos : wires)
		{
			if(pos.equals(origin))
				continue;
			IBlockState state = world.func_180495_p(pos);
			if(state.func_177230_c() instanceof IWireNetAcceptor)
			{
				IWireNetAcceptor acceptor = (IWireNetAcceptor) state.func_177230_c();
				BlockPos target = acceptor.handleActivationBlockPos(world, pos, state);
				if(target != null && reached.add(target))
					acceptor.acceptSignal(world, target, this);
			}
		}
	}
}
