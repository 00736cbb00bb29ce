// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block.state;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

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

public interface IBlockState
{
	Block func_177230_c();
	
	Collection<IProperty<?>> func_177227_a();
	
	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);
	
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
	
	Material func_185904_a();
	
	int func_185906_d();
	
	float func_185887_b(World world, BlockPos pos);
	
	boolean func_185914_p();
	
	boolean func_185913_b();
	
	AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);
	
	@Nullable
	AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos);
	
	BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing facing);
	
	boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);
	
	void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entity, boolean isActualState);
	
	boolean func_185894_c(IBlockAccess world, BlockPos pos, EnumFacing facing);
	
	EnumBlockRenderType func_185901_i();
}
