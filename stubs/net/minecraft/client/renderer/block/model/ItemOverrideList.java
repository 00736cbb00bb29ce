// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemOverrideList
{
	public static final ItemOverrideList field_188022_a = new ItemOverrideList(Collections.emptyList());
	private final List<ItemOverride> overrides;
	
	public ItemOverrideList(List<ItemOverride> overridesIn)
	{
		this.overrides = Collections.unmodifiableList(new ArrayList<>(overridesIn));
	}
	
	public List<ItemOverride> getOverrides()
	{
		return overrides;
	}
}
