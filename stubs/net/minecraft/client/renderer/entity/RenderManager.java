// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

/**
 * Holds the renderer registered for each entity class; a class without one uses its nearest
 * superclass's. Players get the player renderer of their skin type ("default" or "slim"); with
 * no skins downloaded that is the default one.
 */
public class RenderManager
{
	public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
	private final Map<String, RenderPlayer> skinMap = new HashMap<>();
	private final RenderPlayer playerRenderer;
	public float field_78735_i;
	public float field_78732_j;
	public GameSettings field_78733_k;
	
	public RenderManager()
	{
		this.playerRenderer = new RenderPlayer(this);
		this.skinMap.put("default", this.playerRenderer);
		this.skinMap.put("slim", new RenderPlayer(this, true));
	}
	
	public Map<String, RenderPlayer> getSkinMap()
	{
		return this.skinMap;
	}
	
	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> func_78715_a(Class<? extends Entity> entityClass)
	{
		Render<? extends Entity> render = this.field_78729_o.get(entityClass);
		if(render == null && entityClass != Entity.class)
		{
			render = this.func_78715_a((Class<? extends Entity>) entityClass.getSuperclass());
			this.field_78729_o.put(entityClass, render);
		}
		return (Render<T>) render;
	}
	
	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> func_78713_a(Entity entityIn)
	{
		if(entityIn instanceof AbstractClientPlayer)
			return (Render<T>) this.playerRenderer;
		return this.func_78715_a(entityIn.getClass());
	}
	
	public FontRenderer func_78716_a()
	{
		return Minecraft.func_71410_x().field_71466_p;
	}
}
