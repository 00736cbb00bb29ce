// Stand-in for the JEI API: only what the mod uses, written from its calls.
package mezz.jei.api;

import mezz.jei.api.gui.IDrawable;
import net.minecraft.util.ResourceLocation;

public interface IGuiHelper
{
	/**
	 * The part of the texture at (u, v) of the given size.
	 */
	IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height);
}
