package tk.galdario.terraria.api.tooltip;

public class TooltipBody
{
}
