/*
 * Maps ammo ids to client-side renderers. register rejects null arguments and duplicate ids, and
 * getRenderer looks a renderer up by id.
 */
package tk.galdario.terraria.api.client.render;

import com.galdario.hammercore.lib.zlib.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;

@SideOnly(Side.CLIENT)
public class AmmoRenderingRegistry
{
	/**
	 * Static and shared by every caller, and never cleared, so an id stays bound to its first
	 * renderer.
	 */
	private static final Map<ResourceLocation, IAmmoRenderer> REGISTRY = new HashMap<>();
	
	public static void register(ResourceLocation id, IAmmoRenderer renderer)
	{
		Objects.requireNonNull(id, "id must be present!");
		Objects.requireNonNull(renderer, "renderer must be present!");
		// putIfAbsent keeps the first renderer, and a second registration of the same id throws
		// with the id quoted.
		if(REGISTRY.putIfAbsent(id, renderer) != null)
			throw new RuntimeException("Duplicate ammo rendering registry entry " + JSONObject.quote(id.toString()) + "!");
	}
	
	public static IAmmoRenderer getRenderer(ResourceLocation id)
	{
		// Returns null for an id that was never registered.
		return REGISTRY.get(id);
	}
	
	@FunctionalInterface
	@SideOnly(Side.CLIENT)
	public static interface IAmmoRenderer
	{
		void renderAmmo(EntityGeneralAmmo ammo, double x, double y, double z, float yaw, float partialTicks);
	}
}
