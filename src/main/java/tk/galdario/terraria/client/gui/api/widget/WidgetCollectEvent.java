/*
 * Event fired for a TerrariaGui screen that gathers widgets keyed by id, letting handlers add,
 * replace, check or remove them before the full set is read.
 */
package tk.galdario.terraria.client.gui.api.widget;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.gui.api.TerrariaGui;

@SideOnly(Side.CLIENT)
public class WidgetCollectEvent extends GuiScreenEvent
{
	private final Map<ResourceLocation, WidgetBase> widgets = new HashMap<>();

	public WidgetCollectEvent(TerrariaGui<?> gui)
	{
		// A TerrariaGui that is not also a GuiScreen fails this cast with a ClassCastException.
		super((GuiScreen) gui);
	}

	public WidgetBase addWidget(ResourceLocation id, WidgetBase widget)
	{
		// A second widget under an existing id replaces the first, and the replaced one is
		// returned, or null if the id is new.
		return widgets.put(id, widget);
	}

	public boolean hasWidget(ResourceLocation id)
	{
		return widgets.containsKey(id);
	}

	public WidgetBase removeWidget(ResourceLocation id)
	{
		return widgets.remove(id);
	}

	public Collection<WidgetBase> getWidgets()
	{
		// The view is read-only but live, and its order follows the hash map, not the order
		// widgets were added.
		return Collections.unmodifiableCollection(widgets.values());
	}
}
