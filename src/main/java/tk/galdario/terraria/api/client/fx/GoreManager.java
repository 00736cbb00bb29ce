package tk.galdario.terraria.api.client.fx;

import com.galdario.hammercore.utils.AABBUtils;

import java.awt.Color;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.entity.IGoreEntity;

/**
 * Death gore for the living entities of the mods that enable it.
 */
public class GoreManager
{
	private static final Set<String> GORE_MODS = new HashSet<>();
	
	public static void enableGoreForMod(String modid)
	{
		GORE_MODS.add(modid);
	}
	
	/**
	 * Called on the client when a mob dies. Nothing happens for entities of other mods. An
	 * IGoreEntity may spawn its own gore and return true to stop the default, which is a burst of
	 * blood dust in the entity's blood colour.
	 */
	@SideOnly(Side.CLIENT)
	public static void spawnGore(EntityLivingBase entity)
	{
		ResourceLocation key = EntityList.func_191306_a(entity.getClass());
		if(key == null || !GORE_MODS.contains(key.func_110624_b()))
			return;
		IGoreEntity gore = entity instanceof IGoreEntity ? (IGoreEntity) entity : null;
		if(gore != null && gore.spawnGore())
			return;
		Color color = new Color(gore != null ? gore.getBloodColor() : 0xFFFFFF);
		Random rand = entity.func_70681_au();
		AxisAlignedBB aabb = entity.func_174813_aQ();
		Vec3d center = AABBUtils.getCenter(aabb);
		// 20 to 29 drops, each thrown outward from the centre.
		int amount = 20 + rand.nextInt(10);
		for(int i = 0; i < amount; ++i)
		{
			Vec3d pos = AABBUtils.randomPosWithin(aabb, rand);
			FXDispatcher.INSTANCE.createDust(entity.field_70170_p, pos, "blood_" + (1 + rand.nextInt(2))).setFrameCount(3).setMaxAge(60 + rand.nextInt(30)).setVelocity(pos.func_178788_d(center).func_186678_a(0.1F)).setGravity(0.4F).setColor(color).noClip(false).spawn();
		}
	}
}
