package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.inconnect.EnumConnTexVersion;
import com.galdario.hammercore.utils.AABBUtils;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import tk.galdario.terraria.api.blocks.IEntityAffector;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.client.fx.FXDispatcher;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * Honey block that slows players touching it and damps their jumps. On contact, func_180634_a
 * spawns dust on the client where a player meets a side face. On both sides it then scales three
 * of the player's fields once, using PlayerDataTC's hasAffected/affect pair. The constructor
 * registers the block on the Forge event bus, which is how jump receives LivingJumpEvent for
 * living entities.
 */
public class BlockHoney extends BlockConnectableV2 implements IBlockItemRegisterListener, IEntityAffector
{
	public BlockHoney()
	{
		super(Material.field_151576_e);
		setCtv(EnumConnTexVersion.V2);
		func_149672_a(SoundTypesTC.COMMON);
		func_149663_c("honey_block");
		// Without this registration the @SubscribeEvent jump handler would never be called.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		if(entityIn instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entityIn;

			// Players with field_75100_b set get neither particles nor slowdown.
			if(!player.field_71075_bZ.field_75100_b)
			{
				PlayerDataTC pd = PlayerDataTC.get(player);

				if(worldIn.field_72995_K && !player.field_70124_G)
				{
					AxisAlignedBB blockAABB = state.func_185890_d(worldIn, pos).func_186670_a(pos);
					AxisAlignedBB playerAABB = entityIn.func_174813_aQ();
					AxisAlignedBB itr = playerAABB.func_191500_a(blockAABB);

					// Particles are only attempted when func_191500_a gives a non-null box.
					if(itr != null)
					{
						// The ray runs from the player box centre toward the block box centre, so
						// the face it hits tells which side the player is on. A hit on the Y axis
						// spawns nothing.
						RayTraceResult ray = blockAABB.func_72327_a(AABBUtils.getCenter(playerAABB), AABBUtils.getCenter(blockAABB));
						if(ray != null && ray.field_178784_b != null && ray.field_178784_b.func_176740_k() != EnumFacing.Axis.Y)
						{
							Random r = worldIn.field_73012_v;

							EnumFacing.Axis coll = ray.field_178784_b.func_176740_k();

							// Example: a hit on the Z axis passes 0.25, 0.1, 0.1 and a hit on the
							// X axis passes 0.1, 0.1, 0.25, so 0.25 always goes to the other
							// horizontal axis.
							itr = itr.func_72314_b(coll == EnumFacing.Axis.Z ? (double) 0.25f : (double) 0.1f, (double) 0.1f, coll == EnumFacing.Axis.X ? (double) 0.25f : (double) 0.1f);

							Vec3d vpos = AABBUtils.randomPosWithin(itr, r);

							// Horizontal components fall in (-1, 1) and the vertical one in (-1,
							// 0], combined with 1/60 through func_186678_a. The max age is 15 to
							// 29.
							FXDispatcher.INSTANCE.createDust(worldIn, vpos, 0x98).setGravity(0).setAlpha(0.5882353F).setVelocity(new Vec3d(r.nextFloat() - r.nextFloat(), -r.nextFloat(), r.nextFloat() - r.nextFloat()).func_186678_a(1 / 60F)).setMaxAge(15 + r.nextInt(15)).spawn();
						}
					}
				}

				// Runs only while pd.hasAffected(this) is false; affect(this) is called at the
				// end, so repeated contact calls skip the scaling.
				if(!pd.hasAffected(this))
				{
					// Example: a value of 0.5 becomes 0.0001 here, and 0.5 in the second field
					// becomes 0.00005.
					player.field_70159_w *= 2.0E-4F;
					player.field_70181_x *= 1.0E-4F;
					player.field_70179_y *= 2.0E-4F;

					// A negative second field gets 0.075 added after scaling, so -0.5 becomes
					// -0.00005 and then 0.07495.
					if(player.field_70181_x < 0)
						player.field_70181_x += 0.075F;

					player.field_70143_R = 0;

					pd.affect(this);
				}
			}
		}
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return BlockOre.ALMOST_FULL_BLOCK_AABB;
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
	 * Empty: all of the contact effect lives in func_180634_a.
	 */
	@Override
	public void affectEntity(EntityLivingBase entity)
	{
	}

	@SubscribeEvent
	public void jump(LivingEvent.LivingJumpEvent e)
	{
		if(e.getEntityLiving() instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) e.getEntityLiving();
			// pos comes from the player through func_180425_c then func_177977_b. The loops test
			// it and its eight horizontal neighbours, which is 9 cells at one height.
			BlockPos pos = player.func_180425_c().func_177977_b();
			World world = player.func_130014_f_();

			// Each unit cube is tested against the player's box after func_72317_d with a -0.01
			// second argument.
			AxisAlignedBB aabb = player.func_174813_aQ().func_72317_d(0, -0.01, 0);

			for(int x = -1; x <= 1; ++x)
				for(int z = -1; z <= 1; ++z)
				{
					BlockPos bp = pos.func_177982_a(x, 0, z);
					if(aabb.func_186668_a(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p(), bp.func_177958_n() + 1, bp.func_177956_o() + 1, bp.func_177952_p() + 1))
					{
						IBlockState state = world.func_180495_p(bp);
						if(state.func_177230_c() == this)
						{
							// Only the first honey block found matters: 0.42 becomes 0.14, and the
							// method returns without checking the other cells.
							player.field_70181_x /= 3;
							return;
						}
					}
				}
		}
	}
}
