/*
 * Defines a configurable ore block. Each instance carries its own sparkle particles, contact
 * callback, achievement, rarity and tool requirements, all fixed in the constructor; only
 * luminance can be changed later. The game calls the overridden hooks. func_176208_a hands
 * mineAchievement to the player's PlayerDataTC, func_180634_a forwards players to collide,
 * func_180646_a picks a slightly smaller collision box whenever collide is set, and func_180655_c
 * draws the sparkles described by a SparkleInfo. A null sparkle, collide or mineAchievement
 * switches the matching behaviour off.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.achievements.Achievement;
import tk.galdario.terraria.api.blocks.ICaveFormableBlock;
import tk.galdario.terraria.api.blocks.ISpelunkable;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.client.fx.ParticleFlash;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class BlockOre extends BlockBaseTC implements ISpelunkable, IRareItem, IBlockItemRegisterListener, ICaveFormableBlock
{
	/**
	 * Shared by every ore whose collide listener is set; see func_180646_a.
	 */
	public static final AxisAlignedBB ALMOST_FULL_BLOCK_AABB = BlockOre.field_185505_j.func_186664_h(0.01);
	
	/**
	 * Null means func_180655_c returns before spawning any particles.
	 */
	public final SparkleInfo sparkle;
	/**
	 * Returned unchanged by canSee for every player and position.
	 */
	public final boolean spelunkeable;
	public final boolean hardmode;
	public final ICollideListener collide;
	/**
	 * May be null, in which case breaking the ore completes nothing.
	 */
	public final Achievement mineAchievement;
	public final ItemRarity rarity;
	/**
	 * Matches the light value only when it is set through setLuminance; a direct write to this
	 * field skips func_149715_a.
	 */
	public int luminance;
	
	/**
	 * Whatever the arguments, the name is prefixed with "ore/", and every ore gets the METAL sound
	 * and the value 2.0F passed to func_149711_c.
	 */
	public BlockOre(String name, SparkleInfo si, boolean spel, ICollideListener li, Achievement ac, int minToolPower, float mineModifier, boolean hardmode, ItemRarity rarity)
	{
		super(Material.field_151576_e);
		this.minToolPower = minToolPower;
		this.hardmode = hardmode;
		this.toolMineModifier = mineModifier;
		this.collide = li;
		this.spelunkeable = spel;
		this.mineAchievement = ac;
		this.sparkle = si;
		this.rarity = rarity;
		this.func_149672_a(SoundTypesTC.METAL);
		this.func_149663_c("ore/" + name);
		this.func_149711_c(2.0F);
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
	}
	
	/**
	 * Scales the 0–15 value to a 0–1 float for func_149715_a, e.g. 15 gives 1.0 and 6 gives 0.4,
	 * and returns this so the call can be chained after the constructor.
	 */
	public BlockOre setLuminance(int luminance)
	{
		this.luminance = luminance;
		this.func_149715_a(luminance / 15F);
		return this;
	}
	
	public int getLuminance()
	{
		return this.luminance;
	}
	
	@Override
	public ItemRarity getRarity()
	{
		return rarity;
	}
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		// Skipped when field_72995_K is true, so the achievement is never completed under that
		// flag.
		if(mineAchievement != null && !worldIn.field_72995_K)
			PlayerDataTC.get(player).achievements().completeAchievement(mineAchievement);
	}
	
	@Override
	public int func_180651_a(IBlockState state)
	{
		// The value returned is whatever func_176201_c maps the state to.
		return func_176201_c(state);
	}
	
	@Override
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		// Non-player entities are ignored, and a null listener turns player contact into a no-op.
		if(entityIn instanceof EntityPlayer)
		{
			EntityPlayer pl = (EntityPlayer) entityIn;
			if(collide != null)
				collide.accept(pl);
		}
	}
	
	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		// Ties the collision shape to the same collide field that func_180634_a forwards players
		// to.
		if(collide != null)
			return ALMOST_FULL_BLOCK_AABB;
		return field_185505_j;
	}
	
	@Override
	public boolean canSee(EntityPlayer player, BlockPos pos)
	{
		return spelunkeable;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		if(sparkle == null)
			return;
		
		float under = sparkle.under;
		int color = sparkle.color;
		int maxAmt = sparkle.maxAmt;
		
		// nextFloat() * 2.5F spans 0 to 2.5, so under sets the chance directly: under 0.5 passes
		// about 20% of calls, and under 2.5 or more passes every call.
		if(rand.nextFloat() * 2.5F <= under)
		{
			boolean render = false;
			// Particles are spawned only if at least one of the six faces passes func_185894_c.
			for(EnumFacing face : EnumFacing.field_82609_l)
				if(stateIn.func_185894_c(worldIn, pos, face))
				{
					render = true;
					break;
				}
			
			if(!render)
				return;
			
			// Draws a count in 0..maxAmt-1, so maxAmt 1 always yields zero particles;
			// Random.nextInt throws if maxAmt is zero or negative.
			maxAmt = rand.nextInt(maxAmt);

			for(int i = 0; i < maxAmt; ++i)
			{
				// Each coordinate is the block centre plus (a - b) * 0.5 with a and b in [0,1), so
				// offsets stay strictly within ±0.5 and cluster toward the centre.
				double xx = pos.func_177958_n() + 0.5D + (rand.nextDouble() - rand.nextDouble()) * 0.5D;
				double yy = pos.func_177956_o() + 0.5D + (rand.nextDouble() - rand.nextDouble()) * 0.5D;
				double zz = pos.func_177952_p() + 0.5D + (rand.nextDouble() - rand.nextDouble()) * 0.5D;
				
				// Splits a packed 0xRRGGBB int into channels, e.g. 0x33CC66 gives (51, 204, 102).
				new ParticleFlash(worldIn, new Vec3d(xx, yy, zz), new Vec3i(color >> 16 & 255, color >> 8 & 255, (color >> 0) & 255)).setAgeMax(30).spawn();
			}
		}
	}
	
	/**
	 * under is the chance threshold out of 2.5, color is a packed RGB int, and maxAmt is the
	 * exclusive upper bound on particles per burst.
	 */
	public static class SparkleInfo
	{
		public final float under;
		public final int color;
		public final int maxAmt;
		
		public SparkleInfo(float under, int color, int maxAmt)
		{
			this.under = under;
			this.color = color;
			this.maxAmt = maxAmt;
		}
	}
	
	/**
	 * Narrows Consumer to EntityPlayer so a lambda can serve as an ore's collide listener.
	 */
	public static interface ICollideListener extends Consumer<EntityPlayer>
	{
		@Override
		void accept(EntityPlayer player);
	}
}
