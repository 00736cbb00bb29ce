package tk.galdario.terraria.client.gui.api.widget;

public class WidgetBase
{
}
