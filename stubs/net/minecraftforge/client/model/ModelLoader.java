// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public class ModelLoader
{
	public static ModelResourceLocation getInventoryVariant(String s)
	{
		if(s.contains("#"))
			return new ModelResourceLocation(s.substring(0, s.indexOf('#')), s.substring(s.indexOf('#') + 1));
		return new ModelResourceLocation(s, "inventory");
	}
}
