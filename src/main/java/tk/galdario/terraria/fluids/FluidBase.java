/*
 * Defines the shared behaviour of fluid types: each instance registers itself in a static id map
 * when constructed, and updateIn moves fluid from one cell into the cells around it. updateIn
 * reads and writes CubeFluidData. When a target position lies inside the cube it was called for,
 * it uses that cube's data; otherwise it looks up the data of the cube holding that position. It
 * first tries to move fluid into the cell below, then pools this cell with the same-fluid
 * neighbours it can flow to and splits the pool evenly. Subclasses override getTickRate and
 * getCollissionResult to change timing and collision outcomes.
 */
package tk.galdario.terraria.fluids;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.fluids.IFluidDistributable;
import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.common.data.world.cube.impl.CubeFluidData;

public abstract class FluidBase
{
	/**
	 * Shared by all instances and filled by the constructor. byId returns null for an id that was
	 * never constructed, as HashMap.get does.
	 */
	public static final Map<ResourceLocation, FluidBase> FLUID_REGISTRY = new HashMap<>();
	
	private final ResourceLocation id;
	
	public FluidBase(ResourceLocation id)
	{
		// Registration happens inside the constructor, so a second fluid with the same id throws,
		// and the map holds the instance before any subclass constructor body has run.
		if(FLUID_REGISTRY.containsKey(id))
			throw new RuntimeException("Attempted to register duplicate fluid with id " + id);
		this.id = id;
		FLUID_REGISTRY.put(id, this);
	}
	
	public int getTickRate()
	{
		// Default update interval of 10, which subclasses may override.
		return 10;
	}
	
	@Nullable
	public IBlockState getCollissionResult(CubeFluidData.FluidInfo otherFluid)
	{
		// Default outcome of a collision with another fluid: no block.
		return null;
	}
	
	@SideOnly(Side.CLIENT)
	public void renderFluid(CubeFluidData worldData, int x, int y, int z, CubeFluidData.FluidInfo thisFluid)
	{
	}
	
	/**
	 * Fill amounts are capped at 100 per cell, as the downward transfer below shows.
	 */
	public void updateIn(CubeFluidData worldData, BlockPos worldPos, CubeFluidData.FluidInfo thisInfo)
	{
		World world = worldData.data.cube.getWorld();
		IBlockState thisState = world.func_180495_p(worldPos);
		
		// A neighbour accepts flow if it is air or an open distributable block
		Predicate<EnumFacing> canFlowTo = face ->
		{
			BlockPos offPos = worldPos.func_177972_a(face);
			IBlockState offState = world.func_180495_p(offPos);
			
			if(offState.func_177230_c().isAir(offState, world, offPos))
				return true;
			
			if(offState.func_177230_c() instanceof IFluidDistributable)
				return ((IFluidDistributable) offState.func_177230_c()).isOpenForFluidFlowTo(world, offPos, offState, face.func_176734_d(), thisInfo.getFluid());
			
			return false;
		};
		
		// When this cell holds a non-air block, flow needs that block to be distributable and open
		// toward the face, so both the source block and the target block must allow it.
		if(!thisState.func_177230_c().isAir(thisState, world, worldPos))
			if(!(thisState.func_177230_c() instanceof IFluidDistributable))
				// Cannot originate from a non-distributable body
				return;
			else
			{
				IFluidDistributable base = (IFluidDistributable) thisState.func_177230_c();
				canFlowTo = canFlowTo.and(f -> base.isOpenForFluidFlowTo(world, worldPos, thisState, f, thisInfo.getFluid()));
			}
		
		// Flow down first
		if(canFlowTo.test(EnumFacing.DOWN))
		{
			BlockPos pos = worldPos.func_177972_a(EnumFacing.DOWN);
			// Positions outside this cube use the fluid data of the cube that contains them, so
			// flow crosses cube borders.
			CubeFluidData cfd = worldData.data.cube.containsBlockPos(pos) ? worldData : CubeDataTC.get(world, pos).fluids();
			CubeFluidData.FluidInfo fi = cfd.get(pos);
			if(fi == null)
			{
				// An empty cell below takes everything drained from this one and the method
				// returns, so no sideways spread happens in the same call.
				cfd.set(pos, thisInfo.getFluid(), thisInfo.drain(thisInfo.getFill()));
				return;
			} else if(fi.getFluid() == thisInfo.getFluid())
			{
				// With the same fluid below, at most the room left under 100 moves. For example,
				// 70 here and 60 below moves min(70, 40) = 40. Whatever fi.fill returns is then
				// drained from this cell.
				int max = Math.min(thisInfo.getFill(), 100 - fi.getFill());
				thisInfo.drain(fi.fill(max));
			} else
			{
				// With a different fluid below, if collide yields a block, that cell's fluid is
				// removed and the block is placed there.
				IBlockState collission = thisInfo.collide(fi);
				if(collission != null)
				{
					cfd.remove(pos);
					world.func_175656_a(pos, collission);
				}
			}
		}
		
		// Grab all the available fluid
		int amt = thisInfo.getFill();
		
		// Kept as a float so the division below is done in floating point before it is truncated
		// to int.
		float flowFaces = 0;
		
		for(EnumFacing face : EnumFacing.field_176754_o)
			if(canFlowTo.test(face))
			{
				flowFaces++;
				BlockPos pos = worldPos.func_177972_a(face);
				CubeFluidData cfd = worldData.data.cube.containsBlockPos(pos) ? worldData : CubeDataTC.get(world, pos).fluids();
				CubeFluidData.FluidInfo fi = cfd.get(pos);
				// Only same-fluid neighbours add to the pool; empty neighbours add nothing.
				if(fi != null && fi.getFluid() == thisInfo.getFluid())
				{
					amt += fi.getFill();
				}
			}
		
		if(flowFaces > 0)
		{
			// Worked example: a total of 90 over this cell and 4 open faces gives 18 to each open
			// neighbour; this cell keeps the rest, so the total stays.
			int perdim = (int) (amt / (flowFaces + 1));
			// The remainder left by truncation stays in this cell. For example, 91 over 4 faces
			// gives perdim 18, and this cell keeps 91 - 72 = 19.
			thisInfo.setFill(amt - perdim * (int) flowFaces);
			for(EnumFacing face : EnumFacing.field_176754_o)
				if(canFlowTo.test(face))
				{
					BlockPos pos = worldPos.func_177972_a(face);
					CubeFluidData cfd = worldData.data.cube.containsBlockPos(pos) ? worldData : CubeDataTC.get(world, pos).fluids();
					// Same-fluid neighbours are overwritten with perdim rather than added to,
					// because their old fill was already counted into amt.
					CubeFluidData.FluidInfo fi = cfd.get(pos);
					// Empty or same-fluid neighbours get perdim of this fluid; a different fluid
					// collides instead and the share stays in this cell.
					if(fi == null)
						cfd.set(pos, thisInfo.getFluid(), perdim);
					else if(fi.getFluid() == thisInfo.getFluid())
						cfd.set(pos, thisInfo.getFluid(), perdim);
					else
					{
						IBlockState collission = thisInfo.collide(fi);
						if(collission != null)
						{
							cfd.remove(pos);
							world.func_175656_a(pos, collission);
						}
						thisInfo.setFill(thisInfo.getFill() + perdim);
					}
				}
		}
	}
	
	public ResourceLocation getId()
	{
		return id;
	}
	
	public static FluidBase byId(ResourceLocation id)
	{
		return FLUID_REGISTRY.get(id);
	}
	
	/**
	 * Holds every EnumFacing except index 1. In EnumFacing's declared order, that is every face
	 * but UP.
	 */
	public static final EnumFacing[] VALUES_NO_UP = new EnumFacing[5];
	
	static
	{
		EnumFacing[] VALUES = EnumFacing.values();
		VALUES_NO_UP[0] = VALUES[0];
		VALUES_NO_UP[1] = VALUES[2];
		VALUES_NO_UP[2] = VALUES[3];
		VALUES_NO_UP[3] = VALUES[4];
		VALUES_NO_UP[4] = VALUES[5];
	}
	
	public String getTranslationKey()
	{
		// Joins the id's two parts into the key fluid.<first part>:<second part>.name.
		return "fluid." + id.func_110624_b() + ":" + id.func_110623_a() + ".name";
	}
}
