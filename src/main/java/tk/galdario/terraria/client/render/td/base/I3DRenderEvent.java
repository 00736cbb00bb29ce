package tk.galdario.terraria.client.render.td.base;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Something drawn in the world after everything else, through Element3D.
 */
public interface I3DRenderEvent
{
	/**
	 * The world it belongs to; it is drawn only while the client shows that world.
	 */
	World getRenderedWorld();
	
	/**
	 * Where it is; render gets this place relative to the camera.
	 */
	BlockPos renderPos();
	
	void render(double x, double y, double z);
	
	void setRenderIndex(int index);
	
	int getRenderIndex();
	
	/**
	 * Once this is false the element is dropped.
	 */
	boolean isValid();
}
