// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Builds every state of a block, one for each combination of its property values. States are
 * shared instances, so withProperty returns the one state that holds the asked values.
 */
public class BlockStateContainer
{
	private final Block block;
	private final ImmutableSortedMap<String, IProperty<?>> properties;
	private final IBlockState baseState;
	
	public BlockStateContainer(Block block, IProperty<?>... properties)
	{
		this.block = block;
		Map<String, IProperty<?>> map = new HashMap<>();
		for(IProperty<?> property : properties)
		{
			// Vanilla also rejects property and value names outside lower-case letters, digits and
			// underscores; this stub checks only for a repeated property name.
			if(map.put(property.func_177701_a(), property) != null)
				throw new IllegalArgumentException("Block " + block + " has the property name " + property.func_177701_a() + " twice");
		}
		this.properties = ImmutableSortedMap.copyOf(map);
		
		List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for(IProperty<?> property : this.properties.values())
		{
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
			for(Map<IProperty<?>, Comparable<?>> combo : combos)
				for(Comparable<?> value : property.func_177700_c())
				{
					Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
					m.put(property, value);
					next.add(m);
				}
			combos = next;
		}
		
		Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> states = new LinkedHashMap<>();
		for(Map<IProperty<?>, Comparable<?>> combo : combos)
		{
			ImmutableMap<IProperty<?>, Comparable<?>> values = ImmutableMap.copyOf(combo);
			states.put(values, new StateImplementation(block, values));
		}
		for(StateImplementation state : states.values())
			state.buildTable(states);
		this.baseState = states.values().iterator().next();
	}
	
	public IBlockState func_177621_b()
	{
		return baseState;
	}
	
	@Override
	public String toString()
	{
		return "BlockStateContainer{block=" + block + ", properties=" + properties.keySet() + "}";
	}
	
	public static class StateImplementation implements IBlockState
	{
		private final Block block;
		private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
		private final Map<IProperty<?>, Map<Comparable<?>, IBlockState>> table = new HashMap<>();
		
		protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties)
		{
			this.block = block;
			this.properties = properties;
		}
		
		private void buildTable(Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> all)
		{
			for(IProperty<?> property : properties.keySet())
			{
				Map<Comparable<?>, IBlockState> row = new HashMap<>();
				for(Comparable<?> value : property.func_177700_c())
				{
					Map<IProperty<?>, Comparable<?>> key = new LinkedHashMap<>(properties);
					key.put(property, value);
					row.put(value, all.get(key));
				}
				table.put(property, row);
			}
		}
		
		@Override
		public Block func_177230_c()
		{
			return block;
		}
		
		@Override
		public Collection<IProperty<?>> func_177227_a()
		{
			return properties.keySet();
		}
		
		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
		{
			Comparable<?> value = properties.get(property);
			if(value == null)
				throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
			return property.func_177699_b().cast(value);
		}
		
		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
		{
			Map<Comparable<?>, IBlockState> row = table.get(property);
			if(row == null)
				throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
			IBlockState state = row.get(value);
			if(state == null)
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block.getRegistryName() + ", it is not an allowed value");
			return state;
		}
		
		@Override
		public Material func_185904_a()
		{
			return block.func_149688_a(this);
		}
		
		@Override
		public int func_185906_d()
		{
			return block.func_149750_m(this);
		}
		
		@Override
		public float func_185887_b(World world, BlockPos pos)
		{
			return block.func_176195_g(this, world, pos);
		}
		
		@Override
		public boolean func_185914_p()
		{
			return block.func_149662_c(this);
		}
		
		@Override
		public boolean func_185913_b()
		{
			return block.func_149730_j(this);
		}
		
		@Override
		public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos)
		{
			return block.func_185496_a(this, world, pos);
		}
		
		@Override
		@Nullable
		public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos)
		{
			return block.func_180646_a(this, world, pos);
		}
		
		@Override
		public BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing facing)
		{
			return block.func_193383_a(world, this, pos, facing);
		}
		
		@Override
		public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side)
		{
			return block.isSideSolid(this, world, pos, side);
		}
		
		@Override
		public void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entity, boolean isActualState)
		{
			block.func_185477_a(this, world, pos, entityBox, collidingBoxes, entity, isActualState);
		}
		
		@Override
		public boolean func_185894_c(IBlockAccess world, BlockPos pos, EnumFacing facing)
		{
			return block.func_176225_a(this, world, pos, facing);
		}
		
		@Override
		public EnumBlockRenderType func_185901_i()
		{
			return block.func_149645_b(this);
		}
		
		@Override
		public String toString()
		{
			StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
			if(!properties.isEmpty())
			{
				sb.append('[');
				boolean first = true;
				for(Map.Entry<IProperty<?>, Comparable<?>> e : properties.entrySet())
				{
					if(!first)
						sb.append(',');
					first = false;
					sb.append(e.getKey().func_177701_a()).append('=').append(valueName(e.getKey(), e.getValue()));
				}
				sb.append(']');
			}
			return sb.toString();
		}
		
		@SuppressWarnings("unchecked")
		private static <T extends Comparable<T>> String valueName(IProperty<T> property, Comparable<?> value)
		{
			return property.func_177702_a((T) value);
		}
	}
}
