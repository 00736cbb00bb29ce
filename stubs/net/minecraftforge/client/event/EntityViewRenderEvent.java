// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Events about the view of the camera entity.
 */
public class EntityViewRenderEvent extends Event
{
	private final double renderPartialTicks;
	
	public EntityViewRenderEvent(double renderPartialTicks)
	{
		this.renderPartialTicks = renderPartialTicks;
	}
	
	public double getRenderPartialTicks()
	{
		return renderPartialTicks;
	}
	
	/**
	 * Lets listeners turn the camera: the angles they leave are the ones used.
	 */
	public static class CameraSetup extends EntityViewRenderEvent
	{
		private float yaw;
		private float pitch;
		
		public CameraSetup(double renderPartialTicks, float yaw, float pitch)
		{
			super(renderPartialTicks);
			this.yaw = yaw;
			this.pitch = pitch;
		}
		
		public float getYaw()
		{
			return yaw;
		}
		
		public void setYaw(float yaw)
		{
			this.yaw = yaw;
		}
		
		public float getPitch()
		{
			return pitch;
		}
		
		public void setPitch(float pitch)
		{
			this.pitch = pitch;
		}
	}
}
