// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer;

/**
 * No GL context exists here: every state change does nothing.
 */
public class GlStateManager
{
	/**
	 * Every method here does nothing and caches no state, unlike Minecraft, which passes calls to
	 * OpenGL and skips state changes already in effect.
	 */
	public static void func_179094_E()
	{
	}
	
	public static void func_179121_F()
	{
	}
	
	public static void func_179109_b(float x, float y, float z)
	{
	}
	
	public static void func_179137_b(double x, double y, double z)
	{
	}
	
	public static void func_179114_b(float angle, float x, float y, float z)
	{
	}
	
	public static void func_179152_a(float x, float y, float z)
	{
	}
	
	public static void func_179139_a(double x, double y, double z)
	{
	}
	
	public static void func_179131_c(float red, float green, float blue, float alpha)
	{
	}
	
	public static void func_179124_c(float red, float green, float blue)
	{
	}
	
	public static void func_187432_a(float x, float y, float z)
	{
	}
	
	public static void func_179141_d()
	{
	}
	
	public static void func_179118_c()
	{
	}
	
	public static void func_179092_a(int func, float ref)
	{
	}
	
	public static void func_179147_l()
	{
	}
	
	public static void func_179084_k()
	{
	}
	
	public static void func_179112_b(int srcFactor, int dstFactor)
	{
	}
	
	public static void func_187401_a(SourceFactor srcFactor, DestFactor dstFactor)
	{
	}
	
	public static void func_187428_a(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha)
	{
	}
	
	public static void func_179136_a(float factor, float units)
	{
	}
	
	public static void func_179088_q()
	{
	}
	
	public static void func_179113_r()
	{
	}
	
	public static void func_179132_a(boolean flagIn)
	{
	}
	
	public static void func_179126_j()
	{
	}
	
	public static void func_179097_i()
	{
	}
	
	public static void func_179129_p()
	{
	}
	
	public static void func_179103_j(int mode)
	{
	}
	
	public static void func_179140_f()
	{
	}
	
	public static void func_179145_e()
	{
	}
	
	public static void func_179090_x()
	{
	}
	
	public static void func_179098_w()
	{
	}
	
	public static void func_179091_B()
	{
	}
	
	public static enum DestFactor
	{
		DST_COLOR,
		ONE_MINUS_SRC_ALPHA,
		SRC_ALPHA,
		SRC_COLOR,
		ZERO;
	}
	
	/**
	 * Minecraft's factors hold their GL constants and number more; these are bare names.
	 */
	public static enum SourceFactor
	{
		DST_COLOR,
		ONE,
		SRC_ALPHA;
	}
}
