package tk.galdario.terraria.entity.creatures;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/**
 * A bunny: it hops about now and then, and hops away quickly from a player that comes near.
 * Each hop counts up a synced counter, so the client knows when to kick the rear paws.
 */
public class EntityBunny
		extends EntityLiving
{
	private static final DataParameter<Integer> JUMPS = EntityDataManager.func_187226_a(EntityBunny.class, DataSerializers.field_187192_b);
	
	public static final double FLEE_DISTANCE = 6D;
	
	/**
	 * The tick of the last hop; far back at first, so the paws rest.
	 */
	private int jumpTime = -100;
	private int jumpDelay;
	
	public EntityBunny(World worldIn)
	{
		super(worldIn);
		func_70105_a(.4F, .5F);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5D);
		func_70606_j(func_110138_aP());
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(JUMPS, 0);
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		if(key == JUMPS && field_70170_p.field_72995_K)
			jumpTime = field_70173_aa;
		super.func_184206_a(key);
	}
	
	public int getJumpTime()
	{
		return jumpTime;
	}
	
	@Override
	public void func_70636_d()
	{
		if(!field_70170_p.field_72995_K && field_70122_E && --jumpDelay <= 0)
			hop();
		super.func_70636_d();
	}
	
	private void hop()
	{
		EntityPlayer near = null;
		double nearest = FLEE_DISTANCE;
		for(EntityPlayer player : field_70170_p.field_73010_i)
		{
			double dist = player.func_70032_d(this);
			if(!player.func_175149_v() && player.func_70089_S() && dist < nearest)
			{
				nearest = dist;
				near = player;
			}
		}
		
		// Three idle turns in four it sits still.
		if(near == null && field_70146_Z.nextInt(4) != 0)
		{
			jumpDelay = 20 + field_70146_Z.nextInt(40);
			return;
		}
		
		double dirX, dirZ, speed;
		if(near != null)
		{
			dirX = field_70165_t - near.field_70165_t;
			dirZ = field_70161_v - near.field_70161_v;
			speed = .35D;
			jumpDelay = 4;
		} else
		{
			double angle = field_70146_Z.nextDouble() * Math.PI * 2D;
			dirX = Math.cos(angle);
			dirZ = Math.sin(angle);
			speed = .2D;
			jumpDelay = 20 + field_70146_Z.nextInt(40);
		}
		double len = Math.sqrt(dirX * dirX + dirZ * dirZ);
		if(len > 0)
		{
			dirX /= len;
			dirZ /= len;
		}
		
		field_70177_z = (float) Math.toDegrees(Math.atan2(-dirX, dirZ));
		func_70664_aZ();
		field_70159_w = dirX * speed;
		field_70179_y = dirZ * speed;
		jumpTime = field_70173_aa;
		field_70180_af.func_187227_b(JUMPS, field_70180_af.func_187225_a(JUMPS) + 1);
	}
}
