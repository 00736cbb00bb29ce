/*
 * Artifact that adds jumps: for a stack and player it reports the number of jumps added, a sound
 * and a velocity, and it can emit particles.
 */
package tk.galdario.terraria.api.items;

import com.galdario.hammercore.net.HCNet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;

public interface IJumpModificationArtifact extends IArtifact
{
	int getJumpsAdded(ItemStack stack, EntityPlayer ply);
	
	Object getSound(ItemStack stack, EntityPlayer ply);
	
	double getVelocity(ItemStack stack, EntityPlayer ply);
	
	default void emitParticles(EntityPlayerMP ply)
	{
		// Sends one SPIT particle with zero motion. The x and z values each start at a corner
		// coordinate of func_174813_aQ() and add field_70130_N times a random float in [0,1); a
		// width of 0.6 spreads them over 0 to 0.6. The y value is field_70163_u plus 0.05.
		HCNet.spawnParticle(ply.field_70170_p, EnumParticleTypes.SPIT, ply.func_174813_aQ().field_72340_a + ply.field_70130_N * ply.field_70170_p.field_73012_v.nextFloat(), ply.field_70163_u + 0.05, ply.func_174813_aQ().field_72339_c + ply.field_70130_N * ply.field_70170_p.field_73012_v.nextFloat(), 0, 0, 0);
	}
}
