package tk.galdario.terraria.api.tooltip;

public class I18nTooltipElement
{
}
