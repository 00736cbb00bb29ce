/*
 * A tooltip box that stacks its child elements from top to bottom. refreshSize measures every
 * child and keeps the totals, and renderElement lays the children out using those measurements, so
 * refreshSize must run before drawing.
 */
package tk.galdario.terraria.api.tooltip;

import com.galdario.hammercore.client.utils.RenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A tooltip: elements stacked top to bottom on a dark box with a padding of PADDING pixels.
 */
public class TooltipBody implements ITooltipElement
{
	public static final int PADDING = 4;
	
	protected final List<ITooltipElement> elements = new ArrayList<>();
	protected float width, height;
	
	/**
	 * A null element adds nothing.
	 */
	public TooltipBody append(ITooltipElement element)
	{
		if(element != null)
			elements.add(element);
		return this;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void refreshSize()
	{
		float w = 0, h = 0;
		for(ITooltipElement e : elements)
		{
			e.refreshSize();
			w = Math.max(w, e.getWidth());
			h += e.getHeight();
		}
		width = w + PADDING * 2;
		height = h + PADDING * 2;
	}
	
	@Override
	public float getWidth()
	{
		return width;
	}
	
	@Override
	public float getHeight()
	{
		return height;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void renderElement(float x, float y)
	{
		// An empty body draws nothing at all, not even its background box.
		if(elements.isEmpty())
			return;
		RenderUtil.drawColoredModalRect(x, y, width, height, 0xF0100010);
		float ey = y + PADDING;
		for(ITooltipElement e : elements)
		{
			e.renderElement(x + PADDING, ey);
			// Each child starts where the one above ended, using the height measured by
			// refreshSize.
			ey += e.getHeight();
		}
	}
}
