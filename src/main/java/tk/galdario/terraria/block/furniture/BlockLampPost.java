/*
 * Builds a three-block lamp post from one placed item. Placement stores a BOTTOM segment, then the
 * placed callback writes CENTER and TOP_ON into the two blocks above, or breaks the bottom again
 * if either of them is blocked. Each block's state holds both the segment kind and the facing, and
 * both are packed into one number. Support checks run from the bottom upward, so losing a lower
 * segment makes the ones above it fall one by one, while breaking walks downward to the bottom,
 * which alone drops the item. Wire signals toggle the head between TOP_ON and TOP_OFF, and only
 * TOP_ON emits coloured light.
 */
package tk.galdario.terraria.block.furniture;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.impl.IGlowingBlock;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.IWireNetAcceptor;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.ItemMaterial;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.common.data.world.wires.WireNetwork;
import tk.galdario.terraria.init.BlocksTC;

public class BlockLampPost extends BlockBaseTC implements IBlockHorizontal, IWireNetAcceptor, IGlowingBlock
{
	/**
	 * Four segment kinds whose ordinals also form the low part of the packed state number, so
	 * their order must match EnumPostPart.VALUES.
	 */
	public static final PropertyEnum<EnumPostPart> POST_PART = PropertyEnum.func_177709_a("part", BlockLampPost.EnumPostPart.class);
	/**
	 * Colour components for the light of a lit head: red at full, green and blue slightly lowered.
	 */
	public final Vec3d lightColor = new Vec3d(1, 0.95, 0.8);
	
	public BlockLampPost()
	{
		super(Material.field_151573_f);
		func_149663_c("lamp_post");
		func_149672_a(SoundTypesTC.COMMON);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// One lamp post costs iron by ore-dictionary entry, glass and a torch, on an anvil of any
		// tier.
		c.addAnvilRecipe(stack(), SuperCraftingPredicateAnvil.EnumAnvilTier.ANY, ItemMaterial.ANY_IRON.toOredictString(3), BlocksTC.GLASS.stack(2), BlocksTC.TORCH.stack());
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { FACING, POST_PART });
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Packs the part ordinal plus four times the facing index; for example CENTER (ordinal 1)
		// with facing index 2 gives 1 + 8 = 9.
		return state.func_177229_b(POST_PART).ordinal() + state.func_177229_b(FACING).func_176736_b() * 4;
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Reverses the packing: 9 % 4 = 1 selects CENTER and 9 / 4 = 2 selects the facing, so
		// VALUES must keep the ordinal order.
		return func_176223_P().func_177226_a(POST_PART, BlockLampPost.EnumPostPart.VALUES[meta % 4]).func_177226_a(FACING, EnumFacing.func_176731_b(meta / 4));
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// The post fills three blocks, so the target and both blocks above it must pass the parent
		// placement check.
		return super.func_176196_c(worldIn, pos) && super.func_176196_c(worldIn, pos.func_177984_a()) && super.func_176196_c(worldIn, pos.func_177981_b(2));
	}

	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// Always starts as the bottom segment, with its facing taken from the placer; the upper
		// segments are written only after placement.
		return this.func_176223_P().func_177226_a(POST_PART, EnumPostPart.BOTTOM).func_177226_a(FACING, placer.func_174811_aO());
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// The two upper blocks are checked again once the bottom is in the world; if either fails,
		// the bottom just placed is removed with drops rather than left as a one-block post.
		if(super.func_176196_c(worldIn, pos.func_177984_a()) && super.func_176196_c(worldIn, pos.func_177981_b(2)))
		{
			// Both upper segments copy the bottom's facing, and the head starts lit.
			worldIn.func_180501_a(pos.func_177984_a(), state.func_177226_a(POST_PART, EnumPostPart.CENTER), 3);
			worldIn.func_180501_a(pos.func_177981_b(2), state.func_177226_a(POST_PART, EnumPostPart.TOP_ON), 3);
		} else
		{
			// A player placer goes through the harvest manager's player path; any other placer
			// just has the block broken with drops.
			if(placer instanceof EntityPlayer)
				BlockHarvestManager.harvestBlockByPlayer((EntityPlayer) placer, worldIn, pos, true);
			else worldIn.func_175655_b(pos, true);
		}
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT_MIPPED;
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		BlockPos dpos = pos;
		// Walks down from the removed segment and destroys every lamp-post block stacked directly
		// below it, so breaking the head or the centre also removes the bottom, which carries the
		// drop. Blocks above are removed by the support check instead.
		while(worldIn.func_180495_p(dpos = dpos.func_177977_b()).func_177230_c() == this)
			worldIn.func_175655_b(dpos, true);
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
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
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Every neighbour change runs the support rule again; a segment left without its lower
		// piece breaks, and that repeats upward one block per update.
		if(!canBlockStay(worldIn, pos, state))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public BlockPos handleActivationBlockPos(World world, BlockPos pos, IBlockState state)
	{
		IBlockState nstate;
		// Walk up the post until the lamp head is reached
		while((nstate = world.func_180495_p(pos)).func_177230_c() == this && !nstate.func_177229_b(POST_PART).isTop())
			pos = pos.func_177984_a();
		// Returns null when the column of this block ends before a top part, for example a bottom
		// left with no head.
		return nstate.func_177230_c() == this && nstate.func_177229_b(POST_PART).isTop() ? pos : null;
	}

	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		IBlockState state = worldIn.func_180495_p(pos);
		// Only a head reacts. The state is read again from the world, so a signal aimed at a
		// centre, a bottom or another block is ignored.
		if(state.func_177230_c() == this && state.func_177229_b(POST_PART).isTop())
			worldIn.func_180501_a(pos, state.func_177226_a(POST_PART, state.func_177229_b(POST_PART).handleSignal()), 3);
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Only the bottom drops the item, so one post yields one item however it is broken.
		if(state.func_177229_b(POST_PART) == EnumPostPart.BOTTOM)
			super.getDrops(drops, world, pos, state, fortune);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		BlockLampPost.EnumPostPart part = state.func_177229_b(POST_PART);
		// Each part's box covers the whole three-block post, measured from that part's own
		// position (BOTTOM 0 to 3, CENTER -1 to 2, head -2 to 1), so any segment outlines the
		// entire lamp post.
		return part.boundaries;
	}
	
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// Gives a radius-8 light at the head's position only while the head is lit, and null
		// otherwise.
		return state.func_177229_b(POST_PART) == EnumPostPart.TOP_ON ? ColoredLight.builder().pos(pos).color(lightColor).radius(8).build() : null;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// No face of any segment counts as solid or as a defined shape, so nothing that needs a
		// solid side can attach to the post.
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	public boolean canBlockStay(World world, BlockPos pos, IBlockState state)
	{
		BlockLampPost.EnumPostPart part = state.func_177229_b(POST_PART);
		// The bottom stays only while the block beneath it reports a solid top face.
		if(part == EnumPostPart.BOTTOM)
			return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
		else
		{
			IBlockState downState = world.func_180495_p(pos.func_177977_b());
			// An upper segment needs a lamp-post block below it that is not a head, so a head
			// never supports anything above it.
			return downState.func_177230_c() == this && downState.func_177229_b(POST_PART) != EnumPostPart.TOP_OFF && downState.func_177229_b(POST_PART) != EnumPostPart.TOP_ON;
		}
	}
	
	/**
	 * Segment kinds and their box shapes. Declaration order goes into saved states, so reordering
	 * or inserting constants would change posts that are already in the world.
	 */
	public static enum EnumPostPart implements IStringSerializable
	{
		
		BOTTOM //
				(new AxisAlignedBB(0.328125D, 0, 0.34375D, 0.640625D + 0.015625D, 3, 0.640625D)), //
		CENTER //
				(new AxisAlignedBB(0.328125D, -1, 0.34375D, 0.640625D + 0.015625D, 2, 0.640625D)), //
		TOP_OFF //
				(new AxisAlignedBB(0.328125D, -2, 0.34375D, 0.640625D + 0.015625D, 1, 0.640625D)),//
		TOP_ON//
				(new AxisAlignedBB(0.328125D, -2, 0.34375D, 0.640625D + 0.015625D, 1, 0.640625D));

		public final AxisAlignedBB boundaries;
		/**
		 * Cached copy of values(), indexed by the decoded low part of the state number.
		 */
		public static final BlockLampPost.EnumPostPart[] VALUES = values();
		
		EnumPostPart(AxisAlignedBB boundaries)
		{
			this.boundaries = boundaries;
		}
		
		@Override
		public String func_176610_l()
		{
			// The serialized property value is the lowercase constant name, for example top_on.
			return name().toLowerCase();
		}
		
		public boolean isTop()
		{
			// Both head states count as top for the support, activation and signal checks.
			return this == TOP_OFF || this == TOP_ON;
		}
		
		public BlockLampPost.EnumPostPart handleSignal()
		{
			// Parts that are not heads ignore signals; a head flips between lit and unlit on each
			// signal.
			if(!isTop())
				return this;
			return this == TOP_ON ? TOP_OFF : TOP_ON;
		}
	}

}
