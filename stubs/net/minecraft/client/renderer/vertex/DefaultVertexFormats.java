// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
	public static final VertexFormat field_176600_a = new VertexFormat();
	public static final VertexFormat field_181709_i = new VertexFormat();
	public static final VertexFormat field_181711_k = new VertexFormat();
	public static final VertexFormat field_181712_l = new VertexFormat();
}
