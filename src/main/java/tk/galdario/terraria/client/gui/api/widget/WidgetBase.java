package tk.galdario.terraria.client.gui.api.widget;

import java.awt.Point;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.gui.api.TerrariaGui;

/**
 * A panel on a TerrariaGui. Its place x and y is a fraction of the screen's size; it draws and
 * takes the mouse in its own space, with its corner at the origin.
 */
@SideOnly(Side.CLIENT)
public abstract class WidgetBase
{
	public TerrariaGui<?> gui;
	public float x, y;
	public int width, height;
	protected int screenWidth, screenHeight;
	
	public void setGui(TerrariaGui<?> gui)
	{
		this.gui = gui;
	}
	
	/**
	 * Called when the screen is laid out, with the screen's size.
	 */
	public void initWidget(int screenWidth, int screenHeight)
	{
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}
	
	public float getActualX()
	{
		return x * screenWidth;
	}
	
	public float getActualY()
	{
		return y * screenHeight;
	}
	
	public abstract void drawWidget(float partialTicks, Point mouse);
	
	public void mouseClick(Point mouse, int button)
	{
	}
	
	public void mouseDrag(Point mouse, int button)
	{
	}
	
	public void mouseReleased(int button)
	{
	}
	
	/**
	 * Called every tick while the screen is open.
	 */
	public void updateWidget()
	{
	}
	
	/**
	 * Called when the screen closes, for a widget that keeps where it was put.
	 */
	public void saveCoordinates()
	{
	}
}
