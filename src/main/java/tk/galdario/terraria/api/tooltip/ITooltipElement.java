package tk.galdario.terraria.api.tooltip;

public interface ITooltipElement
{
}
