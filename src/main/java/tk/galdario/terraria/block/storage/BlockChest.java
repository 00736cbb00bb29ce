/*
 * Makes a chest that faces its placer and keeps its items in a TileChest. On the server a right
 * click first runs fillLoot for the player and then opens the CHEST gui. Breaking the chest takes
 * every slot out of the tile and drops each non-empty stack before the base break. The block has
 * no block model: the tile renderer calls renderChest, which binds the texture picked by name,
 * draws the model with the lid at the given progress, and draws the break overlay a second time
 * with multiply blending when one is given.
 */
package tk.galdario.terraria.block.storage;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.client.utils.UtilsFX;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;
import com.galdario.hammercore.utils.base.Cast;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import tk.galdario.terraria.GuiManager;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.tiles.storage.TileChest;
import tk.galdario.terraria.client.model.block.ModeChestlWater;

/**
 * A chest facing the player who placed it. Opening it first rolls its loot table into it; breaking
 * it drops what it holds. Drawn by the tile renderer with textures/blocks/chests/&lt;name&gt;.png.
 */
public class BlockChest extends BlockBaseTC implements ITileBlock<TileChest>, IBlockHorizontal, IBlockItemRegisterListener
{
	/**
	 * The box is 14 pixels on each side and 14 tall, set in one pixel from each side.
	 */
	public static final AxisAlignedBB CHEST_AABB = new AxisAlignedBB(1 / 16D, 0, 1 / 16D, 15 / 16D, 14 / 16D, 15 / 16D);
	
	/**
	 * Used both for the registry name and for the texture path in renderChest.
	 */
	public final String name;
	
	public BlockChest(String name)
	{
		super(Material.field_151575_d);
		this.name = name;
		func_149663_c("chests/" + name);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = .05F;
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// The front is turned toward the placing player.
		return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileChest chest = get(worldIn, pos);
		// Loot and gui run on the server only, and fillLoot comes first so the gui shows the
		// filled contents.
		if(chest != null && !worldIn.field_72995_K)
		{
			chest.fillLoot(playerIn);
			GuiManager.EnumGuiID.CHEST.openGui(playerIn, worldIn, pos);
		}
		// True even with no tile or on the client, so a chest click never falls through to item
		// use.
		return true;
	}
	
	/**
	 * The contents fall out when the chest goes.
	 */
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileChest chest = get(worldIn, pos);
		if(chest != null)
			for(int i = 0; i < chest.inventory.func_70302_i_(); ++i)
			{
				// Taking each stack out of its slot leaves the inventory empty before the base
				// break runs.
				ItemStack stack = chest.inventory.func_70304_b(i);
				if(!stack.func_190926_b())
					Block.func_180635_a(worldIn, pos, stack);
			}
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return CHEST_AABB;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// No static block model is drawn; the tile renderer draws the chest through renderChest.
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public Class<TileChest> getTileClass()
	{
		return TileChest.class;
	}
	
	public TileChest get(IBlockAccess source, BlockPos pos)
	{
		// Gives null when the tile at pos is missing or is not a TileChest, so callers check for
		// null.
		return Cast.cast(source.func_175625_s(pos), TileChest.class);
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(99);
	}
	
	/**
	 * Exists only on the client and is made on first use, so server code never loads the model
	 * class.
	 */
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileChest> model;
	
	/**
	 * Draws the chest with its lid at openProgress, and the break overlay over it when
	 * destroyStage is given.
	 */
	@SideOnly(Side.CLIENT)
	public void renderChest(TileChest chest, float openProgress, @Nullable ResourceLocation destroyStage)
	{
		if(model == null)
			model = new ModeChestlWater();
		
		UtilsFX.bindTexture("terraria", "textures/blocks/chests/" + name + ".png");
		// Standard alpha blending, so transparent texture pixels let what is behind show through.
		GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		// A scale of 0.0625 is 1/16, so model units are pixels.
		model.renderProgressive(chest, openProgress, 0.0625F);
		
		if(destroyStage != null)
		{
			UtilsFX.bindTexture(destroyStage);
			// The matrix is saved so the state changes below stay inside this overlay pass.
			GlStateManager.func_179094_E();
			// DST_COLOR times SRC_COLOR multiplies the crack texture onto the chest already drawn,
			// darkening it where the cracks are.
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.SRC_COLOR, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			GlStateManager.func_179147_l();
			// A negative polygon offset pulls the second pass toward the camera, so it does not
			// flicker against the identical chest surface drawn just before.
			GlStateManager.func_179136_a(-3.0F, -3.0F);
			GlStateManager.func_179088_q();
			model.renderProgressive(chest, openProgress, 0.0625F);
			// The normal alpha blend and a zero offset are put back so later rendering is
			// unaffected.
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			GlStateManager.func_179136_a(0.0F, 0.0F);
			GlStateManager.func_179113_r();
			GlStateManager.func_179121_F();
		}
	}
}
