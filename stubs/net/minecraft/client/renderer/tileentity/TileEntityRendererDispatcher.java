// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;

/**
 * Holds the renderer registered for each tile entity class; a class without one uses its nearest
 * superclass's. The static fields are the camera position used by renderers.
 */
public class TileEntityRendererDispatcher
{
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	public static double field_147554_b;
	public static double field_147555_c;
	public static double field_147552_d;
	public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();
	
	@SuppressWarnings("unchecked")
	@Nullable
	public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147546_a(Class<? extends TileEntity> teClass)
	{
		TileEntitySpecialRenderer<? extends TileEntity> renderer = this.field_147559_m.get(teClass);
		if(renderer == null && teClass != TileEntity.class)
		{
			renderer = this.func_147546_a((Class<? extends TileEntity>) teClass.getSuperclass());
			this.field_147559_m.put(teClass, renderer);
		}
		return (TileEntitySpecialRenderer<T>) renderer;
	}
}
