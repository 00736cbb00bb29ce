/*
 * Implements a slime block that shows blue dust where players move on it or land on it. Contact
 * and falls arrive through IPlayerCollidable callbacks. Each callback acts only when field_72995_K
 * is true: it samples random points in a thin slab at the player's feet and spawns dust only where
 * a sample lies over this block type at the slime block's own y. Landing bursts are gated by
 * PlayerDataTC: a burst ends with affect(this), and no further landing burst happens while
 * hasAffected(this) stays true.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.inconnect.EnumConnTexVersion;
import com.galdario.hammercore.utils.AABBUtils;

import java.awt.Color;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerFlyableFallEvent;

import tk.galdario.terraria.api.blocks.IEntityAffector;
import tk.galdario.terraria.api.blocks.IPlayerCollidable;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.client.fx.FXDispatcher;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class BlockSlime extends BlockConnectableV2 implements IBlockItemRegisterListener, IPlayerCollidable, IEntityAffector
{
	public BlockSlime()
	{
		super(Material.field_151576_e);
		this.setCtv(EnumConnTexVersion.V2);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.func_149663_c("slime_block");
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	/**
	 * Returning true from these Forge hooks reports the effect as handled, so the default
	 * particles give way to the dust spawned in onCollided and onFallen.
	 */
	@Override
	public boolean addRunningEffects(IBlockState state, World world, BlockPos pos, Entity entity)
	{
		return true;
	}

	@Override
	public boolean addLandingEffects(IBlockState state, WorldServer worldObj, BlockPos blockPosition, IBlockState iblockstate, EntityLivingBase entity, int numberOfParticles)
	{
		return true;
	}

	/**
	 * Shared by all three dust spawns, each drawn at alpha 100/255, about 0.39.
	 */
	public static final Color DUST_COLOR = new Color(30, 100, 255);

	@Override
	public void onCollided(World world, BlockPos pos, IBlockState state, EntityPlayer player, AxisAlignedBB collideAABB)
	{
		// Acts only while either movement field is nonzero and field_70122_E is set.
		if(world.field_72995_K && (player.field_191988_bg != 0 || player.field_70702_br != 0) && player.field_70122_E)
		{
			AxisAlignedBB pabb = player.func_174813_aQ();
			// The slab keeps the player's x/z footprint and rises 0.15 from the bottom of their
			// box.
			AxisAlignedBB aabb = new AxisAlignedBB(pabb.field_72340_a, pabb.field_72338_b, pabb.field_72339_c, pabb.field_72336_d, pabb.field_72338_b + 0.15000000596046448D, pabb.field_72334_f);
			Random r = world.field_73012_v;
			Vec3d vpos = AABBUtils.randomPosWithin(aabb, r);
			// Pairs the sample's x and z with the slime block's y, so dust appears only over slime
			// blocks in that layer.
			BlockPos bp = new BlockPos(vpos.field_72450_a, pos.func_177956_o(), vpos.field_72449_c);
			// A coin flip plus the block test gives at most one particle per call. Velocity is x
			// and z in (-1, 1) and y in [0, 1), scaled by about 1/60, so dust drifts sideways and
			// upward for 15 to 29 ticks of age.
			if(r.nextBoolean() && world.func_180495_p(bp).func_177230_c() == this)
				FXDispatcher.INSTANCE.createDust(world, vpos.func_72441_c(0, 0.075F, 0), 50).setColor(DUST_COLOR).setAlpha(100F / 255F).setVelocity(
						new Vec3d(r.nextFloat() - r.nextFloat(), r.nextFloat(), r.nextFloat() - r.nextFloat()).func_186678_a(0.01666666753590107D)).setMaxAge(15 + r.nextInt(15)).setGravity(-0.01F).spawn();
		}
	}

	@Override
	public void onFallen(World world, BlockPos pos, IBlockState state, EntityPlayer player, LivingFallEvent e)
	{
		if(world.field_72995_K)
		{
			PlayerDataTC pd = PlayerDataTC.get(player);
			// Once affect(this) has run, later falls skip the burst until hasAffected(this)
			// becomes false again.
			if(!pd.hasAffected(this))
			{
				AxisAlignedBB pabb = player.func_174813_aQ();
				// Widened by 0.25 on each side in x and z, e.g. a 0.6-wide box becomes 1.1 wide.
				AxisAlignedBB aabb = new AxisAlignedBB(pabb.field_72340_a - 0.25D, pabb.field_72338_b, pabb.field_72339_c - 0.25D, pabb.field_72336_d + 0.25D, pabb.field_72338_b + 0.15000000596046448D, pabb.field_72334_f + 0.25D);
				Random r = world.field_73012_v;
				// These are 80 tries, not 80 particles: samples over other blocks are skipped, not
				// retried.
				for(int i = 0; i < 80; ++i)
				{
					Vec3d vpos = AABBUtils.randomPosWithin(aabb, r);
					BlockPos bp = new BlockPos(vpos.field_72450_a, pos.func_177956_o(), vpos.field_72449_c);
					// Gravity here ranges from -0.01 down to about -0.043, because of the extra
					// -nextFloat()/30.
					if(world.func_180495_p(bp).func_177230_c() == this)
						FXDispatcher.INSTANCE.createDust(world, vpos.func_72441_c(0, 0.075F, 0), 50).setColor(DUST_COLOR).setAlpha(100F / 255F).setVelocity(
								new Vec3d(r.nextFloat() - r.nextFloat(), r.nextFloat(), r.nextFloat() - r.nextFloat()).func_186678_a(0.01666666753590107D)).setMaxAge(15 + r.nextInt(15)).setGravity(-0.01F - r.nextFloat() / 30F).spawn();
				}
				// Recorded after the loop, so one fall yields a single burst.
				pd.affect(this);
			}
		}
	}

	@Override
	public void onFallen(World world, BlockPos pos, IBlockState state, EntityPlayer player, PlayerFlyableFallEvent e)
	{
		if(world.field_72995_K)
		{
			PlayerDataTC pd = PlayerDataTC.get(player);
			if(!pd.hasAffected(this))
			{
				AxisAlignedBB pabb = player.func_174813_aQ();
				AxisAlignedBB aabb = new AxisAlignedBB(pabb.field_72340_a - 0.25D, pabb.field_72338_b, pabb.field_72339_c - 0.25D, pabb.field_72336_d + 0.25D, pabb.field_72338_b + 0.15000000596046448D, pabb.field_72334_f + 0.25D);
				// The centre sits 0.075 above the bottom of the slab, so distance to it is almost
				// entirely horizontal.
				Vec3d center = AABBUtils.getCenter(aabb);
				Random r = world.field_73012_v;
				// Off-block samples use up an iteration, while on-block samples farther than 0.5
				// from the centre are retried, so the loop ends after 100 samples that either
				// missed this block or spawned dust.
				for(int i = 0; i < 100; ++i)
				{
					Vec3d vpos = AABBUtils.randomPosWithin(aabb, r);
					BlockPos bp = new BlockPos(vpos.field_72450_a, pos.func_177956_o(), vpos.field_72449_c);
					if(world.func_180495_p(bp).func_177230_c() == this)
					{
						// With a 1.1-wide slab the corners lie about 0.78 from the centre, so
						// on-block samples near them are retried.
						if(vpos.func_72438_d(center) < 0.5D)
							FXDispatcher.INSTANCE.createDust(world, vpos.func_72441_c(0, 0.075F, 0), 50).setColor(DUST_COLOR).setAlpha(100F / 255F).setVelocity(
									new Vec3d(r.nextFloat() - r.nextFloat(), r.nextFloat(), r.nextFloat() - r.nextFloat()).func_186678_a(0.01666666753590107D)).setMaxAge(15 + r.nextInt(15)).setGravity(-0.01F - r.nextFloat() / 30F).spawn();
						else
							// Too far from the centre: pick another position
							--i;
					}
				}
				pd.affect(this);
			}
		}
	}

	@Override
	public void affectEntity(EntityLivingBase entity)
	{
		// Entities passed here are left unchanged.
		return;
	}
}
