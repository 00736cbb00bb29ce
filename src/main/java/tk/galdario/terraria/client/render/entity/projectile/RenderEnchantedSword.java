/*
 * Draws the enchanted sword projectile through RenderEntityCross with one fixed texture for every
 * entity.
 */
package tk.galdario.terraria.client.render.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.entity.projectile.EntityEnchantedSword;

public class RenderEnchantedSword extends RenderEntityCross<EntityEnchantedSword>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("terraria", "textures/items/game_obj/enchanted_sword_projectile.png");

	public RenderEnchantedSword(RenderManager renderManager)
	{
		super(renderManager);
		// 19, like the space gun laser, against the 16 set by the falling star and ammo renderers.
		scaleXYZ = 19;
	}

	@Nullable
	@Override
	protected ResourceLocation func_110775_a(EntityEnchantedSword entity)
	{
		return TEXTURE;
	}
}
