// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block;

import com.galdario.hammercore.api.ITileBlock;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0D, 0D, 0D, 1D, 1D, 1D);
	/** The box of a block that nothing collides with. */
	@Nullable
	public static final AxisAlignedBB field_185506_k = null;
	protected static Random RANDOM = new Random();
	
	protected final Material field_149764_J;
	protected final MapColor field_181083_K;
	protected final BlockStateContainer field_176227_L;
	private IBlockState defaultBlockState;
	private String unlocalizedName;
	private CreativeTabs displayOnCreativeTab;
	protected SoundType field_149762_H = SoundType.field_185851_d;
	protected float field_149782_v;
	protected int field_149784_t;
	protected boolean field_149789_z;
	protected float field_149765_K = 0.6F;
	private String harvestTool;
	private int harvestLevel = -1;
	
	public Block(Material material, MapColor mapColor)
	{
		this.field_149764_J = material;
		this.field_181083_K = mapColor;
		this.field_176227_L = func_180661_e();
		func_180632_j(field_176227_L.func_177621_b());
	}
	
	public Block(Material material)
	{
		this(material, material.func_151565_r());
	}
	
	public static Block func_149634_a(Item item)
	{
		return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
	}
	
	protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable AxisAlignedBB blockBox)
	{
		if(blockBox != null)
		{
			AxisAlignedBB box = blockBox.func_186670_a(pos);
			if(entityBox.func_72326_a(box))
				collidingBoxes.add(box);
		}
	}
	
	// Properties set while building the block
	
	public Block func_149663_c(String name)
	{
		this.unlocalizedName = name;
		return this;
	}
	
	public String func_149739_a()
	{
		return "tile." + unlocalizedName;
	}
	
	public Block func_149711_c(float hardness)
	{
		this.field_149782_v = hardness;
		return this;
	}
	
	public float func_176195_g(IBlockState state, World world, BlockPos pos)
	{
		return field_149782_v;
	}
	
	public Block func_149672_a(SoundType sound)
	{
		this.field_149762_H = sound;
		return this;
	}
	
	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity)
	{
		return field_149762_H;
	}
	
	public Block func_149647_a(CreativeTabs tab)
	{
		this.displayOnCreativeTab = tab;
		return this;
	}
	
	public CreativeTabs func_149708_J()
	{
		return displayOnCreativeTab;
	}
	
	public Block func_149715_a(float value)
	{
		this.field_149784_t = (int) (15F * value);
		return this;
	}
	
	public int func_149750_m(IBlockState state)
	{
		return field_149784_t;
	}
	
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.func_185906_d();
	}
	
	public Block func_149675_a(boolean ticks)
	{
		this.field_149789_z = ticks;
		return this;
	}
	
	/**
	 * Whether the world gives this block random ticks.
	 */
	public boolean func_149653_t()
	{
		return field_149789_z;
	}
	
	public void setHarvestLevel(String toolClass, int level)
	{
		this.harvestTool = toolClass;
		this.harvestLevel = level;
	}
	
	@Nullable
	public String getHarvestTool(IBlockState state)
	{
		return harvestTool;
	}
	
	public int getHarvestLevel(IBlockState state)
	{
		return harvestLevel;
	}
	
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player)
	{
		IBlockState state = world.func_180495_p(pos);
		if(state.func_185904_a().func_76229_l())
			return true;
		ItemStack stack = player.func_184614_ca();
		String tool = getHarvestTool(state);
		// Where Forge falls back to the player's own harvest check (empty hand, no tool named, or
		// a negative tool level), this stub returns false.
		if(stack.func_190926_b() || tool == null)
			return false;
		int toolLevel = stack.func_77973_b().getHarvestLevel(stack, tool, player, state);
		return toolLevel >= 0 && toolLevel >= getHarvestLevel(state);
	}
	
	// States
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this);
	}
	
	public BlockStateContainer func_176194_O()
	{
		return field_176227_L;
	}
	
	protected final void func_180632_j(IBlockState state)
	{
		this.defaultBlockState = state;
	}
	
	public final IBlockState func_176223_P()
	{
		return defaultBlockState;
	}
	
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P();
	}
	
	public int func_176201_c(IBlockState state)
	{
		if(state.func_177227_a().isEmpty())
			return 0;
		throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
	}
	
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state;
	}
	
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176203_a(meta);
	}
	
	public Material func_149688_a(IBlockState state)
	{
		return field_149764_J;
	}
	
	/**
	 * HammerCore gives a block that is an ITileBlock its tile entity; the host does it here.
	 */
	public boolean hasTileEntity(IBlockState state)
	{
		return this instanceof ITileBlock;
	}
	
	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return this instanceof ITileBlock ? ((ITileBlock<?>) this).newTile() : null;
	}
	
	// Shape
	
	public boolean func_149662_c(IBlockState state)
	{
		return true;
	}
	
	public boolean func_149730_j(IBlockState state)
	{
		// Vanilla returns a flag set once in the constructor from whether the default state is
		// opaque; this stub checks the given state's opacity and full-cube shape on each call.
		return func_149662_c(state) && func_149686_d(state);
	}
	
	public boolean func_149686_d(IBlockState state)
	{
		return true;
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return field_185505_j;
	}
	
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.func_185900_c(world, pos);
	}
	
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entity, boolean isActualState)
	{
		func_185492_a(pos, entityBox, collidingBoxes, state.func_185890_d(world, pos));
	}
	
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.SOLID;
	}
	
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return state.func_193401_d(world, pos, side) == BlockFaceShape.SOLID;
	}
	
	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.func_185904_a() == Material.field_151579_a;
	}
	
	/**
	 * Whether a living entity in this block climbs it.
	 */
	public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity)
	{
		return false;
	}
	
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
	{
		return true;
	}
	
	public boolean func_176200_f(IBlockAccess world, BlockPos pos)
	{
		return world.func_180495_p(pos).func_185904_a().func_76222_j();
	}
	
	public float getSlipperiness(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable Entity entity)
	{
		return field_149765_K;
	}
	
	public boolean func_189872_a(IBlockState state, Entity entity)
	{
		return true;
	}
	
	// Placing, breaking and dropping
	
	public boolean func_176196_c(World world, BlockPos pos)
	{
		return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
	}
	
	public boolean func_176198_a(World world, BlockPos pos, EnumFacing side)
	{
		return func_176196_c(world, pos);
	}
	
	public void func_176213_c(World world, BlockPos pos, IBlockState state)
	{
	}
	
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
	}
	
	/**
	 * Empty here; Forge's version removes the tile entity of a block that has one and is not a
	 * BlockContainer.
	 */
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
	}
	
	public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player)
	{
	}
	
	public float func_180647_a(IBlockState state, EntityPlayer player, World world, BlockPos pos)
	{
		float hardness = state.func_185887_b(world, pos);
		if(hardness < 0F)
			return 0F;
		// Forge multiplies by the player's dig speed, which counts the tool, effects and water;
		// this stub uses 1, so hardness 2 with the right tool gives 1/2/30, about 0.0167 per tick.
		return 1F / hardness / (canHarvestBlock(world, pos, player) ? 30F : 100F);
	}
	
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Item.func_150898_a(this);
	}
	
	public int func_149745_a(Random random)
	{
		return 1;
	}
	
	public int func_180651_a(IBlockState state)
	{
		return 0;
	}
	
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
		int count = func_149745_a(rand);
		for(int i = 0; i < count; ++i)
		{
			Item item = func_180660_a(state, rand, fortune);
			if(item != null && item != Items.field_190931_a)
				drops.add(new ItemStack(item, 1, func_180651_a(state)));
		}
	}
	
	public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune)
	{
		if(world.field_72995_K)
			return;
		// Vanilla passes the drops through a drop chance and Forge's harvest-drops event before
		// spawning them; this stub spawns every stack that getDrops gives.
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		getDrops(drops, world, pos, state, fortune);
		for(ItemStack drop : drops)
			func_180635_a(world, pos, drop);
	}
	
	public static void func_180635_a(World world, BlockPos pos, ItemStack stack)
	{
		// Unlike vanilla, this stub ignores the doTileDrops game rule and gives the item no pickup
		// delay.
		if(world.field_72995_K || stack.func_190926_b())
			return;
		Random rand = world.field_73012_v;
		double x = pos.func_177958_n() + rand.nextFloat() * 0.5D + 0.25D;
		double y = pos.func_177956_o() + rand.nextFloat() * 0.5D + 0.25D;
		double z = pos.func_177952_p() + rand.nextFloat() * 0.5D + 0.25D;
		world.func_72838_d(new EntityItem(world, x, y, z, stack));
	}
	
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		Item item = Item.func_150898_a(this);
		return item == Items.field_190931_a ? ItemStack.field_190927_a : new ItemStack(item, 1, func_180651_a(state));
	}
	
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis)
	{
		// Forge's default turns a block whose state has an EnumFacing property named facing or
		// rotation; this stub never turns anything.
		return false;
	}
	
	// Ticks and interaction
	
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
	}
	
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random)
	{
		func_180650_b(world, pos, state, random);
	}
	
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos)
	{
	}
	
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return false;
	}
	
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
	{
	}
	
	// Drawing and effects: nothing is drawn here
	
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.SOLID;
	}
	
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// Vanilla first returns true when the block's own box stops short of that face, then asks
		// the neighbour whether it hides the touching side; this stub only asks whether the
		// neighbour is an opaque cube.
		return !world.func_180495_p(pos.func_177972_a(side)).func_185914_p();
	}
	
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand)
	{
	}
	
	public boolean addRunningEffects(IBlockState state, World world, BlockPos pos, Entity entity)
	{
		return false;
	}
	
	public boolean addLandingEffects(IBlockState state, WorldServer world, BlockPos pos, IBlockState stateAgain, EntityLivingBase entity, int numberOfParticles)
	{
		return false;
	}
	
	public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
	{
	}
	
	@Override
	public String toString()
	{
		return "Block{" + getRegistryName() + "}";
	}
}
