package tk.galdario.terraria.api.explosion;

import com.galdario.hammercore.net.HCNet;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.IHarvestPrevention;
import tk.galdario.terraria.api.entity.RayHelper;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.net.world.PacketCreateExplosionFX;

/**
 * Explosions of the mod. They run on the server only and do not use the game's explosions.
 */
public class ExplosionAPI
{
	/**
	 * An explosion centred on pos, reaching radius blocks. With damageEntities, living entities
	 * whose box reaches into the sphere are hit as by the projectile; its thrower only when
	 * hurtsThrower. With breakBlocks and a power of 0 or more, blocks in the sphere whose hardness
	 * lies between 0 and 5 * (power + 1) break with drops, unless a neighbour prevents their
	 * harvest; a negative power breaks nothing. With spawnFX, nearby clients show smoke and flames.
	 */
	public static void fromProjectile(EntityGeneralAmmo projectile, double radius, float damage, EnumDamageType type, boolean hurtsThrower, Vec3d pos, boolean damageEntities, boolean breakBlocks, boolean spawnFX, int power)
	{
		World world = projectile.field_70170_p;
		if(world.field_72995_K)
			return;
		
		if(damageEntities)
		{
			EntityLivingBase thrower = projectile.func_85052_h();
			AxisAlignedBB area = new AxisAlignedBB(pos.field_72450_a - radius, pos.field_72448_b - radius, pos.field_72449_c - radius, pos.field_72450_a + radius, pos.field_72448_b + radius, pos.field_72449_c + radius);
			for(EntityLivingBase victim : world.func_72872_a(EntityLivingBase.class, area))
			{
				if(victim == thrower && !hurtsThrower)
					continue;
				if(distanceToBox(pos, victim.func_174813_aQ()) <= radius)
					type.attackAsProjectile(victim, projectile, damage);
			}
		}
		
		if(breakBlocks && power >= 0)
		{
			float maxHardness = 5F * (power + 1);
			int r = (int) Math.ceil(radius);
			BlockPos center = new BlockPos(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
			for(BlockPos bp : BlockPos.func_177980_a(center.func_177982_a(-r, -r, -r), center.func_177982_a(r, r, r)))
			{
				if(world.func_175623_d(bp))
					continue;
				// Distance is measured to the block's centre.
				double dx = bp.func_177958_n() + .5 - pos.field_72450_a;
				double dy = bp.func_177956_o() + .5 - pos.field_72448_b;
				double dz = bp.func_177952_p() + .5 - pos.field_72449_c;
				if(dx * dx + dy * dy + dz * dz > radius * radius)
					continue;
				IBlockState state = world.func_180495_p(bp);
				float hardness = state.func_185887_b(world, bp);
				if(hardness < 0 || hardness > maxHardness || !IHarvestPrevention.canBeHarvested(world, bp))
					continue;
				world.func_175655_b(bp, true);
			}
		}
		
		if(spawnFX)
			HCNet.INSTANCE.sendToAllAround(new PacketCreateExplosionFX(pos, (float) radius), RayHelper.syncPoint(world, pos));
	}
	
	/**
	 * 0 when pos lies inside the box.
	 */
	private static double distanceToBox(Vec3d pos, AxisAlignedBB box)
	{
		double dx = Math.max(0, Math.max(box.field_72340_a - pos.field_72450_a, pos.field_72450_a - box.field_72336_d));
		double dy = Math.max(0, Math.max(box.field_72338_b - pos.field_72448_b, pos.field_72448_b - box.field_72337_e));
		double dz = Math.max(0, Math.max(box.field_72339_c - pos.field_72449_c, pos.field_72449_c - box.field_72334_f));
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
