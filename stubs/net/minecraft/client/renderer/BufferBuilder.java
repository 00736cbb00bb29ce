// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/**
 * Counts the vertices put into it and keeps its mode, format and translation; nothing reaches a
 * screen.
 */
public class BufferBuilder
{
	private int vertexCount;
	private int drawMode;
	private VertexFormat vertexFormat;
	private boolean isDrawing;
	private double xOffset;
	private double yOffset;
	private double zOffset;
	
	public BufferBuilder(int bufferSizeIn)
	{
	}
	
	public void func_181668_a(int glMode, VertexFormat format)
	{
		if(isDrawing)
			throw new IllegalStateException("Already building!");
		this.isDrawing = true;
		this.drawMode = glMode;
		this.vertexFormat = format;
		this.vertexCount = 0;
	}
	
	public void func_178977_d()
	{
		this.isDrawing = false;
		this.vertexCount = 0;
	}
	
	public BufferBuilder func_181662_b(double x, double y, double z)
	{
		return this;
	}
	
	public BufferBuilder func_187315_a(double u, double v)
	{
		return this;
	}
	
	public BufferBuilder func_187314_a(int skyLight, int blockLight)
	{
		return this;
	}
	
	public BufferBuilder func_181666_a(float red, float green, float blue, float alpha)
	{
		return this;
	}
	
	public void func_181675_d()
	{
		++vertexCount;
	}
	
	public void func_178969_c(double x, double y, double z)
	{
		this.xOffset = x;
		this.yOffset = y;
		this.zOffset = z;
	}
	
	public void func_78914_f()
	{
	}
	
	public void func_181674_a(float cameraX, float cameraY, float cameraZ)
	{
	}
}
