// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer;

/**
 * Hands out one buffer; drawing only resets it.
 */
public class Tessellator
{
	private static final Tessellator INSTANCE = new Tessellator(2097152);
	private final BufferBuilder buffer;
	
	public Tessellator(int bufferSize)
	{
		this.buffer = new BufferBuilder(bufferSize);
	}
	
	public static Tessellator func_178181_a()
	{
		return INSTANCE;
	}
	
	public BufferBuilder func_178180_c()
	{
		return buffer;
	}
	
	public void func_78381_a()
	{
		buffer.func_178977_d();
	}
}
