// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Sent when the models are baked; listeners may replace models in the registry.
 */
public class ModelBakeEvent extends Event
{
	private final IRegistry<ModelResourceLocation, IBakedModel> modelRegistry;
	
	public ModelBakeEvent(IRegistry<ModelResourceLocation, IBakedModel> modelRegistry)
	{
		this.modelRegistry = modelRegistry;
	}
	
	public IRegistry<ModelResourceLocation, IBakedModel> getModelRegistry()
	{
		return modelRegistry;
	}
}
