package tk.galdario.terraria.entity.creatures;

import com.galdario.hammercore.lib.zlib.utils.Vec2D;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import tk.galdario.terraria.common.data.world.spawn.MobDespawner;

/**
 * A worm: it crawls along the ground in one direction for directionLength ticks, then in another,
 * and turns when it runs into something. A fake worm (from a statue) goes away once nobody has
 * looked at it for a while. The golden flag is synced for the client.
 */
public class EntityWorm
		extends EntityLiving
{
	private static final DataParameter<Boolean> GOLDEN = EntityDataManager.func_187226_a(EntityWorm.class, DataSerializers.field_187198_h);
	
	/**
	 * Blocks a tick along the crawl direction.
	 */
	public static final double SPEED = .04D;
	/**
	 * A fake worm this old goes when no player sees it.
	 */
	public static final int FAKE_AGE = 600;
	
	public boolean fake;
	public int directionLength;
	private double dirX, dirZ;
	
	public EntityWorm(World worldIn)
	{
		super(worldIn);
		func_70105_a(.25F, .125F);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5D);
		func_70606_j(func_110138_aP());
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(GOLDEN, false);
	}
	
	/**
	 * The direction's x and y are the world's x and z; only its heading counts.
	 */
	public void setDirection(Vec2D direction)
	{
		double len = direction.length();
		if(len > 0)
		{
			dirX = direction.x / len;
			dirZ = direction.y / len;
			field_70177_z = (float) Math.toDegrees(Math.atan2(-dirX, dirZ));
		}
	}
	
	public void setGolden(boolean golden)
	{
		field_70180_af.func_187227_b(GOLDEN, golden);
	}
	
	@Override
	public void func_70636_d()
	{
		if(!field_70170_p.field_72995_K)
		{
			if(fake && field_70173_aa > FAKE_AGE && !MobDespawner.isInViewAngleOfAnyPlayer(this, 24))
			{
				func_70106_y();
				return;
			}
			
			if(--directionLength <= 0 || field_70123_F)
			{
				double angle = field_70146_Z.nextDouble() * Math.PI * 2D;
				setDirection(new Vec2D(Math.cos(angle), Math.sin(angle)));
				directionLength = 200 + field_70146_Z.nextInt(200);
			}
			
			if(field_70122_E)
			{
				field_70159_w = dirX * SPEED;
				field_70179_y = dirZ * SPEED;
			}
		}
		super.func_70636_d();
	}
	
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("Fake", fake);
		compound.func_74757_a("Golden", field_70180_af.func_187225_a(GOLDEN));
		compound.func_74768_a("DirectionLength", directionLength);
		compound.func_74780_a("DirX", dirX);
		compound.func_74780_a("DirZ", dirZ);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		fake = compound.func_74767_n("Fake");
		setGolden(compound.func_74767_n("Golden"));
		directionLength = compound.func_74762_e("DirectionLength");
		dirX = compound.func_74769_h("DirX");
		dirZ = compound.func_74769_h("DirZ");
	}
}
