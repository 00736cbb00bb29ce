// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.event;

import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Sent before one first-person hand and its item are drawn; cancelling hides that hand.
 */
@Cancelable
public class RenderSpecificHandEvent extends Event
{
	private final EnumHand hand;
	private final float partialTicks;
	
	public RenderSpecificHandEvent(EnumHand hand, float partialTicks)
	{
		this.hand = hand;
		this.partialTicks = partialTicks;
	}
	
	public EnumHand getHand()
	{
		return hand;
	}
	
	public float getPartialTicks()
	{
		return partialTicks;
	}
}
