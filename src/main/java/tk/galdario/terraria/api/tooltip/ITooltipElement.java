package tk.galdario.terraria.api.tooltip;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * One part of a tooltip. refreshSize measures it, after which getWidth and getHeight hold its size
 * in pixels.
 */
public interface ITooltipElement
{
	@SideOnly(Side.CLIENT)
	void refreshSize();
	
	float getWidth();
	
	float getHeight();
	
	@SideOnly(Side.CLIENT)
	void renderElement(float x, float y);
}
