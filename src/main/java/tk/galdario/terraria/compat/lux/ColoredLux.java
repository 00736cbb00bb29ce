/*
 * Client-side hooks for colored lighting shaders, with no-op defaults. Callers get the
 * implementation from jar.getInstance(). It starts as a dummy whose bindLightingUBOs returns
 * false, and the first setInstance call replaces it.
 */
package tk.galdario.terraria.compat.lux;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.client.render.shader.GlShaderStack;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.gui.mc.GuiColoredLuxWarning;

@SideOnly(Side.CLIENT)
public interface ColoredLux
{
	@SideOnly(Side.CLIENT)
	boolean bindLightingUBOs();

	@SideOnly(Side.CLIENT)
	default GlShaderStack.IShaderStack enableEntityShader(double x, double y, double z)
	{
		// Positioning follows the push, so an override can set uniforms on the program that
		// enableEntityShader binds.
		GlShaderStack.IShaderStack stack = enableEntityShader();
		repositionEntity(x, y, z);
		return stack;
	}

	@SideOnly(Side.CLIENT)
	default GlShaderStack.IShaderStack enableEntityShader()
	{
		return GlShaderStack.glsPushShader();
	}

	@SideOnly(Side.CLIENT)
	default void repositionEntity(double x, double y, double z)
	{
	}

	/**
	 * Shows the light for ms milliseconds; the dummy, used without lux, shows nothing.
	 */
	@SideOnly(Side.CLIENT)
	default void addLight(ColoredLight light, long ms)
	{
	}

	@SideOnly(Side.CLIENT)
	default GuiColoredLuxWarning createWarningScreen()
	{
		return null;
	}

	class jar
	{
		private static final ColoredLux DUMMY;

		public static void setInstance(ColoredLux instance)
		{
			// Only the first replacement sticks. Later calls are ignored because instance no
			// longer equals DUMMY.
			if(jar.instance == DUMMY)
				jar.instance = instance;
		}

		public static ColoredLux getInstance()
		{
			return instance;
		}

		/**
		 * DUMMY and instance get the same lambda in one step, which the identity check in
		 * setInstance relies on.
		 */
		private static ColoredLux instance = DUMMY = () -> false;
	}
}
