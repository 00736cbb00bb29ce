// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.lighting;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * A coloured light: a position, a colour with alpha (each from 0 to 1) and a radius in blocks.
 */
public class ColoredLight
{
	public float x, y, z;
	public float r, g, b, a;
	public float radius;
	
	public ColoredLight(float x, float y, float z, float r, float g, float b, float a, float radius)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		this.radius = radius;
	}
	
	public static Builder builder()
	{
		return new Builder();
	}
	
	/**
	 * A copy of this light moved to where the entity is drawn at the given partial tick.
	 */
	public ColoredLight reposition(Entity entity, float partialTicks)
	{
		double px = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * partialTicks;
		double py = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * partialTicks + entity.field_70131_O / 2D;
		double pz = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * partialTicks;
		return new ColoredLight((float) px, (float) py, (float) pz, r, g, b, a, radius);
	}
	
	/**
	 * Hands out r, g, b, a, x, y, z and radius, in that order.
	 */
	public void writeFloats(FloatSink sink)
	{
		sink.accept(r);
		sink.accept(g);
		sink.accept(b);
		sink.accept(a);
		sink.accept(x);
		sink.accept(y);
		sink.accept(z);
		sink.accept(radius);
	}
	
	@FunctionalInterface
	public interface FloatSink
	{
		void accept(float value);
	}
	
	public static class Builder
	{
		private float x, y, z;
		private float r = 1, g = 1, b = 1, a = 1;
		private float radius;
		
		public Builder pos(double x, double y, double z)
		{
			this.x = (float) x;
			this.y = (float) y;
			this.z = (float) z;
			return this;
		}
		
		public Builder pos(Vec3d pos)
		{
			return pos(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		}
		
		/**
		 * The middle of the block.
		 */
		public Builder pos(BlockPos pos)
		{
			return pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5);
		}
		
		/**
		 * The middle of the entity's height; nothing changes for null.
		 */
		public Builder pos(Entity entity)
		{
			if(entity == null)
				return this;
			return pos(entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2D, entity.field_70161_v);
		}
		
		public Builder color(float r, float g, float b, float a)
		{
			this.r = r;
			this.g = g;
			this.b = b;
			this.a = a;
			return this;
		}
		
		public Builder color(float r, float g, float b)
		{
			return color(r, g, b, 1F);
		}
		
		/**
		 * A packed colour; with hasAlpha the top byte is the alpha, else it is opaque.
		 */
		public Builder color(int color, boolean hasAlpha)
		{
			return color(((color >> 16) & 0xFF) / 255F, ((color >> 8) & 0xFF) / 255F, (color & 0xFF) / 255F, hasAlpha ? ((color >> 24) & 0xFF) / 255F : 1F);
		}
		
		/**
		 * Red, green and blue from the vector's x, y and z.
		 */
		public Builder color(Vec3d color)
		{
			return color((float) color.field_72450_a, (float) color.field_72448_b, (float) color.field_72449_c);
		}
		
		public Builder radius(float radius)
		{
			this.radius = radius;
			return this;
		}
		
		public ColoredLight build()
		{
			return new ColoredLight(x, y, z, r, g, b, a, radius);
		}
	}
}
