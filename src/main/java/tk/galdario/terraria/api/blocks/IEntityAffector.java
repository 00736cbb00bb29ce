package tk.galdario.terraria.api.blocks;

import net.minecraft.entity.EntityLivingBase;

/**
 * A block that acts on an entity touching it; player data queues it and runs it once per tick.
 */
public interface IEntityAffector
{
	void affectEntity(EntityLivingBase entity);
}
