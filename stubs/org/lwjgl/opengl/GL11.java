// Stand-in for LWJGL 2's OpenGL 1.1 calls (org.lwjgl.opengl.GL11): only what the mod uses. It is
// built ahead of the LWJGL jar, whose GL11 needs native libraries and a GL context that don't
// exist here; the rest of LWJGL comes from the jar.
package org.lwjgl.opengl;

/**
 * No GL context exists here: drawing and state changes do nothing, and a display list is only a
 * new number.
 */
public final class GL11
{
	public static final int GL_QUADS = 7;
	public static final int GL_ONE = 1;
	public static final int GL_SRC_ALPHA = 770;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
	public static final int GL_BLEND = 3042;
	public static final int GL_COMPILE = 4864;
	
	private static int lists;
	
	private GL11()
	{
	}
	
	public static void glPushMatrix()
	{
	}
	
	public static void glPopMatrix()
	{
	}
	
	public static void glTranslated(double x, double y, double z)
	{
	}
	
	public static void glScaled(double x, double y, double z)
	{
	}
	
	public static void glRotatef(float angle, float x, float y, float z)
	{
	}
	
	public static void glColor4f(float red, float green, float blue, float alpha)
	{
	}
	
	public static void glColor4d(double red, double green, double blue, double alpha)
	{
	}
	
	public static void glEnable(int cap)
	{
	}
	
	public static void glDisable(int cap)
	{
	}
	
	public static boolean glIsEnabled(int cap)
	{
		return false;
	}
	
	public static void glBlendFunc(int sfactor, int dfactor)
	{
	}
	
	public static synchronized int glGenLists(int range)
	{
		int first = lists + 1;
		lists += range;
		return first;
	}
	
	public static void glNewList(int list, int mode)
	{
	}
	
	public static void glEndList()
	{
	}
	
	public static void glCallList(int list)
	{
	}
	
	public static void glDeleteTextures(int texture)
	{
	}
}
