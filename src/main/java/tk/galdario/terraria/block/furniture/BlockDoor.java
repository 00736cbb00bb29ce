/*
 * A two-block-tall door block. Placement puts a lower and an upper block, each with its own
 * TileDoor whose linked field holds the lower position, and chooses mirroring from which half of
 * the aimed-at block the player hit. Clicks, wire signals and open/close flip the tile's isOpen
 * flag, play a sound, and copy the new state to a matching neighbouring wing. Collision and
 * selection boxes are thin slabs chosen from facing, mirroring and open state. Breaking or
 * unsupporting either half removes the door, and only the lower half draws the animated model.
 */
package tk.galdario.terraria.block.furniture;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.blocks.INoBlockstate;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;
import com.galdario.hammercore.raytracer.RayTracer;
import com.galdario.hammercore.utils.IRegisterListener;
import com.galdario.hammercore.utils.base.Cast;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.IWireNetAcceptor;
import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.IBlockInheritItemParticle;
import tk.galdario.terraria.api.blocks.IHomeEntryBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.base.Block2x1x2;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.client.model.block.furniture.doors.ModelWoodDoor;
import tk.galdario.terraria.common.data.world.wires.WireNetwork;
import tk.galdario.terraria.init.SoundsTC;

public class BlockDoor extends BlockBaseTC implements ITileBlock<TileDoor>, IRegisterListener, IBlockHorizontal, IBlockItemRegisterListener, IWireNetAcceptor, INoBlockstate, IHomeEntryBlock, IBlockInheritItemParticle
{
	/**
	 * Used both in the translation key and in the texture path, so it must match the texture file
	 * name.
	 */
	final String name;
	/**
	 * Door slab thickness in sixteenths of a block; the default of 3 gives a slab 0.1875 blocks
	 * thick.
	 */
	protected float thicknessPx = 3F;

	public BlockDoor(String name)
	{
		super(Material.field_151575_d);
		this.name = name;
		func_149672_a(SoundTypesTC.COMMON);
		func_149663_c("furniture/doors/" + name);
		minToolPower = 0;
		toolMineModifier = .05F;
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, FACING, Block2x1x2.OFFSET);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Metadata is the horizontal index (0 to 3) plus 4 for the upper half; an upper half with
		// index 2 stores 6.
		return state.func_177229_b(FACING).func_176736_b() + (state.func_177229_b(Block2x1x2.OFFSET) ? 4 : 0);
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Needs a solid top face directly below and a solid bottom face two blocks up, so there is
		// a floor under the lower half and a ceiling over the upper half.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && worldIn.isSideSolid(pos.func_177981_b(2), EnumFacing.DOWN);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Both halves store the lower position in linked, so a half breaks, with drops, once the
		// block there is no longer this door.
		TileDoor tf = get(worldIn, pos);
		if(tf != null && tf.linked != null)
		{
			if(worldIn.func_180495_p(tf.linked).func_177230_c() != this)
				worldIn.func_175655_b(pos, true);
			else if(tf.linked.func_177956_o() == pos.func_177956_o() && !this.func_176196_c(worldIn, pos))
				worldIn.func_175655_b(pos, true);
			else if(tf.linked.func_177956_o() == pos.func_177956_o() - 1 && !worldIn.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN))
				worldIn.func_175655_b(pos, true);
		}
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		// The door fills only a thin slab, so it is not treated as a full or opaque cube.
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Inverse of the metadata packing: meta 6 gives horizontal index 6 % 4 = 2 and, since 6 >=
		// 4, the upper half.
		return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta % 4)).func_177226_a(Block2x1x2.OFFSET, meta >= 4);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		EnumFacing horiz = state.func_177229_b(FACING);
		TileDoor door = get(source, TileLinkable.getBlockPosition(source, pos));
		if(door == null)
			return field_185505_j;
		// Boxes are relative to pos, so if the resolved tile is one block below, offsetY is -1 and
		// the box spans y -1 to 1, giving both halves the same two-block box.
		int offsetY = door.func_174877_v().func_177956_o() - pos.func_177956_o();
		boolean isOpen = door.isOpen.get();
		// Each box is a full-width slab against one edge of the block; SOUTH_AABB, for example,
		// covers z from 0 to thicknessPx / 16.
		final AxisAlignedBB SOUTH_AABB = new AxisAlignedBB(0, offsetY, 0, 1, offsetY + 2, thicknessPx / 16F);
		final AxisAlignedBB NORTH_AABB = new AxisAlignedBB(0, offsetY, 1F - thicknessPx / 16F, 1, offsetY + 2, 1);
		final AxisAlignedBB WEST_AABB = new AxisAlignedBB(1F - thicknessPx / 16F, offsetY, 0, 1, offsetY + 2, 1);
		final AxisAlignedBB EAST_AABB = new AxisAlignedBB(0, offsetY, 0, thicknessPx / 16F, offsetY + 2, 1);
		
		// The closed box depends only on facing; when open, mirroring picks the opposite side
		// edge. Facing north gives SOUTH_AABB when closed, and when open gives EAST_AABB if
		// mirrored or WEST_AABB if not.
		if(door.mirrored.get())
		{
			if(horiz == EnumFacing.NORTH)
				return isOpen ? EAST_AABB : SOUTH_AABB;
			else if(horiz == EnumFacing.SOUTH)
				return isOpen ? WEST_AABB : NORTH_AABB;
			else if(horiz == EnumFacing.WEST)
				return isOpen ? NORTH_AABB : EAST_AABB;
			else if(horiz == EnumFacing.EAST)
				return isOpen ? SOUTH_AABB : WEST_AABB;
		} else
		{
			if(horiz == EnumFacing.NORTH)
				return isOpen ? WEST_AABB : SOUTH_AABB;
			else if(horiz == EnumFacing.SOUTH)
				return isOpen ? EAST_AABB : NORTH_AABB;
			else if(horiz == EnumFacing.WEST)
				return isOpen ? SOUTH_AABB : EAST_AABB;
			else if(horiz == EnumFacing.EAST)
				return isOpen ? NORTH_AABB : WEST_AABB;
		}
		
		// Reached only for a non-horizontal facing, which then falls back to the full-block box.
		return field_185505_j;
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		EnumFacing horiz = state.func_177229_b(FACING);
		TileDoor door = get(worldIn, TileLinkable.getBlockPosition(worldIn, pos));
		if(door == null)
			return;

		// Collision reuses the selection box, so an open door blocks entities along the same thin
		// edge the player sees.
		func_185492_a(pos, entityBox, collidingBoxes, func_185496_a(state, worldIn, pos));
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileDoor door = get(worldIn, TileLinkable.getBlockPosition(worldIn, pos));
		// Toggles only on the server and only while the animation is at rest (progress exactly 0
		// or 1); true is returned in every case, so the click is always consumed.
		if(door != null && !worldIn.field_72995_K && (door.openProgress == 1 || door.openProgress == 0))
		{
			door.isOpen.set(!door.isOpen.get());
			TerrariaCraft.playSound(door.isOpen.get() ? getOpenSound(worldIn, pos) : getCloseSound(worldIn, pos), worldIn, pos, 1, 1, SoundCategory.BLOCKS);
			
			// Sync the other wing of a double door
			{
				// The partner wing is the neighbour one step clockwise of facing when mirrored, or
				// counter-clockwise otherwise.
				EnumFacing towards = state.func_177229_b(FACING);
				if(door.mirrored.get())
					towards = towards.func_176746_e();
				else towards = towards.func_176735_f();
				BlockPos opos = pos.func_177972_a(towards);
				IBlockState ostate = worldIn.func_180495_p(opos);
				// Only a door of the same half and facing with the opposite mirroring is synced,
				// so two facing wings form a double door; its flag is set directly, with no sound
				// or progress check.
				if(ostate.func_177230_c() instanceof BlockDoor && ostate.func_177229_b(Block2x1x2.OFFSET) == state.func_177229_b(Block2x1x2.OFFSET) && ostate.func_177229_b(FACING) == state.func_177229_b(FACING))
				{
					BlockDoor odoor = (BlockDoor) ostate.func_177230_c();
					TileDoor otdoor = odoor.get(worldIn, TileLinkable.getBlockPosition(worldIn, opos));
					if(otdoor.mirrored.get() != door.mirrored.get())
						otdoor.isOpen.set(door.isOpen.get());
				}
			}
		}
		return true;
	}
	
	@Override
	public Class<TileDoor> getTileClass()
	{
		return TileDoor.class;
	}
	
	@Override
	public void onRegistered()
	{
		// Adds this block to the shared door material group.
		BlockMaterial.DOOR.add(this);
	}
	
	public TileDoor get(IBlockAccess source, BlockPos pos)
	{
		// Callers treat a null result as no door tile at that position.
		return Cast.cast(source.func_175625_s(pos), TileDoor.class);
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// The upper half is invisible; the lower half's animated renderer draws the whole
		// two-block model.
		return state.func_177229_b(Block2x1x2.OFFSET) ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Only the lower half drops its item, so breaking a door yields one item rather than two.
		if(state.func_177229_b(Block2x1x2.OFFSET))
			return;
		super.getDrops(drops, world, pos, state, fortune);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// Breaking the upper half also destroys the lower half through its linked position; a
		// lower half links to itself, and the upper half is then removed by the neighbour check
		// above.
		TileDoor tf = get(worldIn, pos);
		if(tf != null && tf.linked != null && worldIn.func_180495_p(tf.linked).func_177230_c() == this)
			worldIn.func_175655_b(tf.linked, true);
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// The door faces opposite to the placer's horizontal facing, that is, toward the player.
		IBlockState base = func_176223_P().func_177226_a(IBlockHorizontal.FACING, placer.func_174811_aO().func_176734_d());
		
		EnumFacing face = base.func_177229_b(FACING);
		
		boolean mirror = false;
		
		// Mirror the door depending on which half of the targeted block was hit
		if(placer instanceof EntityPlayer)
		{
			// The hit point is not passed in, so the placer's look is ray-traced again from the
			// corrected head position, half a block short of reach.
			double reach = RayTracer.getBlockReachDistance((EntityPlayer) placer) - .5;
			Vec3d headVec = RayTracer.getCorrectedHeadVec(placer);
			Vec3d lookVec = placer.func_70676_i(1);
			Vec3d endVec = headVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
			RayTraceResult res = worldIn.func_147447_a(headVec, endVec, false, true, false);
			if(res != null && res.field_72313_a == RayTraceResult.Type.BLOCK)
			{
				// Hit point relative to the block corner, each axis in the range 0 to 1.
				Vec3d vec = res.field_72307_f.func_178786_a(res.func_178782_a().func_177958_n(), res.func_178782_a().func_177956_o(), res.func_178782_a().func_177952_p());
				
				// Mirrors when the hit lies past the middle of the axis across the door: facing
				// west with a hit at z 0.7 mirrors, while z 0.3 does not.
				if(face == EnumFacing.WEST && vec.field_72449_c > .5)
					mirror = true;
				if(face == EnumFacing.EAST && vec.field_72449_c < .5)
					mirror = true;
				if(face == EnumFacing.NORTH && vec.field_72450_a < .5)
					mirror = true;
				if(face == EnumFacing.SOUTH && vec.field_72450_a > .5)
					mirror = true;
			}
		}
		
		// mayPlace needs a replaceable block above and a solid ceiling over it; otherwise the
		// just-placed block is broken with drops.
		if(mayPlace(worldIn, pos))
		{
			// Both halves get fresh tiles linked to the lower position with the same mirroring;
			// only the upper block has OFFSET set.
			TileDoor tf = (TileDoor) newTile();
			tf.linked = pos;
			tf.mirrored.set(mirror);
			worldIn.func_175656_a(pos, base.func_177226_a(Block2x1x2.OFFSET, false));
			worldIn.func_175690_a(pos, tf);
			BlockPos rpos = pos.func_177984_a();
			worldIn.func_175656_a(rpos, base.func_177226_a(Block2x1x2.OFFSET, true));
			tf = (TileDoor) newTile();
			tf.linked = pos;
			tf.mirrored.set(mirror);
			worldIn.func_175690_a(rpos, tf);
		} else
			worldIn.func_175655_b(pos, true);
	}
	
	public boolean mayPlace(World worldIn, BlockPos pos)
	{
		BlockPos rpos = pos.func_177984_a();
		return worldIn.func_180495_p(rpos).func_177230_c().func_176200_f(worldIn, rpos) && worldIn.isSideSolid(rpos.func_177984_a(), EnumFacing.DOWN);
	}
	
	/**
	 * When true, the model is rebuilt on every render call instead of once.
	 */
	protected boolean debugModel = false;
	/**
	 * Built lazily on the first render call and reused afterwards.
	 */
	protected IProgressiveModel<TileDoor> model;
	
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		// Default model; subclasses override this to supply another door shape.
		return new ModelWoodDoor();
	}
	
	@SideOnly(Side.CLIENT)
	protected boolean translateModel1Px()
	{
		return true;
	}
	
	@SideOnly(Side.CLIENT)
	protected void doCustomOffsets(float openProgress)
	{
	}
	
	@SideOnly(Side.CLIENT)
	public void renderDoor(TileDoor door, float openProgress, @Nullable ResourceLocation breakTexture)
	{
		if(model == null || debugModel)
			model = createDoorModel();
		
		if(translateModel1Px())
			GlStateManager.func_179109_b(-.5F / 16F, 0, (.5F - openProgress) / 16F);
		
		doCustomOffsets(openProgress);
		
		UtilsFX.bindTexture("terraria", "textures/blocks/furniture/doors/" + name + ".png");
		GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		// A scale of 0.0625 maps one model unit to one sixteenth of a block.
		model.renderProgressive(door, openProgress, 0.0625F);
		
		// The break overlay draws the same model again with the break texture and a multiplicative
		// blend. A negative polygon offset keeps it in front of the door faces, and the blend,
		// offset and matrix are restored afterwards.
		if(breakTexture != null)
		{
			UtilsFX.bindTexture(breakTexture);
			
			GlStateManager.func_179094_E();
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.SRC_COLOR, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			GlStateManager.func_179147_l();
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 0.5F);
			GlStateManager.func_179136_a(-3.0F, -3.0F);
			GlStateManager.func_179088_q();
			GlStateManager.func_179092_a(516, 0.1F);
			GlStateManager.func_179141_d();
			
			model.renderProgressive(door, openProgress, 0.0625F);
			
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			GlStateManager.func_179118_c();
			GlStateManager.func_179136_a(0.0F, 0.0F);
			GlStateManager.func_179113_r();
			
			GlStateManager.func_179141_d();
			GlStateManager.func_179132_a(true);
			
			GlStateManager.func_179121_F();
		}
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		// Items of this door stack up to 99.
		item.func_77625_d(99);
	}
	
	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		// Each signal toggles the door on the server, through open or close, which skip a wing
		// that is still animating.
		pos = TileLinkable.getBlockPosition(worldIn, pos);
		TileDoor door = get(worldIn, pos);
		if(door != null && !worldIn.field_72995_K)
		{
			if(door.isOpen.get())
				close(worldIn, pos);
			else
				open(worldIn, pos);
		}
	}
	
	/**
	 * Overridable per door type; the returned object is passed as-is to TerrariaCraft.playSound.
	 */
	public Object getOpenSound(World world, BlockPos pos)
	{
		return SoundsTC.DOOR_OPEN;
	}
	
	public Object getCloseSound(World world, BlockPos pos)
	{
		return SoundsTC.DOOR_CLOSE;
	}
	
	@Override
	public void open(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		TileDoor door = get(world, pos);
		if(door != null && state.func_177230_c() == this)
		{
			// A closed door opens only when fully at rest (progress 0); an already-open door plays
			// no sound but still reasserts its state and syncs its partner.
			if(!door.isOpen.get())
			{
				if(door.openProgress != 0)
					return;
				TerrariaCraft.playSound(getOpenSound(world, pos), world, pos, 1, 1, SoundCategory.BLOCKS);
			}
			
			door.isOpen.set(true);
			
			// Sync the other wing of a double door
			{
				EnumFacing towards = state.func_177229_b(FACING);
				if(door.mirrored.get())
					towards = towards.func_176746_e();
				else towards = towards.func_176735_f();
				BlockPos opos = pos.func_177972_a(towards);
				IBlockState ostate = world.func_180495_p(opos);
				if(ostate.func_177230_c() instanceof BlockDoor && ostate.func_177229_b(Block2x1x2.OFFSET) == state.func_177229_b(Block2x1x2.OFFSET) && ostate.func_177229_b(FACING) == state.func_177229_b(FACING))
				{
					BlockDoor odoor = (BlockDoor) ostate.func_177230_c();
					TileDoor otdoor = odoor.get(world, TileLinkable.getBlockPosition(world, opos));
					if(otdoor.mirrored.get() != door.mirrored.get())
						otdoor.isOpen.set(door.isOpen.get());
				}
			}
		}
	}
	
	@Override
	public void close(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		TileDoor door = get(world, pos);
		if(door != null && state.func_177230_c() == this)
		{
			// Mirror of open: an open door closes only at progress 1, and an already-closed door
			// stays silent but still syncs its partner.
			if(door.isOpen.get())
			{
				if(door.openProgress != 1)
					return;
				TerrariaCraft.playSound(getCloseSound(world, pos), world, pos, 1, 1, SoundCategory.BLOCKS);
			}
			
			door.isOpen.set(false);
			
			// Sync the other wing of a double door
			{
				EnumFacing towards = state.func_177229_b(FACING);
				if(door.mirrored.get())
					towards = towards.func_176746_e();
				else towards = towards.func_176735_f();
				BlockPos opos = pos.func_177972_a(towards);
				IBlockState ostate = world.func_180495_p(opos);
				if(ostate.func_177230_c() instanceof BlockDoor && ostate.func_177229_b(Block2x1x2.OFFSET) == state.func_177229_b(Block2x1x2.OFFSET) && ostate.func_177229_b(FACING) == state.func_177229_b(FACING))
				{
					BlockDoor odoor = (BlockDoor) ostate.func_177230_c();
					TileDoor otdoor = odoor.get(world, TileLinkable.getBlockPosition(world, opos));
					if(otdoor.mirrored.get() != door.mirrored.get())
						otdoor.isOpen.set(door.isOpen.get());
				}
			}
		}
	}
}
